/*
 * Runs the screen where the user pays to save an electronic ID photo, either at the stored default
 * price or by first buying a VIP plan. initListeners creates three view models and hangs observer
 * objects on their LiveData. initView reads the photo and spec extras, shows the preview and
 * price, and fills the plan list, and it calls productViewModel, so initListeners must have run
 * before it. initData then wires the clicks and registers the EventBus helper. The pay button
 * sends one of three requests depending on useDefaultPrice and photoId, and the PayCallback
 * methods act on the resulting orderId.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ActivityPayEleCuttingBinding;
import app.ui.listener.PayEleCropSubscriber;
import app.ui.listener.PayEleCuttingBooleanObserver;
import app.ui.listener.PayEleCuttingErrorConsumer;
import app.ui.listener.PayEleCuttingErrorObserver;
import app.ui.listener.PayEleCuttingErrorObserver2;
import app.ui.listener.PayEleCuttingErrorObserver3;
import app.ui.listener.PayEleCuttingLoadingObserver;
import app.ui.listener.PayEleCuttingLoadingObserver2;
import app.ui.listener.PayEleCuttingObserver;
import app.ui.listener.PayEleCuttingOrderObserver;
import app.ui.listener.PayEleCuttingPathObserver;
import app.ui.listener.PayEleCuttingSuccessConsumer;
import app.ui.listener.PayEleCuttingVipObserver;
import app.ui.listener.PayEleCuttingVipPriceListToken;
import app.ui.listener.UserRichCacheObserver;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;
import app.widget.SpaceItemDecoration;
import app.util2.BackgroundColorRepository;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayEleCuttingActivity extends BaseActivity<ActivityPayEleCuttingBinding> implements
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, PayCallback {

    /**
     * The field names do not match the types: productViewModel holds user_rich and plan prices,
     * payViewModel (an OrderViewModel) takes submitOrder, and orderViewModel (a PayViewModel)
     * creates orders and queries their status.
     */
    public AppViewModel productViewModel;
    public OrderViewModel payViewModel;
    public PayViewModel orderViewModel;

    public String resPicUrl;
    public String typeSetUrl;
    public int specId;
    public String specName;
    public int pxWidth;
    public int pxHeight;
    public int sizeWidth;
    public int sizeHeight;
    public String customInfo;
    public String defaultPrice;
    /**
     * Pay type "1" is Alipay and "2" is WeChat, as PayEleCuttingOrderObserver pays. The default "2"
     * starts with the WeChat row selected.
     */
    public String payType = "2";
    public String photoId;
    public String photoDate;
    public String timeText;
    public String tempText;
    /**
     * Reset to 0 in onPaySuccess before each new order status query.
     */
    public int pendingCount = 0;
    /**
     * Save of the crop started by loadResourceImage; kept so onDestroy can dispose it.
     */
    public Disposable subscription;
    /**
     * True while the default price row is chosen, and false once a VIP plan is tapped; it decides
     * what the pay button requests and whether a failed or cancelled payment returns to
     * MainActivity.
     */
    public boolean useDefaultPrice = true;
    public static final int DEFAULT_INDEX = 0;
    public String payTime;
    public String vipType;
    public String selectedPrice;
    /**
     * The PayCallback methods do nothing while this is empty.
     */
    public String orderId;
    /**
     * Directory the saved photo goes to; loadResourceImage creates it if it is missing.
     */
    public String savePath = FileUtils.picturesPath;
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    public VipAdapter vipAdapter;
    /**
     * The binding, under the name this screen uses; the same object as binding.
     */
    public ActivityPayEleCuttingBinding mBinding;
    /**
     * Local path of the saved crop (PayEleCropSubscriber).
     */
    public String cropPath;
    /**
     * Set once the refreshed user_rich has been stored after a VIP purchase.
     */
    public boolean userRichUpdated;

    @Override
    public ActivityPayEleCuttingBinding inflateBinding() {
        return mBinding = ActivityPayEleCuttingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_made:
                // A plan is selected, so the button buys the VIP plan with the period and type
                // taken from the tapped row.
                if (!useDefaultPrice) {
                    LoadingDialogUtils.showLoading(this, getResources().getString(R.string.be_making));
                    orderViewModel.createVipOrder(this, vipType, "", payType, payTime, "");
                } else {
                    // No photoId yet, so the photo is first submitted as an order with its pixel
                    // size, source URL, spec id, custom info and layout URL.
                    if (TextUtils.isEmpty(photoId)) {
                        List<Integer> list = new ArrayList<>();
                        list.add(pxWidth);
                        list.add(pxHeight);
                        // Gson turns the two ints into a JSON array, e.g. pxWidth 295 and pxHeight
                        // 413 give "[295,413]".
                        String sizes = new Gson().toJson(list);
                        String isValid = PrefsUtils.getIsValidVip(context);
                        LoadingDialogUtils.showLoading(this, getResources().getString(R.string.under_review_gen_electron_photo));
                        payViewModel.submitOrder(this, "",
                                "0",
                                "04",
                                "",
                                "",
                                "",
                                "",
                                "保存电子照",
                                isValid,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                sizes,
                                "",
                                resPicUrl,
                                "",
                                "",
                                String.valueOf(specId),
                                customInfo,
                                "",
                                typeSetUrl
                        );
                    } else {
                        // A photoId already exists, so a cash order is created for it directly.
                        saveElectronicPhoto();
                    }
                }
                break;
            case R.id.wx_select_layout:
            case R.id.tv_vip_manager:
                // Both the VIP row and the VIP manager link open OpenVipActivity with request code
                // 400, tagging the source for analytics.
                Bundle bundle = new Bundle();
                bundle.putString("analytics_source", "订单");
                openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
                break;
            case R.id.alipay_select_layout:
                payType = "1";
                selectPayType(payType);
                break;
            case R.id.wx_pay_select_layout:
                payType = "2";
                selectPayType(payType);
                break;
            // Back to the default price: every plan row is deselected and the pay tip is hidden
            // before the default price is shown again.
            case R.id.rl_use_default:
                useDefaultPrice = true;
                mBinding.tvPay.setVisibility(View.GONE);
                for (VipPriceBean bean : vipPriceList) {
                    bean.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                showDefaultPrice();
                break;
            default:
                break;
        }
    }

    /**
     * Creates a cash order for photoId at selectedPrice with the current payType; the result
     * reaches the observer on cashOrderResult.
     */
    public final void saveElectronicPhoto() {
        LoadingDialogUtils.showLoading(this, getResources().getString(2131689759));
        orderViewModel.createCashOrder(this, "2", payType, "11",
                selectedPrice,
                "",
                photoId, "保存电子照", "");
    }

    /**
     * Opens MainActivity with position 2 and posts an OrderInfoEvent for photoId, with the same
     * "0" and "04" values that submitOrder sends.
     */
    public final void returnToMain() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        openActivityWithExtras(MainActivity.class, bundle);
        EventBus.getDefault().post(new OrderInfoEvent("0", "04", photoId));
    }

    /**
     * Loads url as a Bitmap through Glide with the decoded resource cached on disk. With isQuery
     * false it only shows the preview; with isQuery true it saves the bitmap off the main thread
     * instead.
     */
    public final void loadResourceImage(String url, boolean isQuery) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (isQuery) {
                            // The directory must exist before the save runs.
                            if (!FileUtils.fileExists(savePath)) {
                                FileUtils.createDirectory(savePath);
                            }
                            // photoDate takes the image extension of resPicUrl, and timeText the
                            // current time, recorded on the activity for this save.
                            photoDate = CommonUtils.getImageExtension(resPicUrl);
                            timeText = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
                            // 保存照片
                            subscription = Observable.create(new PayEleCropSubscriber(PayEleCuttingActivity.this, resource))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new PayEleCuttingSuccessConsumer(PayEleCuttingActivity.this), new PayEleCuttingErrorConsumer(PayEleCuttingActivity.this));
                        } else {
                            mBinding.presentImgView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing stops a running save from calling its consumers on a destroyed activity.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Matches the register call in initData.
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        useDefaultPrice = false;
        mBinding.rlUseDefault.setSelected(false);
        mBinding.tvPay.setVisibility(View.VISIBLE);
        // The position indexes both the adapter's data and vipPriceList, so the loop below assumes
        // the adapter shows vipPriceList.
        VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
        payTime = bean.getTime();
        vipType = bean.getViptype();
        for (int i = 0; i < vipPriceList.size(); i++) {
            if (i == position) {
                vipPriceList.get(i).setSelect(true);
            } else {
                vipPriceList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        mBinding.tvPrice.setText(bean.getRmb());
        mBinding.btnMade.setText(getResources().getString(R.string.go_open_vip));
        // vipType "1" to "6" each map to a tracked plan label; any other value is not tracked.
        if ("1".equals(vipType)) {
            AnalyticsUtils.trackVipType("包月");
        } else if ("2".equals(vipType)) {
            AnalyticsUtils.trackVipType("包季");
        } else if ("3".equals(vipType)) {
            AnalyticsUtils.trackVipType("包年");
        } else if ("4".equals(vipType)) {
            AnalyticsUtils.trackVipType("终身");
        } else if ("5".equals(vipType)) {
            AnalyticsUtils.trackVipType("超级");
        } else if ("6".equals(vipType)) {
            AnalyticsUtils.trackVipType("包天");
        }
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.paper_electron_photo));
        resPicUrl = getIntent().getStringExtra("resPicUrl");
        typeSetUrl = getIntent().getStringExtra("typeSetUrl");
        // Missing extras give spec_id -1 and 0 for every pixel and mm size.
        specId = getIntent().getIntExtra("spec_id", -1);
        specName = getIntent().getStringExtra("spec_name");
        pxWidth = getIntent().getIntExtra("px_width", 0);
        pxHeight = getIntent().getIntExtra("px_height", 0);
        sizeWidth = getIntent().getIntExtra("size_width", 0);
        sizeHeight = getIntent().getIntExtra("size_height", 0);
        customInfo = getIntent().getStringExtra("custom_info");

        // 初始化RecyclerView
        mBinding.productList.setLayoutManager(new LinearLayoutManager(context));
        mBinding.productList.setHasFixedSize(true);
        mBinding.productList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3)));
        vipAdapter = new VipAdapter();
        mBinding.productList.setAdapter(vipAdapter);

        // payType starts as "2", so the WeChat row shows as selected.
        selectPayType(payType);

        // isQuery false only puts the image into the preview.
        loadResourceImage(resPicUrl, false);
        mBinding.specName.setText(getResources().getString(R.string.str_spec_name) + specName);
        // 图片像素
        mBinding.pxSize.setText(pxWidth + "*" + pxHeight + "px");
        // 图片尺寸
        mBinding.sizeTv.setText(sizeWidth + "*" + sizeHeight + "mm");
        mBinding.rlUseDefault.setSelected(true);
        // The default price comes from prefs and stays in defaultPrice so showDefaultPrice can
        // restore it after a plan was picked.
        defaultPrice = PrefsUtils.getCutPrice(context);
        selectedPrice = defaultPrice;
        mBinding.tvCurrentPrice.setText("¥" + selectedPrice);
        mBinding.tvPrice.setText(selectedPrice);
        String tipText = String.format(getResources().getString(R.string.you_can_use_price), selectedPrice);
        mBinding.tvPay.setText(tipText);

        // 价格列表
        AppBootUpResponse model = PrefsUtils.getAppConfig(context);
        if (model != null) {
            String priceList = model.getJbviplist();
            if (!TextUtils.isEmpty(priceList)) {
                // The token object supplies the generic list type Gson needs to build VipPriceBean
                // items.
                vipPriceList = new Gson().fromJson(priceList, new PayEleCuttingVipPriceListToken(this).getType());
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.system_error_job_manu));
            }
        } else {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.system_error_job_manu));
        }
        String vipEndTime = PrefsUtils.getCreateTime(context);
        String vipCardType = PrefsUtils.getVipType(context);
        // Asks for plan prices with the stored create time and VIP type; the reply arrives through
        // the vipPrices observer.
        productViewModel.loadVipPrices(PayEleCuttingActivity.this, vipEndTime, vipCardType);
    }

    @Override
    public void initData() {
        EventBusHelper.getInstance(context).register(this);
        mBinding.useDefaultLayout.setOnClickListener(this);
        mBinding.alipaySelectLayout.setOnClickListener(this);
        mBinding.wxPaySelectLayout.setOnClickListener(this);
        mBinding.wxSelectLayout.setOnClickListener(this);
        mBinding.tvVipManager.setOnClickListener(this);
        mBinding.btnMade.setOnClickListener(this);
        vipAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initListeners() {
        productViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        payViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        // Each LiveData gets its own observer object holding this activity.
        productViewModel.userRichResponse.observe(this, new UserRichCacheObserver(this));
        productViewModel.vipPrices.observe(this, new PayEleCuttingVipObserver(this));
        productViewModel.errorData.observe(this, new PayEleCuttingErrorObserver(this));
        productViewModel.loadingData.observe(this, new PayEleCuttingLoadingObserver2(this));
        payViewModel.submitResult.observe(this, new PayEleCuttingPathObserver(this));
        payViewModel.errorData.observe(this, new PayEleCuttingErrorObserver3(this));
        payViewModel.loadingData.observe(this, new PayEleCuttingLoadingObserver(this));
        orderViewModel.cashOrderResult.observe(this, new PayEleCuttingOrderObserver(this));
        orderViewModel.orderStatusResult.observe(this, new PayEleCuttingObserver(this));
        orderViewModel.errorData.observe(this, new PayEleCuttingErrorObserver2(this));
        orderViewModel.loadingData.observe(this, new PayEleCuttingBooleanObserver(this));
    }

    /**
     * Restores defaultPrice into selectedPrice and the price views, and sets the button back to
     * its exchange text.
     */
    public final void showDefaultPrice() {
        mBinding.rlUseDefault.setSelected(true);
        selectedPrice = defaultPrice;
        mBinding.tvCurrentPrice.setText("¥" + selectedPrice);
        mBinding.tvPrice.setText(selectedPrice);
        String tipText = String.format(getResources().getString(R.string.you_can_use_price), selectedPrice);
        mBinding.tvPay.setText(tipText);
        mBinding.btnMade.setText(getResources().getString(R.string.tv_exchange));
    }

    /**
     * Called after a VIP purchase once the new user_rich is stored: as a VIP the crop is now saved
     * to the album the same way as after a paid order.
     */
    public final void onUserRichSaved() {
        loadResourceImage(resPicUrl, true);
    }

    /**
     * "1" highlights Alipay and "2" WeChat; any other value leaves both rows unselected.
     */
    public final void selectPayType(String type) {
        mBinding.vPayAlipay.setSelected("1".equals(type));
        mBinding.vPayWechat.setSelected("2".equals(type));
    }

    @Override
    public void onPayFailed() {
        if (!TextUtils.isEmpty(orderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.you_cancel_pay));
            orderViewModel.updatePayStatus(PayEleCuttingActivity.this, orderId, "2");
            if (useDefaultPrice) {
                returnToMain();
            }
        }
    }

    @Override
    public void onPayCancel() {
        if (!TextUtils.isEmpty(orderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_error_time));
            orderViewModel.updatePayStatus(PayEleCuttingActivity.this, orderId, "20");
            if (useDefaultPrice) {
                returnToMain();
            }
        }
    }

    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(orderId)) {
            pendingCount = 0;
            LoadingDialogUtils.showLoading(this, getResources().getString(R.string.pay_confirming));
            orderViewModel.queryOrderStatus(this, orderId);
        }
    }
}
