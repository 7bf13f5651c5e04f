/*
 * Binds order rows of types 5 and 6, which carry a delivery method and print counts, into one
 * shared layout and computes each row's total price. convert parses the order's specdetails JSON
 * once and uses it for the pay-status label, the pixel and millimetre size and the delivery option
 * whose exid matches the order's dismode. It then reads four unit prices (the cut price
 * preference, printprice, zzjyprice and the delivery price) and cuts each to 80% for VIP users.
 * The switch on view type picks the picture, refund marker and price formula, and the tail sets
 * buttons from crgstatus and registers child click listeners.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.ui.adapter.OrderPaperColorTarget;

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
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.model.OrderResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Both types use item_order_paper, so a row may be recycled from one type to the other.
 */
public class OrderPaperAdapter extends BaseMultiItemQuickAdapter<OrderResponse, BaseViewHolder> {

    public OrderPaperAdapter(List<OrderResponse> data) {
        super(data);

        addItemType(5, R.layout.item_order_paper);
        addItemType(6, R.layout.item_order_paper);
    }

    @Override
    public void convert(final BaseViewHolder helper, OrderResponse item) {
        OrderResponse orderResponse = item;

        // 设置时间
        helper.setText(R.id.ctime, BackgroundColorRepository.formatTime(orderResponse.getCtime(), TimeFormat.ALL_TIME));

        // specdetails must be a JSON object: Gson returns null for a null string, and the result
        // is used unchecked for both types.
        SpecDetailsResponse specResponse = new Gson().fromJson(orderResponse.getSpecdetails(), SpecDetailsResponse.class);

        // Spec id 10 labels the row free and any other id big_small; either label is then hidden
        // for specs that isCustomSpec reports as custom.
        if (specResponse.getSpecid() == 10) {
            helper.setText(R.id.pay_status, mContext.getResources().getString(R.string.free));
        } else {
            helper.setText(R.id.pay_status, mContext.getResources().getString(R.string.big_small));
        }
        if (CommonUtils.isCustomSpec(mContext, specResponse.getSpecid())) {
            helper.getView(R.id.pay_status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.pay_status).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.resolution, specResponse.getWidthpx().intValue() + "*" + specResponse.getHeightpx().intValue() + "px");
        helper.setText(R.id.pic_size, specResponse.getWidthmm().intValue() + "*" + specResponse.getHeightmm().intValue() + "mm");

        int cynum = orderResponse.getCynum();

        // Delivery options come from the spec's express JSON, and a null parse is replaced by an
        // empty list so the loop is skipped; dismode must be non-null whenever an option exists
        // because equals is called on it, and the first matching exid wins.
        List<ExpressBean> expressBeans = new Gson().fromJson(specResponse.getExpress(), new TypeToken<List<ExpressBean>>() {
        }.getType());
        ExpressBean expressBean = null;
        String expType = orderResponse.getDismode();
        for (ExpressBean expressBean1 : expressBeans != null ? expressBeans : new ArrayList<ExpressBean>()) {
            if (expType.equals(expressBean1.getExid())) {
                expressBean = expressBean1;
                break;
            }
        }

        // With no matching option a new ExpressBean is used, and its exprice still goes through
        // parseDouble below.
        if (expressBean == null) {
            expressBean = new ExpressBean();
        }

        // The cut price preference and the delivery price are stored as strings and parsed for
        // every row, so a non-numeric value throws before any price is shown, even for type 5,
        // which never uses printPrice.
        double printPrice = Double.parseDouble(PrefsUtils.getCutPrice(mContext));
        double selfPrice = specResponse.getPrintprice();
        double perPrice = specResponse.getZzjyprice();
        double expressPrice = Double.parseDouble(expressBean.getExprice());

        // VIP users pay 80% of each of the four unit prices, applied before either formula; e.g. a
        // printprice of 20 becomes 16.
        if (PrefsUtils.isVip(mContext)) {
            printPrice = printPrice * 0.8;
            selfPrice = selfPrice * 0.8;
            perPrice = perPrice * 0.8;
            expressPrice = expressPrice * 0.8;
        }

        switch (helper.getItemViewType()) {
            case 5:
                ImageView itemResIV = helper.getView(R.id.res);
                if (!TextUtils.isEmpty(orderResponse.getResurl())) {
                    Glide.with(mContext).load(orderResponse.getResurl()).centerCrop()
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(itemResIV);
                } else {
                    Glide.with(mContext).asBitmap().load(orderResponse.getWmurl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(new OrderPaperColorTarget(this, orderResponse, itemResIV));
                }
                //设置退回状态
                helper.getView(R.id.refund).setVisibility(View.GONE);

                helper.setText(R.id.pic_name, orderResponse.getPicname());
                //价格
                String orderResponseSpecnums = orderResponse.getPrintover();
                // printover is a JSON list of per-spec counts: the num for spec id 1 becomes
                // selfPrintNum and the num for spec id 10 becomes printNum. A later entry with the
                // same id overwrites an earlier one, and absent ids stay 0.
                int printNum = 0;
                int selfPrintNum = 0;
                if (!TextUtils.isEmpty(orderResponseSpecnums)) {
                    List<SpecResponse> list = new Gson().fromJson(orderResponseSpecnums, new TypeToken<List<SpecResponse>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        for (SpecResponse specResponse1 : list) {
                            if (specResponse1.getSpecid() == 1) {
                                selfPrintNum = specResponse1.getNum();
                            }
                            if (specResponse1.getSpecid() == 10) {
                                printNum = specResponse1.getNum();
                            }
                        }
                    }
                }

                // The minus one leaves one copy to selfPrice alone and charges perPrice for the
                // rest; e.g. cynum 2, printNum 1 and selfPrintNum 0 give 2, so selfPrice 10,
                // perPrice 3 and delivery 5 total 10 + 6 + 5 = 21.
                int selfPrintNum1 = cynum + printNum + selfPrintNum - 1;
                //自助打印的数量
                double cutOutPrice = selfPrice + perPrice * selfPrintNum1;
                double price = cutOutPrice + expressPrice;
                helper.setText(R.id.price, new StringBuilder().append("¥").append(CommonUtils.formatTwoDecimals(price)).toString());
                //规格
                helper.getView(R.id.spec_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.spec_name, orderResponse.getSpecname());
                String label = orderResponse.getLabel();
                // Both branches set all three badges, so type 5 never relies on values left by an
                // earlier bind.
                if (!TextUtils.isEmpty(label)) {
                    if (label.contains("正装")) {
                        helper.getView(R.id.if_is_cloth).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.if_is_cloth).setVisibility(View.GONE);
                    }

                    if (label.contains("多背景")) {
                        helper.getView(R.id.if_is_mutil_bg).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.if_is_mutil_bg).setVisibility(View.GONE);
                    }

                    if (label.contains("美颜")) {
                        helper.getView(R.id.if_is_beauty).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.if_is_beauty).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.if_is_cloth).setVisibility(View.GONE);
                    helper.getView(R.id.if_is_mutil_bg).setVisibility(View.GONE);
                    helper.getView(R.id.if_is_beauty).setVisibility(View.GONE);
                }
                break;
            case 6:
                //图片
                ImageView itemResIV2 = helper.getView(R.id.res);
                //圆角矩形
                Glide.with(mContext)
                        .load(orderResponse.getRespicurl())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(itemResIV2);

