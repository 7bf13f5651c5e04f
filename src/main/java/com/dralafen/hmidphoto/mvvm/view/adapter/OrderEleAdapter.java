/*
 * Binds each order row into one shared row layout, and the row's item type (1 to 4), which the
 * BaseMultiItemQuickAdapter base reads from each OrderResponse, decides what is shown. convert
 * first sets the creation time and hides the three label badges. A switch on the view type then
 * loads the picture with Glide and fills name, size, price and the refund marker from JSON fields
 * of the order, from saved price preferences or from string resources. Last it picks the action
 * buttons from VIP state and then from the order's crgstatus, and registers child click listeners
 * that the base adapter passes to its item-child click listener.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.ui.adapter.OrderEleColorTarget;
import app.ui.adapter.OrderEleListTarget;

import app.util2.BackgroundColorRepository;

import app.util.CommonUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.OrderResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;

import java.util.List;

/**
 * All four types map to item_order_list_base, so a row recycled from another type keeps whatever
 * that type set until this bind overwrites it.
 */
public class OrderEleAdapter extends BaseMultiItemQuickAdapter<OrderResponse, BaseViewHolder> {

    public OrderEleAdapter(List<OrderResponse> data) {
        super(data);

        // Types outside 1 to 4 have no layout registered here, and convert's switch has no case
        // for them either.
        addItemType(1, R.layout.item_order_list_base);
        addItemType(2, R.layout.item_order_list_base);
        addItemType(3, R.layout.item_order_list_base);
        addItemType(4, R.layout.item_order_list_base);
    }

