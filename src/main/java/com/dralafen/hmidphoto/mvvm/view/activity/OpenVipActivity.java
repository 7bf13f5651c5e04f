/*
 * Runs the VIP purchase page: a five-card privilege banner with a matching row of indicator dots,
 * a three-column price grid filled from the price list cached in the app config, and two agreement
 * links. initListeners creates both view models and attaches their observers. initView calls
 * vipViewModel, so it depends on initListeners having run first. A logged-in user who taps the
 * subscribe text gets the pay-way dialog. startPay creates an order from the vipType, vipTime and
 * payType fields, and the PayCallback methods then report on orderNo.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.databinding.StorePageBinding;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.ui.listener.OpenVipCashObserver;
import app.ui.listener.OpenVipErrorObserver;
import app.ui.listener.OpenVipErrorObserver2;
import app.ui.listener.OpenVipListener;
import app.ui.listener.OpenVipLoadingObserver;
import app.ui.listener.OpenVipObserver;
import app.ui.listener.OpenVipPageChangeListener;
import app.ui.listener.OpenVipPriceTypeToken;
import app.ui.listener.OpenVipPricesObserver;
import app.ui.listener.OpenVipScrollListener;
import app.ui.listener.OpenVipStatusObserver;
import app.ui.listener.OpenVipUserObserver;
import app.ui.listener.VipPriceClickListener;
import app.ui.adapter.VipBannerAdapter;
import app.ui.dialog.PayWayDialogFragment;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.PayViewModel;
import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.widget.ClickableLinkSpan;
import app.widget.SpaceItemDecoration;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.transformer.ScaleInTransformer;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.VipBannerBean;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.OpenVipAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Receives payment results as a PayCallback; initData registers it with EventBusHelper and
 * onDestroy unregisters it, so the two calls must stay paired.
 */
public class OpenVipActivity extends BaseActivity<StorePageBinding> implements View.OnClickListener, PayCallback {

    public AppViewModel vipViewModel;
    public PayViewModel orderViewModel;
    public int currentPage = 0;
    /**
     * Payment channel code that startPay passes unchanged to createVipOrder; it starts as "2".
     */
    public String payType = "2";
    /**
     * Type of the chosen price; initView takes it from the first entry of the price list, and
     * startPay sends it with the order.
     */
    public String vipType;
    public static final int initialIndex = 0;
    public String enterSource;
    /**
     * Duration of the chosen price, taken from the same bean as vipType and sent alongside it.
     */
    public String vipTime;
    /**
     * Order number the pay callbacks report on; while it is empty, all three callbacks do nothing.
     */
    public String orderNo;
    public List<VipBannerBean> bannerList = new ArrayList<>();
    public List<VipPriceBean> priceList = new ArrayList<>();
    public VipBannerAdapter bannerAdapter;
    public OpenVipAdapter vipAdapter;
    public String title;
    public boolean refreshing = false;
    /**
     * onPaySuccess resets this to 0 before it queries the order status.
     */
    public int currentTab = 0;
    /**
     * Text of the open button, set by OpenVipUserObserver from the VIP state.
     */
    public String buttonText;

    @Override
    public StorePageBinding inflateBinding() {
        return StorePageBinding.inflate(getLayoutInflater());
    }

    // 获取传入的参数
    public String analyticsSource = "我的";

