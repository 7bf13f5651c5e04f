/*
 * Shows a finished ID photo with its price and lets the user either pay once for this electronic
 * photo or buy a VIP plan taken from the cached app config. initListeners creates the four view
 * models and attaches observer classes that each receive this activity. initView calls
 * userViewModel and photoViewModel, so it relies on initListeners having run first. A single
 * purchase first submits an order through orderViewModel; once orderNo holds a value, the next pay
 * tap creates a cash order instead. The PayCallback methods then report the outcome for orderId
 * back through payViewModel. Fields are public so that those observer classes can read and update
 * the page state.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.util2.BackgroundColorRepository;

import app.databinding.PayEleBinding;
import app.ui.listener.PayEleBgTarget;
import app.ui.listener.PayEleDismissObserver;
import app.ui.listener.PayEleDismissObserver2;
import app.ui.listener.PayEleErrorObserver;
import app.ui.listener.PayEleErrorObserver2;
import app.ui.listener.PayEleErrorObserver3;
import app.ui.listener.PayEleErrorObserver4;
import app.ui.listener.PayEleLoadingObserver;
import app.ui.listener.PayEleObserver;
import app.ui.listener.PayEleProgressObserver;
import app.ui.listener.PayEleResultObserver;
import app.ui.listener.PayEleSpecObserver;
import app.ui.listener.PayEleStatusObserver;
import app.ui.listener.PayEleSuccessObserver;
import app.ui.listener.PayEleVipObserver;
import app.ui.listener.PayEleVipPriceTypeToken;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.HomeViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.ui.dialog.TwoButtonDialog;
import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.widget.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idphoto.FairLevel;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.model.event.OrderInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付 Activity
 */
public class PayEleActivity extends BaseActivity<PayEleBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, PayCallback {
    /**
     * All four stay null until initListeners runs; initView and the click handlers call into them
     * without checks.
     */
    public HomeViewModel photoViewModel;
    public OrderViewModel orderViewModel;
    public PayViewModel payViewModel;
    public AppViewModel userViewModel;
    /**
     * Holds "1" or "2"; selectPayType marks the matching option, and the value is sent with both
     * VIP and cash orders. The default "2" is selected in initView.
     */
    public String payType = "2";
    public int largeWidth;
    public int largeHeight;
    /**
     * Set in initView from whether the clothes extra is empty; when "1", refreshPriceView adds the
     * clothes price and the order description gains ",正装".
     */
    public String hasClothes = "1";
    /**
     * Recomputed on every onResume: "1" for a VIP user, otherwise "0". It is sent to submitOrder
     * and passed on to ExportActivity.
     */
    public String isColors = "0";
    /**
     * While empty, a single-purchase pay tap submits a new order; once it holds a value, the same
     * tap goes straight to saveEleImage.
     */
    public String orderNo;
    /**
     * onPayFailed, onPayCancel, onPaySuccess and queryOrderStatus all do nothing while this is
     * empty.
     */
    public String orderId;
    /**
     * Reset to 0 by onPaySuccess before the order status is queried.
     */
    public int clickState = 0;
    public String priceText;
    /**
     * The beauty values default to 0 and are only filled when fairLevelStr is non-empty.
     */
    public double faceLift = 0;
    public double skinWhite = 0;
    public double skinSmooth = 0;
    public double leftEyeEnlarge = 0;
    public double rightEyeEnlarge = 0;
    public double eyeLens = 0;
    public double mouthShape = 0;
    public BackgroundColorBean backgroundColor;
    public String colorName;
    public List<BackgroundColorBean> backgroundColorList = new ArrayList<>();
    /**
     * True means the pay button buys this photo. A VIP row tap sets it to false, and the
     * single-buy click case sets it back.
     */
    public boolean isSingleBuy = true;
    /**
     * initView overwrites this default with the intent extra, which is null when the extra is
     * missing; the "首页" checks then simply fail.
     */
    public String analyticsSource = "首页";

