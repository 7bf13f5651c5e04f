/*
 * Shows one order's photo, its background colour, its price and the membership offers, and lets
 * the user copy the order number, save the photo or pay. initListeners creates the three view
 * models and observes their results. initView then fills the offer list from the cached app config
 * and asks for fresh prices and the order detail. Each listener object gets this activity, and the
 * public fields and final methods are what those objects can read and call. Saving goes from
 * onClick to processBackground, then to a background save task; paying goes from onClick to a cash
 * or VIP order, then to the PayCallback methods.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.util2.BackgroundColorRepository;

import app.databinding.ActivityOrderEleBgBinding;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.ui.dialog.ConfirmDialog;
import app.ui.listener.ErrorMessageObserver;
import app.ui.listener.LoadingDoneObserver;
import app.ui.listener.OrderEleBgCallback;
import app.ui.listener.OrderEleBgDetailsObserver;
import app.ui.listener.OrderEleBgErrorConsumer;
import app.ui.listener.OrderEleBgErrorObserver;
import app.ui.listener.OrderEleBgErrorObserver2;
import app.ui.listener.OrderEleBgItemClickListener;
import app.ui.listener.OrderEleBgLoadingObserver;
import app.ui.listener.OrderEleBgObserver;
import app.ui.listener.OrderEleBgObserver2;
import app.ui.listener.OrderEleBgObserver3;
import app.ui.listener.OrderEleBgPayObserver;
import app.ui.listener.OrderEleBgSaveTask;
import app.ui.listener.OrderEleBgStatusObserver;
import app.ui.listener.OrderEleBgVipPriceToken;
import app.ui.listener.OrderEleBgVipPricesObserver;
import app.ui.listener.UserRichObserver2;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;
import app.widget.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 【订单模块】电子照页面
 * 预览证件照，支持保存电子照，以及支付
 */
public class OrderEleBgActivity extends BaseActivity implements View.OnClickListener, PayCallback {
    /**
     * Product sent with a VIP order from the pay button. It is not assigned in this class.
     */
    public String productId;
    /**
     * VIP type sent with a VIP order when isSelected is false. It is not assigned in this class.
     */
    public String selectedVipType;
    /**
     * Current pay option, "1" or "2". initView marks option "2" through selectTab, and the two
     * option clicks switch it.
     */
    public String payType = "2";
    public OrderViewModel orderViewModel;
    public PayViewModel payViewModel;
    public String orderId;
    public String baseVipProgram;
    public String vipProgram;
    /**
     * Only "1" makes refreshPrices add vipProgram to the base price and show the discount group.
     * Any other value, including this default "0", charges the base price alone.
     */
    public String colorsFlag = "0";
    /**
     * Amount string built by refreshPrices and sent with the cash order. It stays null until
     * refreshPrices has run.
     */
    public String payAmount;
    /**
     * Payment order number. The three pay callbacks do nothing while it is null or empty.
     */
    public String alipayOrderNo;
    /**
     * Reset to 0 by onPaySuccess before the status query starts. Nothing else in this class reads
     * it.
     */
    public int retryCount = 0;
    public AppViewModel appViewModel;
    /**
     * Replaced by the list parsed in initView. The single-buy click clears the selection on every
     * entry of whatever list this holds.
     */
    public List<VipPriceBean> vipList = new ArrayList<>();
    public VipAdapter vipAdapter;
    /**
     * True means the pay button creates a cash order for this photo, and false means it creates a
     * VIP order. refreshPrices mirrors it on checkIcon.
     */
    public boolean isSelected = true;
    public String vipStatus; // VIP状态："1"-是VIP
    /**
     * Holds the save subscription from processBackground so that onDestroy can dispose it.
     */
    public Disposable disposable;
    /**
     * Name used by processBackground to look up the background colour to paint.
     */
    public String colorName;
    public String backgroundColorId;
    /**
     * Colour shown as a swatch by initColorViews, which needs it to be non-null.
     */
    public BackgroundColorBean selectedBgColor;
    /**
     * Source of the photo; export reads its extension and loads it through Glide.
     */
    public String imageUrl;
    public String mode;
    public int count;
    /**
     * Time stamp for the file name, set on each export just before the save task starts.
     */
    public String file_time_str;
    /**
     * Extension taken from imageUrl on each export.
     */
    public String file_extension;
    /**
     * Output folder; the export click creates it if it does not exist.
     */
    public String picture_root_dir = FileUtils.picturesPath;
    /**
     * Working folder, created together with the output folder.
     */
    public String temp_root_dir = FileUtils.tempPath;
    public int startPage;
    public List<BackgroundColorBean> bgColorList = new ArrayList<>();
    public static final int START_TAG = 0;
    /**
     * Replaced in initView by the intent extra. getStringExtra returns null when the extra is
     * absent, so this default does not survive even then.
     */
    public String analytics_source = "首页";
    // 订单详情（OrderEleBgDetailsObserver 写入）
    public String resBgColor; // 订单的背景色列表 JSON
    public int pxWidth;
    public int pxHeight;
    public String userId;
    public String userName;
    /**
     * Path of the first file the last save wrote (set by OrderEleBgSaveTask).
     */
    public String savedPath;