    @Override
    public void initView() {

        // getStringExtra returns null when the extra is missing, so in that case the "我的" default
        // is replaced by null and null is sent as the event source.
        analyticsSource = getIntent().getStringExtra("analytics_source");
        enterSource = getIntent().getStringExtra("enter");
        HashMap<String, Object> mapEvent = new HashMap<>();
        mapEvent.put("source", analyticsSource);
        MobclickAgent.onEventObject(BaseApplication.appContext, "enter_vip_source", mapEvent);

        // The vip-center entry event fires only when a non-empty enter extra was passed; only its
        // presence is checked here.
        if (!TextUtils.isEmpty(enterSource)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("enter", "会员中心");
            MobclickAgent.onEventObject(BaseApplication.appContext, "home_page_enter_vip_center", map);
        }

        title = getResources().getString(R.string.mine_open_vip);

        // Five privilege cards, each with an image, a title and a description string; both the
        // banner and its dot row are sized from this list.
        List<VipBannerBean> mList = new ArrayList<>();
        mList.add(new VipBannerBean(R.mipmap.pic_vip_privilege_1, getResources().getString(R.string.vip_service_2),
                getResources().getString(R.string.vip_service_2_desc)));
        mList.add(new VipBannerBean(R.mipmap.pic_vip_privilege_2, getResources().getString(R.string.vip_service_3),
                getResources().getString(R.string.vip_service_3_desc)));
        mList.add(new VipBannerBean(R.mipmap.pic_vip_privilege_3, getResources().getString(R.string.vip_service_4),
                getResources().getString(R.string.vip_service_4_desc)));
        mList.add(new VipBannerBean(R.mipmap.pic_vip_privilege_4, getResources().getString(R.string.vip_service_5),
                getResources().getString(R.string.vip_service_5_desc)));
        mList.add(new VipBannerBean(R.mipmap.pic_vip_privilege_5, getResources().getString(R.string.vip_service_6),
                getResources().getString(R.string.vip_service_6_desc)));

        bannerList = mList;

        //初始化Banner以及指示器
        bannerAdapter = new VipBannerAdapter(mList);
        ((StorePageBinding) binding).shortcutLayout.removeAllViews();

        // Adds one indicator view per banner card, five in all. The first is then marked current,
        // which needs the list to be non-empty.
        for (int i = 0; i < bannerList.size(); i++) {
            ((StorePageBinding) binding).shortcutLayout.addView(LayoutInflater.from(context).inflate(R.layout.item_shortcut, null));
        }
        ((StorePageBinding) binding).shortcutLayout.getChildAt(0).findViewById(R.id.shortcut_btn).setBackgroundResource(R.drawable.shortcut_btn_current);

        ((StorePageBinding) binding).banner.addOnPageChangeListener(new OpenVipPageChangeListener(this));
        ((StorePageBinding) binding).banner
                .setAdapter(bannerAdapter)
                .addPageTransformer(new ScaleInTransformer())
                .setBannerGalleryEffect(0, 15).start();


        //初始化Recyclerview
        ((StorePageBinding) binding).productList.setLayoutManager(new GridLayoutManager(context, 3));
        ((StorePageBinding) binding).productList.setHasFixedSize(true);
        ((StorePageBinding) binding).productList.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 6), AutoSizeUtils.dp2px(context, 5)));

        vipAdapter = new OpenVipAdapter();
        ((StorePageBinding) binding).productList.setAdapter(vipAdapter);

        // Prices come from the cached app config here. A missing config or an empty jbviplist
        // shows the empty-list error toast and leaves the grid empty.
        AppBootUpResponse config = PrefsUtils.getAppConfig(context);
        if (config != null) {
            String jbviplist = config.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                Gson gson = new Gson();
                // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
                // priceList takes the parsed value even when it is null or empty.
                List<VipPriceBean> consumeBeans = gson.fromJson(jbviplist, new OpenVipPriceTypeToken(this).getType());
                priceList = consumeBeans;
                // Only a non-empty list preselects its first entry. For three prices, index 0 is
                // marked selected, its time and viptype become vipTime and vipType, and then the
                // adapter gets the list.
                if (consumeBeans != null && consumeBeans.size() > 0) {
                    VipPriceBean bean = priceList.get(0);
                    bean.setSelect(true);

                    //获取默认选择的价格
                    vipTime = bean.getTime();
                    vipType = bean.getViptype();
                    Double.parseDouble(bean.getRmb());
                    vipAdapter.setNewData(priceList);
                }
            } else {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.empty_order_list_error));
            }
        } else {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.empty_order_list_error));
        }


        // Benefits are requested only for a logged-in user. showPermissionToast(true) is called
        // first, and the result arrives through the userRichResponse observer.
        if (PrefsUtils.isLoggedIn(this)) {
            //获取权益
            refreshing = false;
            showPermissionToast(true);
            vipViewModel.loadUserRich(this);
        }

        String createTime = PrefsUtils.getCreateTime(context);
        // This local vipType comes from saved preferences and shadows the field; the field keeps
        // the value from the selected price.
        String vipType = PrefsUtils.getVipType(context);
        //获取Vip价格
        vipViewModel.loadVipPrices(OpenVipActivity.this, createTime, vipType);

    }

    @Override
    public void initData() {
        // Registers the activity for payment events; onDestroy unregisters it.
        EventBusHelper.get(context).register(this);

        ((StorePageBinding) binding).scrollView.setOnScrollChangeListener(new OpenVipScrollListener(this));

        ((StorePageBinding) binding).iconImage.setOnClickListener(this);
        ((StorePageBinding) binding).thirdText.setOnClickListener(this);

        // The protocol text is a single string resource with two clickable ranges laid over it.
        SpannableStringBuilder vipBuilder = new SpannableStringBuilder();
        vipBuilder.append(getResources().getString(R.string.open_vip_protocol));

        ClickableLinkSpan vipLink = new ClickableLinkSpan() {
            @Override
            public void onClick(View widget) {
                String name = getResources().getString(R.string.user_agree);
                WebViewActivity.start(context, name, getResources().getString(R.string.user_agree_url));
            }
        };

        ClickableLinkSpan vipLink2 = new ClickableLinkSpan() {
            @Override
            public void onClick(View widget) {
                String name = getResources().getString(R.string.auto_consume_agreement);
                WebViewActivity.start(context, name, getResources().getString(R.string.auto_consume_url));
            }
        };

        // Characters 22 to 35 open the user agreement and 37 to 47 the auto_consume agreement,
        // since end indexes are exclusive. The string must be at least 48 characters long or
        // setSpan throws IndexOutOfBoundsException, so these offsets must follow the resource
        // text.
        vipBuilder.setSpan(vipLink, 22, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vipBuilder.setSpan(vipLink2, 37, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((StorePageBinding) binding).fourthText.setMovementMethod(LinkMovementMethod.getInstance());
        ((StorePageBinding) binding).fourthText.setText(vipBuilder);

        vipAdapter.setOnItemClickListener(new VipPriceClickListener(this));
    }

    @Override
    public void initListeners() {
        //初始化vipViewModel
        vipViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(AppViewModel.class);
        // Both view models are built with NewInstanceFactory and scoped to this activity, so they
        // survive configuration changes for its lifetime.
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(PayViewModel.class);

        // Each LiveData is observed with this activity as lifecycle owner, so callbacks arrive
        // only while it is at least started, and they stop once it is destroyed.
        vipViewModel.userRichResponse.observe(this, new OpenVipUserObserver(this));
        vipViewModel.vipPrices.observe(this, new OpenVipPricesObserver(this));
        vipViewModel.errorState.observe(this, new OpenVipErrorObserver(this));
        vipViewModel.loadingState.observe(this, new OpenVipLoadingObserver(this));

        // Order creation, status queries, errors and loading state from PayViewModel each go to
        // their own observer class.
        orderViewModel.cashOrderResult.observe(this, new OpenVipCashObserver(this));
        orderViewModel.orderStatusResult.observe(this, new OpenVipStatusObserver(this));
        orderViewModel.errorState.observe(this, new OpenVipErrorObserver2(this));
        orderViewModel.loadingState.observe(this, new OpenVipObserver(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_image:
                removeAndFinish();
                break;
            case R.id.third_text:
                // A user who is not logged in is sent to LoginActivity; neither the dialog nor the
                // subscribe event happens.
                if (!PrefsUtils.isLoggedIn(this)) {
                    openActivity(LoginActivity.class);
                    return;
                }

                // The dialog gets an empty argument bundle, and the chosen pay way is delivered to
                // OpenVipListener.
                PayWayDialogFragment payWayDialogFragment = new PayWayDialogFragment();
                Bundle promptPayWayBundle = new Bundle();
                payWayDialogFragment.setArguments(promptPayWayBundle);
                payWayDialogFragment.setOnClickPayWayListener(new OpenVipListener(this));
                payWayDialogFragment.show(getSupportFragmentManager(), "PayWayFragment");

                //上报数据、点击立即前往开通
                AnalyticsUtils.onEvent("立即订阅");
                break;
        }
    }

    //支付流程开始
    public static void startPay(OpenVipActivity activity) {
        // Shows the waiting dialog, then creates the order from the activity's vipType, payType
        // and vipTime fields, so they must hold the chosen price before this is called; the two
        // empty strings are sent as they are.
        LoadingDialogUtils.show(activity, activity.getResources().getString(R.string.create_order_wait));
        activity.orderViewModel.createVipOrder(activity, activity.vipType, "", activity.payType, activity.vipTime, "");
    }

    @Override
    public void onPayFailed() {
        // With an order number held, the user sees the pay_cancel toast and the order is updated
        // with status "2".
        if (!TextUtils.isEmpty(orderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_cancel));
            orderViewModel.updatePayStatus(this, orderNo, "2");
        }
    }

    @Override
    public void onPayCancel() {
        // Same as onPayFailed, but with its own message and status "20".
        if (!TextUtils.isEmpty(orderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_wechat_cancel));
            orderViewModel.updatePayStatus(this, orderNo, "20");
        }
    }

    @Override
    public void onPaySuccess() {
        // The final order state is not assumed on success: the status is queried, and the result
        // arrives through orderStatusResult.
        if (!TextUtils.isEmpty(orderNo)) {
            currentTab = 0;
            LoadingDialogUtils.show(this, getResources().getString(R.string.wait_service_message));
            orderViewModel.queryOrderStatus(this, orderNo);
        }
    }

    @Override
    public void onDestroy() {
        //取消订阅
        EventBusHelper.get(context).unregister(this);
        //销毁轮播图
        ((StorePageBinding) binding).banner.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Banner auto-play runs only between onStart and onStop, so it pauses while the page is
        // hidden.
        super.onStart();
        ((StorePageBinding) binding).banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((StorePageBinding) binding).banner.stop();
    }

    /**
     * Shows the loading dialog while user data is reloaded after a VIP purchase.
     */
    public void setLoading(boolean loading) {
        showPermissionToast(loading);
    }

}