                //设置退回状态
                if ("1".equals(orderResponse.getCrgstatus())) {
                    // Type 6 hides the refund marker only when crgstatus is "1"; type 5 always
                    // hides it.
                    helper.getView(R.id.refund).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.refund).setVisibility(View.VISIBLE);
                }
                // The name is the ele_workcard string followed by the spec name from specdetails.
                helper.setText(R.id.pic_name, mContext.getResources().getString(R.string.ele_workcard) + specResponse.getSpecname());

                helper.getView(R.id.spec_name).setVisibility(View.GONE);

                //价格
                int printNum1 = cynum - 1;//印刷的数量
                // Type 6 adds printPrice to selfPrice and charges perPrice for each copy beyond
                // the first; e.g. cynum 3, printPrice 2, selfPrice 10, perPrice 3 and delivery 5
                // give 2 + 10 + 6 + 5 = 23, or 18.4 for a VIP once the 0.8 factor is applied. A
                // cynum of 0 makes the copy term negative.
                double cutOutPrice1 = perPrice * printNum1; //印刷的费用
                double price1 = printPrice + selfPrice + cutOutPrice1 + expressPrice;

                helper.setText(R.id.price, new StringBuilder().append("¥").append(CommonUtils.formatTwoDecimals(price1)).toString());
                break;
        }

        // This adapter has no VIP branch for the buttons: they depend on crgstatus alone, and null
        // or any other value falls to the last branch. Only the "1" branch shows checkLogistics
        // and correctPrice and sets correctPrice's background.
        if ("0".equals(orderResponse.getCrgstatus())) {
            helper.setText(R.id.modify, mContext.getResources().getString(R.string.back));
            helper.setTextColor(R.id.modify, mContext.getResources().getColor(R.color.gray3));

            helper.getView(R.id.share_go).setVisibility(View.VISIBLE);
            helper.getView(R.id.service).setVisibility(View.GONE);
            helper.getView(R.id.checkLogistics).setVisibility(View.GONE);

            helper.getView(R.id.correctPrice).setVisibility(View.GONE); //勘误
        } else if ("1".equals(orderResponse.getCrgstatus())) {
            helper.setText(R.id.modify, mContext.getResources().getString(R.string.be_safe2));
            helper.setTextColor(R.id.modify, mContext.getResources().getColor(R.color.base_main_color2));

            helper.getView(R.id.share_go).setVisibility(View.GONE);
            helper.getView(R.id.service).setVisibility(View.GONE);
            helper.getView(R.id.checkLogistics).setVisibility(View.VISIBLE);

            helper.getView(R.id.correctPrice).setVisibility(View.VISIBLE); //勘误
            helper.setBackgroundRes(R.id.correctPrice, R.drawable.bg_hot_list_item);
        } else {
            helper.setText(R.id.modify, mContext.getResources().getString(R.string.modify2));
            helper.setTextColor(R.id.modify, mContext.getResources().getColor(R.color.base_main_color));

            helper.getView(R.id.share_go).setVisibility(View.GONE);
            helper.getView(R.id.service).setVisibility(View.VISIBLE);
            helper.getView(R.id.checkLogistics).setVisibility(View.GONE);

            helper.getView(R.id.correctPrice).setVisibility(View.GONE); //勘误
        }

        // All five child views get click listeners on every bind, whatever their visibility.
        helper.addOnClickListener(R.id.detail);
        helper.addOnClickListener(R.id.share_go);
        helper.addOnClickListener(R.id.service);
        helper.addOnClickListener(R.id.checkLogistics);
        helper.addOnClickListener(R.id.correctPrice);

    }
}