    @Override
    public void convert(final BaseViewHolder helper, OrderResponse item) {
        OrderResponse orderResponse = item;

        // 设置时间
        helper.setText(R.id.ctime, BackgroundColorRepository.formatTime(orderResponse.getCtime(), TimeFormat.ALL_TIME));

        // 根据不同类型的订单设置不同的信息和价格
        helper.getView(R.id.if_is_cloth).setVisibility(View.GONE);
        helper.getView(R.id.if_is_mutil_bg).setVisibility(View.GONE);
        helper.getView(R.id.if_is_beauty).setVisibility(View.GONE);
        // A type with no case skips straight to the button section, with only the time and the
        // badge reset applied.
        switch (helper.getItemViewType()) {
            case 1:
                ImageView itemResIV = helper.getView(R.id.res);
                // An order with resurl shows that picture cropped with 5-pixel rounded corners;
                // otherwise the wmurl image is decoded as a Bitmap and handed to
                // OrderEleColorTarget with the order, so that target receives the bitmap instead
                // of Glide setting it on the ImageView.
                if (!TextUtils.isEmpty(orderResponse.getResurl())) {
                    Glide.with(mContext).load(orderResponse.getResurl())
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(itemResIV);
                } else {
                    Glide.with(mContext).asBitmap().load(orderResponse.getWmurl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(new OrderEleColorTarget(this, orderResponse, itemResIV));
                }
                //回退
                helper.getView(R.id.refund).setVisibility(View.GONE);
                helper.setText(R.id.pic_name, orderResponse.getPicname());
                // specdetails must hold a JSON object: Gson returns null for a null string, and
                // the getters below, including the boxed width and height values, are called
                // without a null check.
                SpecDetailsResponse eleOrderDetailsResponse = new Gson().fromJson(orderResponse.getSpecdetails(), SpecDetailsResponse.class);

                // The clothing and colour prices are added only when their flags equal the string
                // "1", and a null flag just leaves them out; e.g. picprice 10, cloprice 5 and
                // iscolors "0" give 15, which is passed to formatTwoDecimals.
                double price = eleOrderDetailsResponse.getPicprice();
                if ("1".equals(orderResponse.getIsclothes())) {
                    price += eleOrderDetailsResponse.getCloprice();
                }
                if ("1".equals(orderResponse.getIscolors())) {
                    price += eleOrderDetailsResponse.getColprice();
                }
                helper.setText(R.id.price, "¥" + CommonUtils.formatTwoDecimals(price));
                //尺寸
                helper.setText(R.id.resolution, eleOrderDetailsResponse.getWidthpx().intValue() + "*" + eleOrderDetailsResponse.getHeightpx().intValue() + "px");
                helper.setText(R.id.pic_size, eleOrderDetailsResponse.getWidthmm().intValue() + "*" + eleOrderDetailsResponse.getHeightmm().intValue() + "mm");
                //规格
                helper.getView(R.id.spec_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.spec_name, orderResponse.getSpecname());
                // Each badge shows when the label contains its keyword, and one label can turn on
                // several badges. The badges are hidden on every bind and only shown when a label is present.
                String eleOrderDetailsResponseLabel = orderResponse.getLabel();
                if (!TextUtils.isEmpty(eleOrderDetailsResponseLabel)) {
                    if (eleOrderDetailsResponseLabel.contains("正装")) {
                        helper.getView(R.id.if_is_cloth).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.if_is_cloth).setVisibility(View.GONE);
                    }

                    if (eleOrderDetailsResponseLabel.contains("多背景")) {
                        helper.getView(R.id.if_is_mutil_bg).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.if_is_mutil_bg).setVisibility(View.GONE);
                    }

                    if (eleOrderDetailsResponseLabel.contains("美颜")) {
                        helper.getView(R.id.if_is_beauty).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.if_is_beauty).setVisibility(View.GONE);
                    }
                }
                break;
            // Type 3 reads resbgcolor as a JSON array of colours. Parsing is skipped when the
            // field is empty.
            case 3:
                ImageView colorListIV = helper.getView(R.id.res);
                String resbgcolor = orderResponse.getResbgcolor();
                List<BackgroundColorBean> colorList = !TextUtils.isEmpty(resbgcolor) ? new Gson().fromJson(resbgcolor, new TypeToken<List<BackgroundColorBean>>() {
                }.getType()) : BackgroundColorRepository.emptyList();
                // colorList, possibly empty, goes to OrderEleListTarget along with the respic
                // bitmap; Glide hands the bitmap to that target rather than to the ImageView.
                Glide.with(mContext).asBitmap().load(orderResponse.getRespic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new OrderEleListTarget(this, colorList, colorListIV));
                // 设置退回状态
                if ("1".equals(orderResponse.getCrgstatus())) {
                    // The refund marker is hidden only when crgstatus is exactly "1"; null or any
                    // other value shows it.
                    helper.getView(R.id.refund).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.refund).setVisibility(View.VISIBLE);
                }

                //尺寸
                String itemOrderRespicpx = orderResponse.getRespicpx();
                // respicpx is a JSON integer array read as width then height, e.g. [295,413] shows
                // "295*413px"; a non-empty array must have at least two entries, and when the
                // field or the array is empty the resolution text is not set here.
                if (!TextUtils.isEmpty(itemOrderRespicpx)) {
                    List<Integer> list = new Gson().fromJson(itemOrderRespicpx, new TypeToken<List<Integer>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        helper.setText(R.id.resolution, list.get(0) + "*" + list.get(1) + "px");
                    }
                }
                // Type 3 shows neither the millimetre size nor the spec name.
                helper.getView(R.id.pic_size).setVisibility(View.GONE);
                helper.getView(R.id.spec_name).setVisibility(View.GONE);

                //价格
                String modifyBgPriceStr = PrefsUtils.getModifyBgPrice(mContext);
                String sixColorPrice = PrefsUtils.getSixColorPrice(mContext);
                // Both prices come from prefs as strings. With the colours flag "1" they are
                // parsed and summed, and the total is formatted to two decimals. For example
                // "5" and "3" display as "¥8.00". Otherwise the stored string is shown as-is,
                // without two-decimal formatting.
                String price5 = modifyBgPriceStr;
                if ("1".equals(orderResponse.getIscolors())) {
                    // Only this branch parses the stored prices, so only here does a non-numeric
                    // or null preference throw from parseDouble.
                    double modifyBgPrice = Double.parseDouble(modifyBgPriceStr);
                    double sixColor = Double.parseDouble(sixColorPrice);
                    price5 = CommonUtils.formatTwoDecimals(modifyBgPrice + sixColor);

                    // The item name follows the same colours flag as the price: ele_with_six_color
                    // when it is "1", single_ele otherwise.
                    helper.setText(R.id.pic_name, mContext.getResources().getString(R.string.ele_with_six_color));
                } else {
                    helper.setText(R.id.pic_name, mContext.getResources().getString(R.string.single_ele));
                }
                helper.setText(R.id.price, "¥" + price5);
                break;

            case 4:
                //图片
                ImageView itemResIV2 = helper.getView(R.id.res);
                //圆角矩形
                Glide.with(mContext).
                        load(orderResponse.getRespicurl())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(itemResIV2);
                //设置退回状态, 回退
                if ("1".equals(orderResponse.getCrgstatus())) {
                    helper.getView(R.id.refund).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.refund).setVisibility(View.VISIBLE);
                }

                // As in type 1, specdetails must be a JSON object; the name shown is the
                // ele_workcard string followed by specname from these details, not the order's own
                // spec name.
                SpecDetailsResponse workcardDetailsResponse = new Gson().fromJson(orderResponse.getSpecdetails(), SpecDetailsResponse.class);
                helper.setText(R.id.pic_name, mContext.getResources().getString(R.string.ele_workcard) + workcardDetailsResponse.getSpecname());
                //尺寸
                helper.setText(R.id.resolution, workcardDetailsResponse.getWidthpx().intValue() + "*" + workcardDetailsResponse.getHeightpx().intValue() + "px");
                helper.setText(R.id.pic_size, workcardDetailsResponse.getWidthmm().intValue() + "*" + workcardDetailsResponse.getHeightmm().intValue() + "mm");
                helper.getView(R.id.spec_name).setVisibility(View.GONE);
                //价格
                helper.setText(R.id.price, "¥" + PrefsUtils.getCutPrice(mContext));
                break;
            case 2:
                //图片
                ImageView itemResIV3 = helper.getView(R.id.res);
                //圆角矩形
                Glide.with(mContext).
                        load(orderResponse.getRespicurl())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(itemResIV3);
                //设置退回状态, 回退
                if ("1".equals(orderResponse.getCrgstatus())) {
                    helper.getView(R.id.refund).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.refund).setVisibility(View.VISIBLE);
                }

                helper.setText(R.id.pic_name, mContext.getResources().getString(R.string.modify_size));
                //尺寸
                String itemOrderRespicpx3 = orderResponse.getRespicpx();
                if (!TextUtils.isEmpty(itemOrderRespicpx3)) {
                    List<Integer> list = new Gson().fromJson(itemOrderRespicpx3, new TypeToken<List<Integer>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        helper.setText(R.id.resolution, list.get(0) + "*" + list.get(1) + "px");
                    }
                }
                // respicsize must be a whole-number string, since Long.parseLong throws on null,
                // empty or decimal text before formatFileSize runs.
                helper.setText(R.id.pic_size, CommonUtils.formatFileSize(Long.parseLong(orderResponse.getRespicsize())));
                //价格
                helper.getView(R.id.spec_name).setVisibility(View.GONE);
                // The price is read straight from the sp_store_iphoto preferences; a missing
                // modify_size_price key falls back to "1.9", which is parsed and passed to
                // formatTwoDecimals, whereas type 4 shows its stored string raw.
                SharedPreferences sharedPreferences4 = mContext.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
                String itemPrice = sharedPreferences4.getString("modify_size_price", "1.9");
                double price4 = Double.parseDouble(itemPrice);
                helper.setText(R.id.price, new StringBuilder().append("¥").append(CommonUtils.formatTwoDecimals(price4)).toString());
                break;
        }

        // 根据 VIP 会员和退件状态设置操作按钮
        //vip
        if (PrefsUtils.isVip(mContext)) {
            // VIP is checked before crgstatus, so a VIP user gets this button set for every order,
            // including crgstatus "0" orders that would otherwise show the back label and
            // share_go.
            helper.setText(R.id.modify, mContext.getResources().getString(R.string.look_again));
            helper.setTextColor(R.id.modify, mContext.getResources().getColor(R.color.base_main_color2));

            helper.getView(R.id.share_go).setVisibility(View.GONE);
            helper.getView(R.id.service).setVisibility(View.GONE);

            // customer_order is hidden for subtypes "02" and "03", and for "04" only when
            // CommonUtils.isCustomSpec reports normsid as custom; every other subtype, null
            // included, shows it. The crgstatus "1" branch repeats this rule.
            String subtype = orderResponse.getSubtype();
            if ("02".equals(subtype) || "03".equals(subtype)) {
                helper.getView(R.id.customer_order).setVisibility(View.GONE); //定制订单
            } else if ("04".equals(subtype)) {
                if (CommonUtils.isCustomSpec(mContext, orderResponse.getNormsid())) {
                    helper.getView(R.id.customer_order).setVisibility(View.GONE); //定制订单
                } else {
                    helper.getView(R.id.customer_order).setVisibility(View.VISIBLE);
                }
            } else {
                helper.getView(R.id.customer_order).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.correctPrice).setVisibility(View.VISIBLE); //勘误
            helper.setBackgroundRes(R.id.correctPrice, R.drawable.bg_hot_list_item);
        } else if ("0".equals(orderResponse.getCrgstatus())) {
            // Without VIP, crgstatus "0" leaves share_go as the only optional action and hides
            // correctPrice.
            helper.setText(R.id.modify, mContext.getResources().getString(R.string.back));
            helper.setTextColor(R.id.modify, mContext.getResources().getColor(R.color.gray3));

            helper.getView(R.id.share_go).setVisibility(View.VISIBLE);
            helper.getView(R.id.service).setVisibility(View.GONE);
            helper.getView(R.id.customer_order).setVisibility(View.GONE); //定制订单
            helper.getView(R.id.correctPrice).setVisibility(View.GONE); //勘误
            helper.setBackgroundRes(R.id.correctPrice, R.drawable.bg_line_gray_item);
        } else if ("1".equals(orderResponse.getCrgstatus())) {
            // Apart from the button label, this branch sets the same views as the VIP branch.
            helper.setText(R.id.modify, mContext.getResources().getString(R.string.be_safe2));
            helper.setTextColor(R.id.modify, mContext.getResources().getColor(R.color.base_main_color2));

            helper.getView(R.id.share_go).setVisibility(View.GONE);
            helper.getView(R.id.service).setVisibility(View.GONE);

            String subtype = orderResponse.getSubtype();
            if ("02".equals(subtype) || "03".equals(subtype)) {
                helper.getView(R.id.customer_order).setVisibility(View.GONE); //定制订单
            } else if ("04".equals(subtype)) {
                if (CommonUtils.isCustomSpec(mContext, orderResponse.getNormsid())) {
                    helper.getView(R.id.customer_order).setVisibility(View.GONE); //定制订单
                } else {
                    helper.getView(R.id.customer_order).setVisibility(View.VISIBLE);
                }
            } else {
                helper.getView(R.id.customer_order).setVisibility(View.VISIBLE);
            }

            helper.getView(R.id.correctPrice).setVisibility(View.VISIBLE); //勘误
            helper.setBackgroundRes(R.id.correctPrice, R.drawable.bg_hot_list_item);
        } else {
            // Any other crgstatus, null included, shows service and the modify2 label in
            // base_main_color.
            helper.setText(R.id.modify, mContext.getResources().getString(R.string.modify2));
            helper.setTextColor(R.id.modify, mContext.getResources().getColor(R.color.base_main_color));

            helper.getView(R.id.share_go).setVisibility(View.GONE);
            helper.getView(R.id.service).setVisibility(View.VISIBLE);
            helper.getView(R.id.customer_order).setVisibility(View.GONE); //定制订单
            helper.getView(R.id.correctPrice).setVisibility(View.GONE); //勘误
            helper.setBackgroundRes(R.id.correctPrice, R.drawable.bg_line_gray_item);
        }

        /*setOnClickListener*/
        helper.addOnClickListener(R.id.detail);
        // These five views are registered on every bind whatever their visibility; a view set to
        // GONE receives no taps.
        helper.addOnClickListener(R.id.share_go);
        helper.addOnClickListener(R.id.service);
        helper.addOnClickListener(R.id.customer_order);
        helper.addOnClickListener(R.id.correctPrice);
    }


}