    /**
     * Copied from the tapped VipPriceBean in onItemClick and passed to createVipOrder; both stay
     * null until a row is tapped.
     */
    public String vipType;
    public String vipTime;
    public VipAdapter vipAdapter;
    /**
     * onItemClick indexes this list by adapter position, so it must stay the same list that was
     * handed to setNewData.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();

    /**
     * Defaults to -1 when the extra is missing, and that value is passed unchanged to
     * loadSpecDetails.
     */
    public int specId;
    public int pxWidth;
    public int pxHeight;
    public int dpi;
    /**
     * These start as "", but initView replaces them with getStringExtra results, which are null
     * for absent extras.
     */
    public String picId = "";
    public String clothes = "";
    public String fairLevelStr = "";
    public String sourceFile = "";
    public String sourceUrl = "";
    public String resUrl = "";
    public String listUrl = "";
    public String wmUrl = "";
    public String isExport = "0";
    public String specName = "";
    /**
     * refreshPriceView reads this without a null check, so it must be set before that method runs.
     */
    public SpecDetailsResponse specDetails;
    /**
     * The binding as its own type; the same object as binding.
     */
    public PayEleBinding bindingView;
    /**
     * The spec's width and height in mm, set by PayEleSpecObserver.
     */
    public int pendingCount;
    public int retryTimes;

    @Override
    public void exitActivity() {
        // The system exit path goes through the same confirmation dialog as the back key.
        showExitDialog();
    }

