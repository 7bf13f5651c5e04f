/*
 * Runs a checkout screen for a resized photo that offers two paths: a one-off payment to save the
 * electronic photo at a stored default price, or the purchase of a membership plan picked from a
 * list. initListeners creates the three view models and attaches observers to their LiveData, so
 * it must run before initView, which calls priceViewModel. initView reads the photo extras, the
 * default price and the cached plan list, and creates vipAdapter, which initData needs. Clicks on
 * the original price and taps on a plan switch the flow through useDefaultPrice, and the pay
 * callbacks then settle the order.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.listener.PayEleSizeErrorObserver;
import app.ui.listener.PayEleSizeErrorObserver2;
import app.ui.listener.PayEleSizeStatusObserver;
import app.ui.listener.PayEleSizeErrorObserver3;
import app.ui.listener.PayEleSizeObserver;
import app.ui.listener.PayEleSizeVipObserver;
import app.ui.listener.PayEleSizeBgObserver;
import app.ui.listener.PayEleSizeOrderObserver;
import app.ui.listener.PayEleSizeProgressObserver;
import app.ui.listener.PayEleSizeUserRichObserver;
import app.ui.listener.PayEleSizeLoadingObserver;
import app.order.viewmodel.PayViewModel;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.util.LoadingDialogUtils;
import app.util.FileUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.util.AnalyticsUtils;
import app.databinding.PayEleSizeBinding;
import app.widget.SpaceItemDecoration;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.model.event.OrderInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 照片尺寸修改支付页面
 */
public class PayEleSizeActivity extends BaseActivity<PayEleSizeBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, PayCallback {

    public String couponCode;
    /**
     * The amount sent with the save-photo cash order. It starts as the stored default and is reset
     * to defaultPrice when the original price is reselected; plan taps never change it.
     */
    public String price, defaultPrice;
    public String tradeNo;
    /**
     * The pay callbacks do nothing while this is null or empty.
     */
    public String orderNo;
    /**
     * The plan type code of the last tapped plan; it is passed to createVipOrder and mapped to an
     * analytics label.
     */
    public String vipType;
    public String time;
    public String remark;
    public String picUrl;//用来展示的图片地址
    /**
     * When empty, the pay button first submits a new order with pixel data; otherwise it goes
     * straight to the cash order for this id. It is also carried in the posted OrderInfoEvent.
     */
    public String photoId;
    /**
     * "2" matches the ll_select_type_wx row and "1" the ll_select_type_alipay row, as set in
     * onClick and shown by updateTabSelection.
     */
    public String payType = "2";
    public int pxWidth, pxHeight;//像素宽高
    public long fileSize;
    public static final int DEFAULT_VIP_TYPE = 0; // 默认开通会员的类型
    /**
     * Reset to 0 in onPaySuccess each time an order status query starts.
     */
    public int pendingCount = 0;

    public VipAdapter vipAdapter;
    public AppViewModel priceViewModel;//会员数据
    public OrderViewModel orderViewModel;
    public PayViewModel payViewModel;//支付
    /**
     * True while the save-photo price is chosen; a plan tap sets it false and a click on the
     * original price sets it true again.
     */
    public boolean useDefaultPrice = true;
    public String defaultPrefix = FileUtils.picturesPath;

    /**
     * Filled from the cached config in initView; both the original-price click and plan taps
     * update the selection flags on this list.
     */
    public List<VipPriceBean> priceList = new ArrayList<VipPriceBean>();

    @Override
    public PayEleSizeBinding inflateBinding() {
        return PayEleSizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds each view model with its no-arg constructor, and a provider
        // scoped to this activity returns the same instance on later calls.
        priceViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        payViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        // This observer is a shared INSTANCE rather than one built around this activity, unlike
        // the other observers.
        priceViewModel.userRichData.observe(this, PayEleSizeUserRichObserver.INSTANCE);
        priceViewModel.vipData.observe(this, new PayEleSizeVipObserver(this));
        priceViewModel.errorLiveData.observe(this, new PayEleSizeErrorObserver3(this));
        priceViewModel.loadingLiveData.observe(this, new PayEleSizeLoadingObserver(this));
        orderViewModel.orderData.observe(this, new PayEleSizeObserver(this));
        priceViewModel.backgroundData.observe(this, new PayEleSizeBgObserver(this));
        orderViewModel.errorLiveData.observe(this, new PayEleSizeErrorObserver(this));
        orderViewModel.loadingLiveData.observe(this, new PayEleSizeProgressObserver(this));

        payViewModel.payData.observe(this, new PayEleSizeOrderObserver(this));
        payViewModel.statusData.observe(this, new PayEleSizeStatusObserver(this));
        payViewModel.errorLiveData.observe(this, new PayEleSizeErrorObserver2(this));
    }