    //=============================================
    //  Activity生命周期与View初始化
    //=============================================

    /**
     * 创建ViewBinding
     */
    @Override
    public ViewBinding inflateBinding() {
        // Inflates the layout without a parent and without attaching it. The root is later cast to
        // LinearLayout, so the layout's top view must be one.
        View view = getLayoutInflater().inflate(2131427375, null, false);
        // id always holds the view being looked up. When a lookup fails, the loop stops and id
        // names that view in the exception below.
        int id = 2131230859;
        // Each lookup is nested inside the success of the one before. The binding is built only
        // when every required view is found, and the first missing one stops the chain.
        TextView downloadButton = (TextView) view.findViewById(2131230859);
        if (downloadButton != null) {
            id = 2131230860;
            TextView payButton = (TextView) view.findViewById(2131230860);
            if (payButton != null) {
                id = 2131230891;
                ConstraintLayout option1Layout = (ConstraintLayout) view.findViewById(2131230891);
                if (option1Layout != null) {
                    id = 2131230902;
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) view.findViewById(2131230902);
                    if (constraintLayout1 != null) {
                        id = 2131230907;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(2131230907);
                        if (constraintLayout2 != null) {
                            id = 2131230908;
                            ConstraintLayout noDiscountOption = (ConstraintLayout) view.findViewById(2131230908);
                            if (noDiscountOption != null) {
                                id = 2131230910;
                                ConstraintLayout openVipButton = (ConstraintLayout) view.findViewById(2131230910);
                                if (openVipButton != null) {
                                    id = 2131230915;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(2131230915);
                                    if (constraintLayout3 != null) {
                                        id = 2131230937;
                                        ConstraintLayout option2Layout = (ConstraintLayout) view.findViewById(2131230937);
                                        if (option2Layout != null) {
                                            id = 2131231049;
                                            Group group1 = (Group) view.findViewById(2131231049);
                                            if (group1 != null) {
                                                id = 2131231056;
                                                Group group2 = (Group) view.findViewById(2131231056);
                                                if (group2 != null) {
                                                    id = 2131231092;
                                                    ImageView imageView1 = (ImageView) view.findViewById(2131231092);
                                                    if (imageView1 != null) {
                                                        id = 2131231093;
                                                        ImageView imageView2 = (ImageView) view.findViewById(2131231093);
                                                        if (imageView2 != null) {
                                                            id = 2131231148;
                                                            ImageView imageView3 = (ImageView) view.findViewById(2131231148);
                                                            if (imageView3 != null) {
                                                                id = 2131231177;
                                                                ImageView imageView4 = (ImageView) view.findViewById(2131231177);
                                                                if (imageView4 != null) {
                                                                    id = 2131231179;
                                                                    ImageView imageView5 = (ImageView) view.findViewById(2131231179);
                                                                    if (imageView5 != null) {
                                                                        id = 2131231181;
                                                                        ImageView imageView6 = (ImageView) view.findViewById(2131231181);
                                                                        if (imageView6 != null) {
                                                                            id = 2131231182;
                                                                            ImageView imageView7 = (ImageView) view.findViewById(2131231182);
                                                                            if (imageView7 != null) {
                                                                                id = 2131231326;
                                                                                RecyclerView vipList = (RecyclerView) view.findViewById(2131231326);
                                                                                if (vipList != null) {
                                                                                    id = 2131231449;
                                                                                    TextView textView1 = (TextView) view.findViewById(2131231449);
                                                                                    if (textView1 != null) {
                                                                                        id = 2131231450;
                                                                                        TextView textView2 = (TextView) view.findViewById(2131231450);
                                                                                        if (textView2 != null) {
                                                                                            id = 2131231486;
                                                                                            TextView textView3 = (TextView) view.findViewById(2131231486);
                                                                                            if (textView3 != null) {
                                                                                                id = 2131231488;
                                                                                                TextView textView4 = (TextView) view.findViewById(2131231488);
                                                                                                if (textView4 != null) {
                                                                                                id = 2131231489;
                                                                                                TextView textView5 = (TextView) view.findViewById(2131231489);
                                                                                                if (textView5 != null) {
                                                                                                id = 2131231498;
                                                                                                TextView textView6 = (TextView) view.findViewById(2131231498);
                                                                                                if (textView6 != null) {
                                                                                                id = 2131231510;
                                                                                                TextView textView7 = (TextView) view.findViewById(2131231510);
                                                                                                if (textView7 != null) {
                                                                                                id = 2131231538;
                                                                                                TextView copyOrderButton = (TextView) view.findViewById(2131231538);
                                                                                                if (copyOrderButton != null) {
                                                                                                id = 2131231552;
                                                                                                TextView textView8 = (TextView) view.findViewById(2131231552);
                                                                                                if (textView8 != null) {
                                                                                                id = 2131231568;
                                                                                                TextView textView9 = (TextView) view.findViewById(2131231568);
                                                                                                if (textView9 != null) {
                                                                                                id = 2131231621;
                                                                                                TextView openVipText = (TextView) view.findViewById(2131231621);
                                                                                                if (openVipText != null) {
                                                                                                id = 2131231625;
                                                                                                TextView textView10 = (TextView) view.findViewById(2131231625);
                                                                                                if (textView10 != null) {
                                                                                                id = 2131231627;
                                                                                                TextView textView11 = (TextView) view.findViewById(2131231627);
                                                                                                if (textView11 != null) {
                                                                                                id = 2131231637;
                                                                                                TextView textView12 = (TextView) view.findViewById(2131231637);
                                                                                                if (textView12 != null) {
                                                                                                id = 2131231681;
                                                                                                TextView textView13 = (TextView) view.findViewById(2131231681);
                                                                                                if (textView13 != null) {
                                                                                                id = 2131231682;
                                                                                                TextView textView14 = (TextView) view.findViewById(2131231682);
                                                                                                if (textView14 != null) {
                                                                                                id = 2131231683;
                                                                                                TextView textView15 = (TextView) view.findViewById(2131231683);
                                                                                                if (textView15 != null) {
                                                                                                id = 2131231690;
                                                                                                TextView textView16 = (TextView) view.findViewById(2131231690);
                                                                                                if (textView16 != null) {
                                                                                                id = 2131231700;
                                                                                                TextView textView17 = (TextView) view.findViewById(2131231700);
                                                                                                if (textView17 != null) {
                                                                                                id = 2131231712;
                                                                                                TextView textView18 = (TextView) view.findViewById(2131231712);
                                                                                                if (textView18 != null) {
                                                                                                id = 2131231714;
                                                                                                TextView textView19 = (TextView) view.findViewById(2131231714);
                                                                                                if (textView19 != null) {
                                                                                                id = 2131231730;
                                                                                                TextView textView20 = (TextView) view.findViewById(2131231730);
                                                                                                if (textView20 != null) {
                                                                                                id = 2131231734;
                                                                                                TextView textView21 = (TextView) view.findViewById(2131231734);
                                                                                                if (textView21 != null) {
                                                                                                id = 2131231735;
                                                                                                TextView textView22 = (TextView) view.findViewById(2131231735);
                                                                                                if (textView22 != null) {
                                                                                                id = 2131231754;
                                                                                                TextView textView23 = (TextView) view.findViewById(2131231754);
                                                                                                if (textView23 != null) {
                                                                                                id = 2131231782;
                                                                                                View lineView1 = view.findViewById(2131231782);
                                                                                                if (lineView1 != null) {
                                                                                                id = 2131231783;
                                                                                                View lineView2 = view.findViewById(2131231783);
                                                                                                if (lineView2 != null) {
                                                                                                // The arguments follow the binding constructor's
                                                                                                // order, so adding or moving a view means changing
                                                                                                // both this call and the chain above in step.
                                                                                                return new ActivityOrderEleBgBinding((LinearLayout) view, downloadButton,
                                                                                                        payButton, option1Layout, constraintLayout1, constraintLayout2,
                                                                                                        noDiscountOption, openVipButton, constraintLayout3, option2Layout,
                                                                                                        group1, group2, imageView1, imageView2, imageView3,
                                                                                                        imageView4, imageView5, imageView6, imageView7, vipList,
                                                                                                        textView1, textView2, textView3, textView4, textView5,
                                                                                                        textView6, textView7, copyOrderButton, textView8, textView9,
                                                                                                        openVipText, textView10, textView11, textView12, textView13,
                                                                                                        textView14, textView15, textView16, textView17, textView18,
                                                                                                        textView19, textView20, textView21, textView22, textView23,
                                                                                                        lineView1, lineView2);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id is the last one assigned, so the message
        // names the view that was missing rather than a later one.
        String resourceName = view.getResources().getResourceName(id);
        // Missing views fail fast here rather than surfacing later as nulls in the click or
        // refresh code.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化视图
     * 设置标题、初始化RecyclerView、检查VIP价格列表并拉取最新VIP权益
     */
    @Override
    public void initView() {
        // Title for the toolbar, taken from a string resource.
        setupToolbar(getResources().getString(2131689851));
        // Order whose detail is requested below. It is also what the copy button copies and what
        // the cash order pays for.
        orderId = getIntent().getStringExtra("order_id");
        analytics_source = getIntent().getStringExtra("analytics_source");
        //初始化要展示的VIP列表
        ((ActivityOrderEleBgBinding) binding).vipList.setLayoutManager(new LinearLayoutManager(context));
        //固定了recyclerview的尺寸
        ((ActivityOrderEleBgBinding) binding).vipList.setHasFixedSize(true);
        //设置item之间间隔样式
        ((ActivityOrderEleBgBinding) binding).vipList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3.0F)));
        // The adapter starts empty and is filled below from the cached config, if there is one.
        vipAdapter = new VipAdapter();
        ((ActivityOrderEleBgBinding) binding).vipList.setAdapter(vipAdapter);
        // Shows the default pay option before any click has happened; with "2" only option2Check
        // is selected.
        selectTab(payType);
        // Cached startup config. When it or its list string is missing, a toast shows and the
        // offer list stays empty until fresh prices arrive.
        AppBootUpResponse appConfig = PrefsUtils.getAppConfig(context);
        if (appConfig != null) {
            String jbviplist = appConfig.getJbviplist();

            //加载VIP价格信息
            if (!TextUtils.isEmpty(jbviplist)) {
                Gson gson = new Gson();
                // The type token gives Gson the element type of the list. The result replaces the
                // vipList field, so later clicks act on these parsed objects.
                vipList = gson.fromJson(jbviplist, new OrderEleBgVipPriceToken(this).getType());
                // Only a non-empty result is handed to the adapter; an empty or null parse leaves
                // the adapter as it was.
                if (vipList != null && vipList.size() > 0) {
                    vipAdapter.setNewData(vipList);
                }
            } else {
                ToastUtils.show(this, getResources().getString(2131690083));
            }
        } else {
            ToastUtils.show(this, getResources().getString(2131690083));
        }

        // 调用API获取最新数据
        String oauthCode = PrefsUtils.getCreateTime(context);
        String vip_info = PrefsUtils.getVipType(context);
        // appViewModel is assigned only in initListeners, so that method must have run before this
        // line. The result arrives through the vipPrices observer.
        appViewModel.loadVipPrices(this, oauthCode, vip_info);
        // Runs after the offer list is set up; the detail result reaches the orderDetailResult
        // observer registered in initListeners.
        requestOrderDetail();
    }

    /**
     * 初始化数据
     * 注册事件监听，设置按钮点击监听
     */
    @Override
    public void initData() {
        // Registers with the event helper; onDestroy unregisters with the same instance, so the
        // two calls stay paired.
        EventBusHelper.getInstance(context).register(this);
        ((ActivityOrderEleBgBinding) binding).openVipButton.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).bottomBar.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).option2Layout.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).noDiscountOption.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).refreshButton.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).copyOrderButton.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).payButton.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).backButton.setOnClickListener(this);
        //添加item点击事件监听
        vipAdapter.setOnItemClickListener(new OrderEleBgItemClickListener(this));
    }

    //=============================================
    //  ViewModel绑定与网络结果回调
    //=============================================

    /**
     * 初始化Listeners
     * 创建和绑定ViewModel，注册网络请求结果观察者
     */
    @Override
    public void initListeners() {
        // 初始化ViewModel
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        // NewInstanceFactory builds each view model through its no-argument constructor. A
        // provider scoped to this activity returns the same instance for the same class for as
        // long as the activity lives.
        appViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        payViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // 观察网络请求结果
        orderViewModel.orderDetailResult.observe(this, new OrderEleBgDetailsObserver(this));
        // Each observer is tied to this activity's lifecycle, so it gets results only while the
        // activity is started and is removed on destroy.
        orderViewModel.saveResult.observe(this, new OrderEleBgObserver2(this));
        orderViewModel.errorMessage.observe(this, new OrderEleBgErrorObserver(this));
        orderViewModel.loadingState.observe(this, new OrderEleBgObserver3(this));
        // The fresh prices requested in initView arrive here.
        appViewModel.vipPrices.observe(this, new OrderEleBgVipPricesObserver(this));
        appViewModel.userRichResponse.observe(this, new UserRichObserver2(this));
        appViewModel.errorMessage.observe(this, new OrderEleBgErrorObserver2(this));
        appViewModel.loadingState.observe(this, new OrderEleBgLoadingObserver(this));
        // The order created by the pay button arrives here.
        payViewModel.cashOrderResult.observe(this, new OrderEleBgPayObserver(this));
        // The answer to the status query started in onPaySuccess arrives here.
        payViewModel.orderStatusResult.observe(this, new OrderEleBgStatusObserver(this));
        payViewModel.errorMessage.observe(this, new ErrorMessageObserver(this));
        payViewModel.loadingState.observe(this, new OrderEleBgObserver(this));
    }

    //=============================================
    //  页面生命周期回调
    //=============================================

    /**
     * 页面销毁时 释放订阅并注销监听
     */
    @Override
    public void onDestroy() {
        // Stops a save that is still running, so its result never reaches a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Unregisters before super.onDestroy, matching the register call in initData.
        EventBusHelper.getInstance(context).unregister(this); // 注销监听
        super.onDestroy();
    }

    //=============================================
    //  页面生命周期回调
    //=============================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first; only request 400 is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        // 400 is the request code used when the VIP page is opened from onClick. A cancelled
        // return leaves the page as it was.
        if (requestCode == 400 && resultCode == RESULT_OK) {
            // 开通VIP返回后刷新界面
            refreshVipViews();
            // The VIP views are redrawn first, then the prices with the current isSelected and
            // flag.
            refreshPrices();
        }
    }

    /**
     * One listener serves every clickable view; the view's id picks the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // VIP相关点击处理
            case R.id.layout_vip:
            // Both ids open the VIP page with request code 400, so onActivityResult refreshes the
            // page when the user comes back with RESULT_OK.
            case R.id.open_vip_text:
                // 跳转到开通VIP页面
                Bundle bundle = new Bundle();
                // Tells the VIP page which page the user came from.
                bundle.putString("analytics_source", "订单");
                openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
                break;
            // 选择支付方式1
            case R.id.layout_alipay:
                // The field and the check marks are changed together, so the order created next
                // uses the option that is shown.
                this.payType = "1";
                selectTab("1");
                break;
            // 不开通VIP，仅支付电子照
            case R.id.layout_single_buy:
                // Going back to the single purchase sets the cash-order mode, hides the discount
                // hint and deselects every offer.
                isSelected = true;
                ((ActivityOrderEleBgBinding) binding).discountHint.setVisibility(View.GONE);
                for (VipPriceBean vipPriceBean : vipList) {
                    vipPriceBean.setSelect(false);
                }
                // Redraws all rows, because any row may have changed its selected state.
                vipAdapter.notifyDataSetChanged();
                // Redraws the check icon and the amount for the single purchase.
                refreshPrices();
                break;
            // 保存电子照
            case R.id.btn_export:
                // Both folders are created before the save task runs, because that task writes
                // files into them.
                if (!FileUtils.fileExists(picture_root_dir)) {
                    FileUtils.createDirectory(picture_root_dir);
                }
                if (!FileUtils.fileExists(temp_root_dir)) {
                    FileUtils.createDirectory(temp_root_dir);
                }
                // 获取图片后缀
                file_extension = CommonUtils.getImageExtension(this.imageUrl);
                file_time_str = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);

                // The dialog opened here is closed by onLoadFailed if the image cannot be loaded.
                LoadingDialogUtils.show(this, getResources().getString(2131689751));
                // true sends the processed bitmap to the save task rather than to the preview.
                processBackground(this.imageUrl, true);
                break;
            case R.id.btn_pay:
                // isSelected picks the order type: a cash order for this photo, or a VIP order for
                // the chosen offer.
                if (isSelected) {
                    // 保存电子照的支付订单
                    LoadingDialogUtils.show(this, getResources().getString(2131689759));
                    // The cash order pays payAmount against orderId. payAmount must have been set
                    // by refreshPrices first, or the amount sent is null.
                    payViewModel.createCashOrder(
                            this,
                            "2",
                            payType,    // 支付类型
                            "11",
                            payAmount,   // 订单金额
                            "",
                            orderId, // 订单ID
                            "保存电子照",
                            ""
                    );
                } else {
                    // 开通VIP的支付订单
                    LoadingDialogUtils.show(this, getResources().getString(2131689757));
                    // The VIP order uses selectedVipType and productId with the current pay
                    // option; it does not send payAmount.
                    payViewModel.createVipOrder(
                            this,
                            selectedVipType,
                            "",
                            payType,
                            productId,
                            ""
                    );
                }
                break;
            case R.id.layout_wechat:
                // Switches back to option "2", the same value set at start.
                this.payType = "2";
                selectTab(payType);
                break;
            case R.id.copyOrderButton:
                // The toast depends on whether the copy worked, so a failed copy is reported too.
                if (CommonUtils.copyToClipboard(this, this.orderId)) {
                    ToastUtils.show(this, getResources().getString(2131690037));
                } else {
                    ToastUtils.show(this, getResources().getString(2131690036));
                }
                break;
            default:
                break;
        }
    }

    //=============================================
    //  业务方法 (初始化/状态刷新/处理)
    //=============================================

    /**
     * 按所选背景色处理图片，保存或显示预览
     */
    public final void processBackground(String imageUrl, boolean isSave) {
        // The colour is looked up once, before the load starts, so changing colorName during the
        // load has no effect on this call.
        BackgroundColorBean backgroundBean = BackgroundColorRepository.findBackgroundColorByName(colorName);
        // RESOURCE caches the decoded image rather than the original download.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 加入缓存
                .into(new CustomTarget<Bitmap>() {
                    // Glide delivers the bitmap on the main thread, so the background replacement
                    // below runs there before any save work moves off it.
                    @Override
                    public void onResourceReady(@NonNull Bitmap sourceBitmap, @Nullable Transition<? super Bitmap> transition) {
                        // 处理图片
                        Bitmap processedBitmap = BitmapUtils.replaceBackground(sourceBitmap, backgroundBean.getStart_color(), backgroundBean.getEnc_color());
                        // In save mode the file writing runs on an io thread, and both the done
                        // and the error handlers run back on the main thread.
                        if (isSave) {
                            // The task gets both bitmaps, the processed one and the source.
                            OrderEleBgSaveTask saveTask = new OrderEleBgSaveTask(OrderEleBgActivity.this, processedBitmap, sourceBitmap);
                            // Storing the subscription lets onDestroy stop a save that is still
                            // running.
                            OrderEleBgActivity.this.disposable = Observable.create(saveTask)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new LoadingDoneObserver(OrderEleBgActivity.this), new OrderEleBgErrorConsumer(OrderEleBgActivity.this));
                        } else {
                            ((ActivityOrderEleBgBinding) binding).previewImage.setImageBitmap(processedBitmap);
                        }
                    }

                    // A failed load only closes the dialog; the user sees no other message from
                    // this code.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Only the save path opened the dialog, in the export click, so only it
                        // closes one here.
                        if (isSave) {
                            LoadingDialogUtils.dismiss();
                        }
                    }

                    // This target keeps no bitmap of its own, so it has nothing to release when
                    // the load is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 获取订单详情
     */
    public final void requestOrderDetail() {
        // Called from initView and from loadOrderDetails, so a repeated call requests the same
        // order again.
        showPermissionToast(true);
        // Uses orderId from the intent; the answer reaches the orderDetailResult observer.
        orderViewModel.loadOrderDetail(this, orderId);
    }

    /**
     * 刷新价格显示并更新UI
     * 根据当前的payAmount和discountFlag显示对应的价格信息和折扣信息
     */
    public final void refreshPrices() {
        ((ActivityOrderEleBgBinding) binding).checkIcon.setSelected(isSelected);
        // With colorsFlag "1" the total is baseVipProgram plus vipProgram. For example, "5" and
        // "10" give "15.0", because String.valueOf prints the double. Both strings must parse as
        // numbers or parseDouble throws.
        if ("1".equals(this.colorsFlag)) {
            // With flag "1" both price strings come from initPriceViews; a null or non-numeric
            // value throws here.
            double originalPrice = Double.parseDouble(baseVipProgram);
            double extraPrice = Double.parseDouble(vipProgram);
            payAmount = String.valueOf(originalPrice + extraPrice);
            // 显示优惠信息
            ((ActivityOrderEleBgBinding) binding).discountGroup.setVisibility(View.VISIBLE);
            // 更新价格显示
            ((ActivityOrderEleBgBinding) binding).originalPriceHint.setText("¥" + vipProgram);
        } else {
            // Without flag "1" the base string is used as it is. For example, "5" shows "¥5",
            // while flag "1" with "5" and "10" shows "¥15.0".
            payAmount = baseVipProgram;
            // 隐藏优惠区域
            ((ActivityOrderEleBgBinding) binding).discountGroup.setVisibility(View.GONE);
        }

        // 更新应付金额
        ((ActivityOrderEleBgBinding) binding).priceText.setText("¥" + payAmount);
        // 实付金额
        ((ActivityOrderEleBgBinding) binding).totalHint.setText(payAmount);
        // The format string gets the amount as its argument, so the hint shows the same figure as
        // the price text.
        String totalSavingsText = String.format(getResources().getString(2131689929), payAmount);
        ((ActivityOrderEleBgBinding) binding).discountHint.setText(totalSavingsText);
        // 底部按钮文本
        ((ActivityOrderEleBgBinding) binding).payButton.setText(getResources().getString(2131689873));
    }

    /**
     * 根据VIP状态刷新VIP相关元素的显示
     * 切换到VIP或非VIP状态的UI变化
     */
    public final void refreshVipViews() {
        // Either source is enough: the VIP flag in prefs, or vipStatus equal to "1". Both branches
        // set the same six views to opposite states, so calling this again and again is harmless.
        if (PrefsUtils.isVip(context) || "1".equals(vipStatus)) {
            // 此用户是VIP
            ((ActivityOrderEleBgBinding) binding).checkIcon.setVisibility(View.GONE);
            ((ActivityOrderEleBgBinding) binding).bottomBar.setEnabled(false);
            ((ActivityOrderEleBgBinding) binding).vipLayout.setVisibility(View.GONE);
            ((ActivityOrderEleBgBinding) binding).vipGroup.setVisibility(View.GONE);
            ((ActivityOrderEleBgBinding) binding).loginIcon.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).payTypeText.setVisibility(View.GONE);
        } else {
            // 非VIP
            ((ActivityOrderEleBgBinding) binding).checkIcon.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).bottomBar.setEnabled(true);
            ((ActivityOrderEleBgBinding) binding).vipLayout.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).vipGroup.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).loginIcon.setVisibility(View.GONE);
            ((ActivityOrderEleBgBinding) binding).payTypeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择支付方式，更新UI显示
     * 切换两种支付选项的选中状态
     */
    public final void selectTab(String payType) {
        ((ActivityOrderEleBgBinding) binding).option2Check.setSelected("2".equals(payType));
        ((ActivityOrderEleBgBinding) binding).option1Check.setSelected("1".equals(payType));
    }

    /**
     * Shows the order's background colour (picked in OrderEleBgDetailsObserver) as a swatch.
     */
    public final void initColorViews() {
        // Reads the colour that selectedBgColor holds at call time, so that field must be set
        // first.
        TextView colorText = ((ActivityOrderEleBgBinding) binding).colorText;
        // The text is cleared so that only the colour shows in the swatch.
        colorText.setText("");
        // The minimum size keeps the swatch visible when it has no text. The colour's alpha is
        // forced to opaque, so 0x00FF0000 becomes 0xFFFF0000.
        colorText.setMinWidth(AutoSizeUtils.dp2px(context, 40));
        colorText.setMinHeight(AutoSizeUtils.dp2px(context, 16));
        // The colours of the stored list are plain RGB, so the alpha is added here.
        colorText.setBackgroundColor(0xFF000000 | selectedBgColor.getStart_color());
    }

    /**
     * Reads the tool prices (background change, and the extra price for every colour), then shows
     * the price and VIP views for the loaded order.
     */
    public final void initPriceViews() {
        // Both prices are read before refreshPrices, which parses them when colorsFlag is "1".
        baseVipProgram = PrefsUtils.getModifyBgPrice(context);
        vipProgram = PrefsUtils.getSixColorPrice(context);
        // The VIP views are drawn first, then the prices for the current selection.
        refreshVipViews();
        refreshPrices();
    }

    /**
     * Shows (true) or closes (false) the loading dialog while the membership data is fetched
     * again.
     */
    public final void showLoading(boolean loading) {
        // Shares the single dialog of LoadingDialogUtils with the save and pay paths, so a false
        // call closes whichever of them is open.
        if (loading) {
            LoadingDialogUtils.show(this, getResources().getString(2131689760));
        } else {
            LoadingDialogUtils.dismiss();
        }
    }

    /**
     * Called once the membership data is stored again (UserRichObserver2): the page is redrawn as
     * after opening VIP from OpenVipActivity.
     */
    public final void refreshData() {
        // Same two refreshes, in the same order, as the RESULT_OK branch of onActivityResult.
        refreshVipViews();
        refreshPrices();
    }

    /**
     * Called when the save task has written every file: tells the user where they went.
     */
    public final void reloadData() {
        // Shows the dialog that reports where the saved files went.
        showConfirmDialog();
    }

    /**
     * Asks for the order detail again, the same request that initView makes.
     */
    public final void loadOrderDetails() {
        requestOrderDetail();
    }

    /**
     * Redraws only the VIP views; the prices are left as they are.
     */
    public final void updateUploadVisibility() {
        refreshVipViews();
    }

    /**
     * 显示确认对话框
     */
    public final void showConfirmDialog() {
        // Title, content and button text are set before show, so the dialog is drawn with them.
        ConfirmDialog customDialog = new ConfirmDialog(context);
        customDialog.titleText = getResources().getString(2131690043);
        customDialog.contentText = getResources().getString(2131690029);
        customDialog.confirmText = getResources().getString(2131690131);
        // Uses the callback's shared instance rather than a new listener for each dialog.
        customDialog.setOnClickBottomListener(OrderEleBgCallback.INSTANCE);
        customDialog.show();
    }

    /**
     * 微信支付回调实现
     */
    @Override
    public void onPayCancel() {
        // An empty order number means no payment order exists, so nothing is reported and the
        // status stays unchanged.
        if (!TextUtils.isEmpty(this.alipayOrderNo)) {
            ToastUtils.show(this, getResources().getString(2131690088));
            // Marks the order with status "20" after a cancel.
            payViewModel.updatePayStatus(this, this.alipayOrderNo, "20");
        }
    }

    /**
     * 支付宝支付回调实现
     */
    @Override
    public void onPayFailed() {
        // Same guard as for a cancel, but the status sent is "2".
        if (!TextUtils.isEmpty(this.alipayOrderNo)) {
            ToastUtils.show(this, getResources().getString(2131690089));
            payViewModel.updatePayStatus(this, this.alipayOrderNo, "2");
        }
    }

    @Override
    public void onPaySuccess() {
        // Resets the retry count and shows the loading dialog, then asks for the real order
        // status; the result goes to the orderStatusResult observer.
        if (!TextUtils.isEmpty(this.alipayOrderNo)) {
            retryCount = 0;
            LoadingDialogUtils.show(this, getResources().getString(2131689760));
            payViewModel.queryOrderStatus(this, this.alipayOrderNo);
        }
    }

}