    @Override
    public PayEleBinding inflateBinding() {
        // Kept in bindingView so the rest of the class uses the typed binding.
        bindingView = PayEleBinding.inflate(getLayoutInflater());
        return bindingView;
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.title_pay_bottom));
        // Marks the default pay option before any extras are read.
        selectPayType(payType);

        // Reads the photo data passed by the previous screen; these values are later forwarded
        // unchanged to ExportActivity and the order calls.
        specId = getIntent().getIntExtra("spec_id", -1);
        pxWidth = getIntent().getIntExtra("px_width", 0);
        pxHeight = getIntent().getIntExtra("px_height", 0);
        picId = getIntent().getStringExtra("pic_id");
        clothes = getIntent().getStringExtra("clothes");
        sourceFile = getIntent().getStringExtra("source_file");
        sourceUrl = getIntent().getStringExtra("source_url");
        resUrl = getIntent().getStringExtra("res_url");
        listUrl = getIntent().getStringExtra("list_url");
        wmUrl = getIntent().getStringExtra("wm_url");
        fairLevelStr = getIntent().getStringExtra("fair_level_str");
        isExport = getIntent().getStringExtra("is_export");
        analyticsSource = getIntent().getStringExtra("analytics_source");
        // Reports which screen led here; a home-page source also gets its own event.
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("source", analyticsSource);
        MobclickAgent.onEventObject(BaseApplication.appContext, "enter_pay_source", map3);
        if ("首页".equals(analyticsSource)) {
            HashMap<String, Object> homegMap = new HashMap<>();
            homegMap.put("enter", "电子照支付页");
            MobclickAgent.onEventObject(BaseApplication.appContext, "home_page_enter_pay_page", homegMap);
        }

        if (!TextUtils.isEmpty(fairLevelStr)) {
            // Copies each beauty level out of the JSON carried in the fair_level_str extra.
            FairLevel fairLevel = new Gson().fromJson(fairLevelStr, FairLevel.class);
            leftEyeEnlarge = fairLevel.getLeyelarge();
            rightEyeEnlarge = fairLevel.getReyelarge();
            mouthShape = fairLevel.getMouthlarge();
            skinWhite = fairLevel.getSkinwhite();
            skinSmooth = fairLevel.getSkinsoft();
            eyeLens = fairLevel.getCoseye();
            faceLift = fairLevel.getFacelift();
        }
        // Only the first positive level in this fixed order is recorded. For example, faceLift 0,
        // skinWhite 0.3 and eyeLens 0.5 record only "美白".
        if (faceLift > 0) {
            //调瘦脸
            AnalyticsUtils.recordFeature("瘦脸");
        } else if (skinWhite > 0) {
            //调美白
            AnalyticsUtils.recordFeature("美白");
        } else if (skinSmooth > 0) {
            //调磨皮
            AnalyticsUtils.recordFeature("磨皮");
        } else if (leftEyeEnlarge > 0) {
            //调左眼大小
            AnalyticsUtils.recordFeature("左眼");
        } else if (rightEyeEnlarge > 0) {
            //调右眼大小
            AnalyticsUtils.recordFeature("右眼");
        } else if (eyeLens > 0) {
            //调美瞳
            AnalyticsUtils.recordFeature("美瞳");
        } else if (mouthShape > 0) {
            //调嘴巴
            AnalyticsUtils.recordFeature("嘴巴");
        }

        //背景颜色
        backgroundColor = BackgroundColorRepository.findBackgroundColorByKeyword(sourceUrl);
        // Uses the looked-up color directly, so the getColor_name call requires the lookup to
        // return a non-null bean.
        backgroundColorList.add(backgroundColor);
        colorName = backgroundColor.getColor_name();
        HashMap<String, Object> map = new HashMap<>();
        map.put("color_num", colorName);
        MobclickAgent.onEventObject(BaseApplication.appContext, "pay_ele_property_bg_color", map);
        // The image type label is derived from the same sourceUrl.
        bindingView.imageTypeView.setText(CommonUtils.getImageType(sourceUrl));

        // A non-empty clothes extra shows the clothes row and logs the chosen clothes; otherwise
        // the row is hidden and hasClothes becomes "0".
        if (!TextUtils.isEmpty(clothes)) {
            hasClothes = "1";
            bindingView.clothesView.setVisibility(View.VISIBLE);
            bindingView.clothesLabel.setVisibility(View.VISIBLE);
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("clothes", clothes);
            MobclickAgent.onEventObject(BaseApplication.appContext, "pay_ele_property_clothes", map1);
        } else {
            hasClothes = "0";
            bindingView.clothesView.setVisibility(View.GONE);
            bindingView.clothesLabel.setVisibility(View.GONE);
        }

        // A result URL loads straight into photoView. Otherwise the watermarked image is loaded as
        // a Bitmap into PayEleBgTarget, which receives this activity.
        if (!TextUtils.isEmpty(resUrl)) {
            Glide.with(context).load(resUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(bindingView.photoView);
        } else {
            Glide.with(context).asBitmap().load(wmUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new PayEleBgTarget(PayEleActivity.this));
        }

        bindingView.vipRecycler.setLayoutManager(new LinearLayoutManager(context));
        bindingView.vipRecycler.setHasFixedSize(true);
        // Rows are separated by a 3dp vertical gap converted to pixels.
        int height = AutoSizeUtils.dp2px(context, 3F);
        bindingView.vipRecycler.addItemDecoration(new SpaceItemDecoration(0, height));
        vipAdapter = new VipAdapter();
        bindingView.vipRecycler.setAdapter(vipAdapter);
        //显示会员充值价格
        AppBootUpResponse appConfig = PrefsUtils.getAppConfig(context);
        // A missing config or an empty jbviplist shows the load-error toast. A non-empty string
        // that parses to an empty list leaves the adapter empty with no toast.
        if (appConfig != null) {
            String jbviplist = appConfig.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                vipPriceList = new Gson().fromJson(jbviplist, new PayEleVipPriceTypeToken(this).getType());
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.showErrorToast(PayEleActivity.this, getResources().getString(R.string.error_load_vip));
            }
        } else {
            ToastUtils.showErrorToast(PayEleActivity.this, getResources().getString(R.string.error_load_vip));
        }
        String uid = PrefsUtils.getCreateTime(context);
        String vip = PrefsUtils.getVipType(context);
        // Requests VIP prices from the server as well; PayEleVipObserver receives the reply.
        userViewModel.loadVipPrices(PayEleActivity.this, uid, vip);
        showPermissionToast(true);
        // The spec details reply arrives in PayEleSpecObserver, and specDetails must be set from
        // it before pricing can work.
        photoViewModel.loadSpecDetails(PayEleActivity.this, specId, picId);
    }

    @Override
    public void initListeners() {
        // Each provider is scoped to this activity, so a recreated activity gets back the same
        // view model instances.
        photoViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        payViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        userViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // Each view model feeds three observers: one for its result, one for its error event and
        // one for its state event.
        photoViewModel.specDetails.observe(this, new PayEleSpecObserver(PayEleActivity.this));
        photoViewModel.errorEvent.observe(this, new PayEleErrorObserver2(PayEleActivity.this));
        photoViewModel.stateEvent.observe(this, new PayEleLoadingObserver(PayEleActivity.this));

        orderViewModel.submitResult.observe(this, new PayEleObserver(PayEleActivity.this));
        orderViewModel.errorEvent.observe(this, new PayEleErrorObserver(PayEleActivity.this));
        orderViewModel.stateEvent.observe(this, new PayEleDismissObserver2(PayEleActivity.this));

        payViewModel.cashOrderResult.observe(this, new PayEleResultObserver(PayEleActivity.this));
        payViewModel.orderStatusResult.observe(this, new PayEleStatusObserver(PayEleActivity.this));
        payViewModel.errorEvent.observe(this, new PayEleErrorObserver3(PayEleActivity.this));
        payViewModel.stateEvent.observe(this, new PayEleDismissObserver(PayEleActivity.this));

        userViewModel.userRichResponse.observe(this, new PayEleSuccessObserver(PayEleActivity.this));
        userViewModel.vipPrices.observe(this, new PayEleVipObserver(PayEleActivity.this));
        userViewModel.errorEvent.observe(this, new PayEleErrorObserver4(PayEleActivity.this));
        userViewModel.stateEvent.observe(this, new PayEleProgressObserver(PayEleActivity.this));
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the PayCallback methods only fire
        // while the page exists.
        EventBusHelper.getInstance(context).register(this);

        // Every listener is this activity; onClick dispatches on the view id.
        bindingView.payButton.setOnClickListener(this);
        bindingView.editButton.setOnClickListener(this);
        bindingView.vipLayout.setOnClickListener(this);
        bindingView.backButton.setOnClickListener(this);
        bindingView.cutoutButton.setOnClickListener(this);
        bindingView.alipayButton.setOnClickListener(this);
        bindingView.priceTip.setOnClickListener(this);
        bindingView.vipTipView.setOnClickListener(this);
        vipAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecking on every resume lets a VIP purchase made in OpenVipActivity hide the payment
        // options when the user returns.
        refreshPayLayout();
    }

    /**
     * 刷新状态
     */
    public final void refreshPayLayout() {
        boolean vip = PrefsUtils.isVip(context);
        // A VIP user sees no single-buy option, payment methods or refund info, and the pay button
        // is disabled.
        if (vip) {
            isColors = "1";
            bindingView.singleBuyCheck.setVisibility(View.GONE);
            bindingView.payButton.setEnabled(false);
            bindingView.wechatLayout.setVisibility(View.GONE);
            bindingView.alipayLayout.setVisibility(View.GONE);
            bindingView.cutoutButton.setVisibility(View.GONE);
            bindingView.refundLayout.setVisibility(View.GONE);
            bindingView.vipTipView.setVisibility(View.VISIBLE);
        } else {
            isColors = "0";
            bindingView.singleBuyCheck.setVisibility(View.VISIBLE);
            bindingView.payButton.setEnabled(true);
            bindingView.wechatLayout.setVisibility(View.VISIBLE);
            bindingView.alipayLayout.setVisibility(View.VISIBLE);
            bindingView.cutoutButton.setVisibility(View.VISIBLE);
            bindingView.refundLayout.setVisibility(View.VISIBLE);
            bindingView.vipTipView.setVisibility(View.GONE);
        }
    }

    /**
     * 选择支付方式
     */
    public final void selectPayType(String payType) {
        // Only "1" or "2" selects one option; any other value deselects both.
        bindingView.payType2Check.setSelected("2".equals(payType));
        bindingView.payType1Check.setSelected("1".equals(payType));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the dialog decides whether the page closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 显示退出弹窗
     */
    public final void showExitDialog() {
        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
        twoButtonDialog.title = getResources().getString(R.string.txt_tip);
        twoButtonDialog.message = getResources().getString(R.string.message_exit_current);
        twoButtonDialog.cancelText = getResources().getString(R.string.txt_cancel);
        twoButtonDialog.confirmText = getResources().getString(R.string.exit_edit);
        // Cancel leaves the page as it is; only confirm calls removeAndFinish.
        twoButtonDialog.setOnClickBottomListener(new TwoButtonDialog.ButtonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                removeAndFinish();
            }
        });
        twoButtonDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by raw resource ids.
        switch (v.getId()) {
            // These three ids share one path: open OpenVipActivity with this page as the source,
            // adding "enter" only for a home-page source.
            case 2131230910:
            case 2131231594:
            case 2131231621:
                Bundle bundle = new Bundle();
                bundle.putString("analytics_source", "电子照支付页");
                if ("首页".equals(analyticsSource)) {
                    bundle.putString("enter", "首页");
                }
                openActivityWithExtras(OpenVipActivity.class, bundle);

                HashMap<String, Object> map = new HashMap<>();
                map.put("button_name", "立即开通会员");
                MobclickAgent.onEventObject(BaseApplication.appContext, "pay_page_click", map);
                break;
            // Each of these two ids sets payType and refreshes the selection marks.
            case 2131230891:
                payType = "1";
                selectPayType(payType);
                break;
            case 2131230937:
                payType = "2";
                selectPayType(payType);
                break;
            // Returns to single purchase: hides the VIP price detail, clears every VIP row
            // selection and recomputes the photo price.
            case 2131230908:
                isSingleBuy = true;
                bindingView.priceDetailView.setVisibility(View.GONE);
                for (VipPriceBean bean : vipPriceList) {
                    bean.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                refreshPriceView();
                break;
            case 2131231570:
                // Logged-out users are sent to LoginActivity, and the return skips the analytics
                // event below.
                if (!PrefsUtils.isLoggedIn(PayEleActivity.this)) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // Forwards every photo field to ExportActivity, including the current isColors
                // value.
                Bundle bundleEdit = new Bundle();
                bundleEdit.putInt("spec_id", specId);
                bundleEdit.putString("spec_name", specName);
                bundleEdit.putString("pic_id", picId);
                bundleEdit.putInt("px_width", pxWidth);
                bundleEdit.putInt("px_height", pxHeight);
                bundleEdit.putInt("dpi", dpi);
                bundleEdit.putString("source_file", sourceFile);
                bundleEdit.putString("source_url", sourceUrl);
                bundleEdit.putString("res_url", resUrl);
                bundleEdit.putString("list_url", listUrl);
                bundleEdit.putString("wm_url", wmUrl);
                bundleEdit.putString("isColors", isColors);
                bundleEdit.putString("clothes", clothes);
                bundleEdit.putString("fair_level_str", fairLevelStr);
                bundleEdit.putString("is_export", isExport);
                bundleEdit.putString("analytics_source", "支付页");
                openActivityWithExtras(ExportActivity.class, bundleEdit);
                break;
            case 2131231635:
                if (!PrefsUtils.isLoggedIn(PayEleActivity.this)) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // Builds the description from the spec name and flags. For example, specName "S"
                // with clothes, no VIP and beauty settings gives "S,正装,美颜".
                if (isSingleBuy) {
                    if (TextUtils.isEmpty(orderNo)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(specName);
                        if ("1".equals(hasClothes)) {
                            sb.append(",正装");
                        }
                        if ("1".equals(isColors)) {
                            sb.append(",多背景");
                        }
                        if (!TextUtils.isEmpty(fairLevelStr)) {
                            sb.append(",美颜");
                        }
                        String description = sb.toString();
                        String isVip = PrefsUtils.getIsValidVip(context);
                        LoadingDialogUtils.show(PayEleActivity.this, getResources().getString(R.string.message_create_order));
                        // Shows the loading dialog first; the submit result goes to
                        // PayEleObserver.
                        orderViewModel.submitOrder(PayEleActivity.this, picId, "0", "01", hasClothes, isColors, "", description,
                                "保存电子照", isVip, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                    } else {
                        saveEleImage();
                    }
                } else {
                    // VIP purchase uses the period and type taken from the tapped row.
                    LoadingDialogUtils.show(PayEleActivity.this, getResources().getString(R.string.message_create_vip_order));
                    payViewModel.createVipOrder(PayEleActivity.this, vipType, "", payType, vipTime, "");
                }
                // Logged for every pay tap that passed the login check, whichever branch ran.
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("button_name", "立即支付");
                MobclickAgent.onEventObject(BaseApplication.appContext, "pay_page_click", map1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no payment callback reaches a destroyed page.
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Switches to VIP mode: the single-buy mark is cleared and the price detail is shown.
        isSingleBuy = false;
        bindingView.singleBuyCheck.setSelected(false);
        bindingView.priceDetailView.setVisibility(View.VISIBLE);
        VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
        vipTime = bean.getTime();
        vipType = bean.getViptype();
        // Exactly one row, the tapped position, ends up selected.
        for (int i = 0; i < vipPriceList.size(); i++) {
            if (i == position) {
                vipPriceList.get(i).setSelect(true);
            } else {
                vipPriceList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Shows the row's rmb text as the price without the two-decimal formatting that single
        // purchase uses.
        bindingView.priceView.setText(bean.getRmb());
        bindingView.priceTip.setText(getResources().getString(R.string.txt_open_vip_bottom));
        // Types "1" through "6" map to period labels; any other type records nothing.
        if ("1".equals(vipType)) {
            AnalyticsUtils.recordVipPeriod("包月");
        } else if ("2".equals(vipType)) {
            AnalyticsUtils.recordVipPeriod("包季");
        } else if ("3".equals(vipType)) {
            AnalyticsUtils.recordVipPeriod("包年");
        } else if ("4".equals(vipType)) {
            AnalyticsUtils.recordVipPeriod("终身");
        } else if ("5".equals(vipType)) {
            AnalyticsUtils.recordVipPeriod("超级");
        } else if ("6".equals(vipType)) {
            AnalyticsUtils.recordVipPeriod("包天");
        }
    }

    public final void refreshPriceView() {
        // Price is the photo price plus the clothes price when hasClothes is "1". For example,
        // picprice 20 and cloprice 5 give 25 before formatting; without clothes it stays 20.
        priceText = CommonUtils.formatTwoDecimals(specDetails.getPicprice() + (("1".equals(hasClothes)) ? specDetails.getCloprice() : 0));
        bindingView.priceView.setText(priceText);
        TextView currencyView = bindingView.currencyView;
        // The amount label gets a ¥ prefix on the same formatted text.
        currencyView.setText("¥" + priceText);
        bindingView.priceTip.setText(getResources().getString(R.string.txt_pay_bottom));
        bindingView.singleBuyCheck.setSelected(true);
    }

    public final void saveEleImage() {
        // The cash order is sent with priceText and orderNo, so refreshPriceView must have set the
        // price and an order must already exist.
        LoadingDialogUtils.show(PayEleActivity.this, getResources().getString(R.string.message_create_cash_order));
        payViewModel.createCashOrder(PayEleActivity.this, "2", payType, "11", priceText, "", orderNo, "保存电子照", "");
    }

    public final void jumpToMainTab() {
        Bundle bundle = new Bundle();
        // Opens MainActivity at tab position 2, then posts an OrderInfoEvent carrying orderNo on
        // the default EventBus.
        bundle.putInt("position", 2);
        openActivityWithExtras(MainActivity.class, bundle);
        OrderInfoEvent orderInfoEvent = new OrderInfoEvent("0", "01", orderNo);
        EventBus.getDefault().post(orderInfoEvent);
    }

    @Override
    public void onPayFailed() {
        // Reports status "2" for the order. Only a single purchase leaves for the main tab; a VIP
        // purchase stays on this page.
        if (!TextUtils.isEmpty(orderId)) {
            ToastUtils.showErrorToast(PayEleActivity.this, getResources().getString(R.string.error_wx_pay));
            payViewModel.updatePayStatus(PayEleActivity.this, orderId, "2");
            if (isSingleBuy) {
                jumpToMainTab();
            }
        }
    }

    @Override
    public void onPayCancel() {
        // Same as a failure, but reports status "20".
        if (!TextUtils.isEmpty(orderId)) {
            ToastUtils.showErrorToast(PayEleActivity.this, getResources().getString(R.string.error_ali_pay));
            payViewModel.updatePayStatus(PayEleActivity.this, orderId, "20");
            if (isSingleBuy) {
                jumpToMainTab();
            }
        }
    }

    @Override
    public void onPaySuccess() {
        // Success is confirmed by querying the order status rather than by this callback alone;
        // PayEleStatusObserver receives the reply.
        if (!TextUtils.isEmpty(orderId)) {
            clickState = 0;
            queryOrderStatus();
        }
    }

    public final void queryOrderStatus() {
        if (!TextUtils.isEmpty(orderId)) {
            // Shows the loading dialog before the query; payViewModel's state observer handles the
            // dismissal side.
            LoadingDialogUtils.show(PayEleActivity.this, getResources().getString(R.string.message_reload_order));
            payViewModel.queryOrderStatus(PayEleActivity.this, orderId);
        }
    }

    /**
     * Shows the loading dialog while user data is reloaded after a VIP purchase.
     */
    public void setLoading(boolean loading) {
        // Passes the flag straight to showPermissionToast, the same call initView makes with true.
        showPermissionToast(loading);
    }

}