    public final void saveElectronicPhoto() {
        // The loading dialog is shown before the request so that the wait is visible until an
        // observer reacts.
        LoadingDialogUtils.show(this, getResources().getString(R.string.dialog_hand_in_save));
        // Only payType, price and photoId vary here; every other argument is a fixed value.
        payViewModel.createCashOrder(this, "2", payType, "11", price, "", photoId, "保存电子照", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_type_wx:
                payType = "2";
                updateTabSelection("2");
                break;
            case R.id.ll_select_type_alipay:
                payType = "1";
                updateTabSelection("1");
                break;
            case R.id.tv_vip_price_ori:
                // Reselecting the original price clears every plan selection, hides the notice and
                // restores the default price, the displayed amounts and the save button label.
                useDefaultPrice = true;
                binding.tvPriceNotice.setVisibility(View.GONE);
                for (VipPriceBean bean : priceList) {
                    bean.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                binding.ivVipPriceOriSelect.setSelected(true);
                price = defaultPrice;
                binding.tvOriPrice.setText("¥" + price);
                binding.tvPayPrice.setText(price);
                String format = String.format(getResources().getString(R.string.vip_original_price_notice), price);
                binding.tvPriceNotice.setText(format);
                binding.tvBuyMember.setText(getResources().getString(R.string.tab_price_save));
                break;
            case R.id.tv_buy_member://支付
                // On the default-price path with no photoId, an order is submitted with the pixel
                // sizes as a JSON array, for example 413 by 579 gives "[413,579]", together with
                // the file size and picture URL. With a photoId, the photo is paid for directly.
                if (useDefaultPrice) {
                    if (TextUtils.isEmpty(photoId)) {
                        List<Integer> pixelList = new ArrayList<>();
                        pixelList.add(pxWidth);
                        pixelList.add(pxHeight);
                        Gson gson = new Gson();
                        String pixels = gson.toJson(pixelList);
                        // The stored VIP flag is sent as is with the order.
                        String isVip = PrefsUtils.getIsValidVip(context);
                        LoadingDialogUtils.show(this, getResources().getString(R.string.dialog_photo_handling));
                        orderViewModel.submitOrder(
                                this,
                                "",
                                "0",
                                "02",
                                "", "", "",
                                "", "保存电子照",
                                isVip,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                pixels,
                                String.valueOf(fileSize),
                                picUrl,
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        );
                    } else {
                        saveElectronicPhoto();
                    }
                } else {
                    // The plan purchase uses vipType and time from the last tapped plan and the
                    // current payType; price is not sent.
                    LoadingDialogUtils.show(this, getResources().getString(R.string.dialog_hand_in));
                    payViewModel.createVipOrder(this, vipType, "", payType, time, "");
                }
                break;
            case R.id.iv_guide_close:
            case R.id.tv_open_vip2:
                // Both the close icon and the open-VIP text open OpenVipActivity with request code
                // 400. onActivityResult only calls super, so nothing here reacts to that result.
                Bundle bundle = new Bundle();
                bundle.putString("analytics_source", "订单");
                openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
                break;
            default:
                break;
        }
    }

    /**
     * Opens MainActivity with position 2 and then posts an OrderInfoEvent for this photoId, so the
     * new screen can receive the order.
     */
    public final void goToMainWithOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        openActivityWithExtras(MainActivity.class, bundle);
        EventBus.getDefault().post(new OrderInfoEvent("0", "02", photoId));
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBusHelper.getInstance(context).register(this);
        binding.tvVipPriceOri.setOnClickListener(this);
        binding.llSelectTypeWx.setOnClickListener(this);
        binding.llSelectTypeAlipay.setOnClickListener(this);
        binding.ivGuideClose.setOnClickListener(this);
        binding.tvOpenVip2.setOnClickListener(this);
        binding.tvBuyMember.setOnClickListener(this);
        // vipAdapter is created in initView, so this line needs initView to have run first.
        vipAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.string_set_modify));
        // Missing extras fall back to null, 0 or 0L, which then show as "0*0px" and a zero file
        // size.
        picUrl = getIntent().getStringExtra("resPicUrl");
        pxWidth = getIntent().getIntExtra("px_width", 0);
        pxHeight = getIntent().getIntExtra("px_height", 0);
        fileSize = getIntent().getLongExtra("file_size", 0L);
        binding.rvVipPrice.setLayoutManager(new LinearLayoutManager(context));
        binding.rvVipPrice.setHasFixedSize(true);
        binding.rvVipPrice.addItemDecoration(
                new SpaceItemDecoration(
                        0,
                        AutoSizeUtils.dp2px(context, 3.0F)
                )
        );
        vipAdapter = new VipAdapter();
        binding.rvVipPrice.setAdapter(vipAdapter);
        updateTabSelection(payType);
        binding.ivVipPriceOriSelect.setSelected(true);
        Glide.with(context).load(picUrl)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivPhoto);
        // For example, 413 and 579 are shown as "413*579px".
        binding.tvPixelSize.setText(pxWidth + "*" + pxHeight + "px");
        binding.tvFileSize.setText(CommonUtils.formatFileSize(fileSize));
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
        // "1.9" is used only when the preference key is absent.
        price = sharedPreferences.getString("modify_size_price", "1.9");
        // A copy is kept so that the original-price click can restore the price after a plan has
        // been viewed.
        defaultPrice = price;
        binding.tvOriPrice.setText("¥" + price);
        binding.tvPayPrice.setText(price);
        String format = String.format(getResources().getString(R.string.vip_original_price_notice), price);
        binding.tvPriceNotice.setText(format);

        AppBootUpResponse appBootUpResponse = PrefsUtils.getAppConfig(context);
        if (appBootUpResponse != null) {
            String jbviplist = appBootUpResponse.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                Gson gson = new Gson();
                // Gson replaces the whole list, and it may yield null if the stored text is the
                // JSON literal null.
                priceList = gson.fromJson(jbviplist, new TypeToken<List<VipPriceBean>>() {
                }.getType());
                // The adapter gets new data only for a non-null, non-empty list, so an empty list
                // keeps the adapter's current contents.
                if (priceList != null) {
                    if (priceList.size() > 0) {
                        vipAdapter.setNewData(priceList);
                    }
                }
            } else {
                // The same error toast is shown when the plan string is empty and when there is no
                // cached config.
                ToastUtils.showErrorToast(this, getResources().getString(R.string.string_vip_no_display));
            }
        } else {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.string_vip_no_display));
        }

        String createTime = PrefsUtils.getCreateTime(context);
        String userVipType = PrefsUtils.getVipType(context);
        // Requests the plan prices for this user's create time and VIP type; the results arrive
        // through the vipData observer set in initListeners.
        priceViewModel.loadVipPrices(this, createTime, userVipType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Switches to the plan-purchase path, clears the original-price check and shows the price
        // notice.
        useDefaultPrice = false;
        binding.ivVipPriceOriSelect.setSelected(false);
        binding.tvPriceNotice.setVisibility(View.VISIBLE);
        // The bean is read from the adapter data, while the loop below marks priceList at the same
        // index; the two agree when the adapter shows this list.
        VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
        time = bean.getTime();//获取选中的会员时长
        vipType = bean.getViptype();
        // After the loop exactly the tapped index is selected; for example, tapping position 1 of
        // three plans leaves false, true, false.
        for (int i = 0; i < priceList.size(); i++) {
            if (i == position) {
                priceList.get(i).setSelect(true);
            } else {
                priceList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Only the displayed amount changes to the plan's rmb; the price field keeps the default
        // value.
        binding.tvPayPrice.setText(bean.getRmb());
        binding.tvBuyMember.setText(getResources().getString(R.string.tab_price_buy));
        // Codes "1" to "6" each send one analytics label; any other code sends none.
        if ("1".equals(vipType)) {
            AnalyticsUtils.trackVipSelect("包月");
        } else if ("2".equals(vipType)) {
            AnalyticsUtils.trackVipSelect("包季");
        } else if ("3".equals(vipType)) {
            AnalyticsUtils.trackVipSelect("包年");
        } else if ("4".equals(vipType)) {
            AnalyticsUtils.trackVipSelect("终身");
        } else if ("5".equals(vipType)) {
            AnalyticsUtils.trackVipSelect("超级");
        } else if ("6".equals(vipType)) {
            AnalyticsUtils.trackVipSelect("包天");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches an activity that is being
        // torn down.
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPayFailed() {
        // Callbacks are ignored while orderNo is empty. Failure reports status "2" and cancel
        // reports "20". Only a photo-save payment goes on to MainActivity, while a membership
        // payment stays here.
        if (!TextUtils.isEmpty(orderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_failed_tip));
            payViewModel.updatePayStatus(this, orderNo, "2");
            if (useDefaultPrice) {
                goToMainWithOrder();
            }
        }
    }

    @Override
    public void onPayCancel() {
        if (!TextUtils.isEmpty(orderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.toast_pay_cancel));
            payViewModel.updatePayStatus(this, orderNo, "20");
            if (useDefaultPrice) {
                goToMainWithOrder();
            }
        }
    }

    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(orderNo)) {
            // The counter is cleared and a loading dialog is shown before the status query, and
            // the status observer then takes over.
            pendingCount = 0;
            LoadingDialogUtils.show(this, getResources().getString(R.string.dialog_order_query));
            payViewModel.queryOrderStatus(this, orderNo);//查询状态
        }
    }

    /**
     * Shows (true) or closes (false) the loading dialog while the membership data is fetched
     * again after a paid VIP order.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            LoadingDialogUtils.show(this, getResources().getString(R.string.dialog_order_query));
        } else {
            LoadingDialogUtils.dismiss();
        }
    }

    /**
     * Ends the pay flow on the order list (re-pay prompt confirmed).
     */
    public final void finishPay() {
        goToMainWithOrder();
    }

    /**
     * Any value other than "1" or "2" leaves both tabs unselected.
     */
    public final void updateTabSelection(String type) {
        binding.ivSelectWx.setSelected("2".equals(type));
        binding.ivSelectAlipay.setSelected("1".equals(type));
    }
}
