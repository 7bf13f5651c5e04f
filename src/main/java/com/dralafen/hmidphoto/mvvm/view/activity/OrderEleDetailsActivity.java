/*
 * Shows one order's details and lets the user pay to save it, either at the order's own price or
 * by buying a VIP plan picked from a list. inflateBinding builds the view binding. initListeners
 * creates three activity-scoped ViewModels and attaches an observer to each result, error and
 * dismissLoading stream; every observer is constructed with this activity. initView reads the
 * order id from the Intent, fills the VIP list from the stored app config, and requests VIP prices
 * and the order detail. initData wires the clicks and registers this PayCallback with
 * EventBusHelper, which onDestroy undoes; the pay callbacks then act on orderNumber to report a
 * failure or cancel, or to query the final status.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util2.BackgroundColorRepository;

import app.databinding.OrderEleDetailsBinding;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.ui.listener.OrderEleDetailsDataObserver;
import app.ui.listener.OrderEleDetailsDismissObserver;
import app.ui.listener.OrderEleDetailsErrorObserver;
import app.ui.listener.OrderEleDetailsErrorObserver2;
import app.ui.listener.OrderEleDetailsErrorObserver3;
import app.ui.listener.OrderEleDetailsLoadingObserver;
import app.ui.listener.OrderEleDetailsLoadingObserver2;
import app.ui.listener.OrderEleDetailsPayObserver;
import app.ui.listener.OrderEleDetailsVipObserver;
import app.ui.listener.OrderStatusObserver;
import app.ui.listener.UserRichSyncObserver;
import app.ui.listener.VipPriceListType5;
import app.util.AnalyticsUtils;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.widget.SpaceItemDecoration;
import app.pay.EventBusHelper;
import app.pay.PayCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Serves as the click listener for its own buttons, the item listener for the VIP price list and
 * the PayCallback for payment outcomes. All three paths read and write the shared public fields
 * below.
 */
public class OrderEleDetailsActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,PayCallback {
    public PayViewModel payViewModel;
    public OrderViewModel detailsViewModel;
    public AppViewModel accountViewModel;
    /**
     * Taken from the "order_id" Intent extra in initView and used for the detail request, the
     * clipboard copy and the cash order. getStringExtra gives null when the extra is absent.
     */
    public String orderId;
    /**
     * Decides where ll_cushang leads: null or empty starts a new paper order from this photo's
     * fields, and any other value opens that existing paper order.
     */
    public String paperOrderId;
    /**
     * Only the exact string "1" counts as VIP in updateVipVisibility; any other value, including
     * null, defers to PrefsUtils.isVip.
     */
    public String vipState;
    /**
     * Passed unchanged into the bundles for PayPaperActivity and ExportActivity. pxWidth and
     * pxHeight also give the target size for the scaled bitmap in loadBackgroundImage.
     */
    public int specId,pxWidth,pxHeight,sizeWidth,sizeHeight,dpi;
    /**
     * These start as empty strings, so a bundle built before they are filled carries "" rather
     * than null.
     */
    public String picId = "",sourceUrl = "",resUrl="",listUrl="",watermarkUrl="",clothesType = "",fairLevel="",specName = "";
    /**
     * colorsFlag and isExport start at "0" and go to ExportActivity under the keys "isColors" and
     * "is_export".
     */
    public String stateFlag = "0",colorsFlag = "0",isExport = "0";
    /**
     * A directory path, not a map key: initView creates it when FileUtils reports it missing.
     */
    public final String cacheKey = FileUtils.tempPath;
    public BackgroundColorBean backgroundColor;
    public List<BackgroundColorBean> backgroundColors = new ArrayList<>();
    /**
     * price feeds both the header text in showPriceInfo and the cash order request. colorKey
     * selects the fill colours in loadBackgroundImage. analyticsSource keeps its default only
     * until initView replaces it with the Intent extra, which may be null.
     */
    public String orderNumber,colorKey,price,analyticsSource = "首页";
    public VipAdapter vipAdapter;
    /**
     * Replaced in initView by the list parsed from the app config. The selection flags are toggled
     * here by index, using the adapter position, so this list and the adapter's data are expected
     * to line up row for row.
     */
    public List<VipPriceBean> vipPrices = new ArrayList<>();
    /**
     * Both stay null until a VIP row is clicked. They are read only when isDefaultSelected is
     * false, and only onItemClick makes it false.
     */
    public String selectedTime,selectedVipType;
    /**
     * true means btn_save creates a cash order at price; false means it buys the VIP plan last
     * clicked in the list.
     */
    public boolean isDefaultSelected = true;
    /**
     * onPaySuccess sets this back to 0 before it queries the order status.
     */
    public int loadingState = 0;
    /**
     * "2" is the mode tied to the llAliPay row and "1" to the llWxPay row; it starts at "2", so
     * that row is highlighted first.
     */
    public String selectedPayMode = "2";

    /**
     * Builds the binding by hand from an inflated layout and fails fast, naming the view, if the
     * layout lacks any view the binding needs.
     */
    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent, so the root view is returned as is. The constructor call below
        // casts it to LinearLayout.
        View view = getLayoutInflater().inflate(2131427377, null, false);
        // 逐个查找布局中的控件，缺少任一控件时按其ID抛出异常
        int id = R.id.btn_download;
        // Each lookup sits inside the previous one's null check, so the search stops at the first
        // missing view. id is set to that view's ID just before the lookup. For example, if
        // btn_download is found but btn_save is not, id holds R.id.btn_save when control falls
        // through to the throw.
        TextView btnDownload = view.findViewById(R.id.btn_download);
        if (btnDownload != null) {
            id = R.id.btn_save;
            TextView btnSave = view.findViewById(R.id.btn_save);
            if (btnSave != null) {
                id = R.id.ll_cushang;
                TextView llCushang = view.findViewById(R.id.ll_cushang);
                if (llCushang != null) {
                    id = R.id.ll_wx_pay;
                    ConstraintLayout llWxPay = view.findViewById(R.id.ll_wx_pay);
                    if (llWxPay != null) {
                        id = 2131230902;
                        ConstraintLayout llPayTure = view.findViewById(2131230902);
                        if (llPayTure != null) {
                        id = 2131230907;
                        ConstraintLayout llPayMode = view.findViewById(2131230907);
                        if (llPayMode != null) {
                        id = R.id.tv_cash_price;
                        ConstraintLayout tvCashPrice = view.findViewById(R.id.tv_cash_price);
                        if (tvCashPrice != null) {
                        id = R.id.rl_make;
                        ConstraintLayout rlMake = view.findViewById(R.id.rl_make);
                        if (rlMake != null) {
                        id = 2131230916;
                        ConstraintLayout llDefault = view.findViewById(2131230916);
                        if (llDefault != null) {
                        id = 2131230936;
                        ConstraintLayout llCodeMsg = view.findViewById(2131230936);
                        if (llCodeMsg != null) {
                        id = R.id.ll_ali_pay;
                        ConstraintLayout llAliPay = view.findViewById(R.id.ll_ali_pay);
                        if (llAliPay != null) {
                        id = 2131231092;
                        ImageView imageView1 = view.findViewById(2131231092);
                        if (imageView1 != null) {
                        id = 2131231093;
                        ImageView imageView2 = view.findViewById(2131231093);
                        if (imageView2 != null) {
                        id = 2131231148;
                        ImageView imageView3 = view.findViewById(2131231148);
                        if (imageView3 != null) {
                        id = 2131231156;
                        ImageView imageView4 = view.findViewById(2131231156);
                        if (imageView4 != null) {
                        id = 2131231177;
                        ImageView imageView5 = view.findViewById(2131231177);
                        if (imageView5 != null) {
                        id = 2131231181;
                        ImageView imageView6 = view.findViewById(2131231181);
                        if (imageView6 != null) {
                        id = 2131231182;
                        ImageView imageView7 = view.findViewById(2131231182);
                        if (imageView7 != null) {
                        id = 2131231326;
                        RecyclerView rvLevelMsg = view.findViewById(2131231326);
                        if (rvLevelMsg != null) {
                        id = 2131231449;
                        TextView textView1 = view.findViewById(2131231449);
                        if (textView1 != null) {
                        id = 2131231450;
                        TextView textView2 = view.findViewById(2131231450);
                        if (textView2 != null) {
                        id = 2131231486;
                        TextView textView3 = view.findViewById(2131231486);
                        if (textView3 != null) {
                        id = 2131231488;
                        TextView textView4 = view.findViewById(2131231488);
                        if (textView4 != null) {
                        id = 2131231489;
                        TextView textView5 = view.findViewById(2131231489);
                        if (textView5 != null) {
                        id = 2131231498;
                        TextView textView6 = view.findViewById(2131231498);
                        if (textView6 != null) {
                        id = 2131231507;
                        TextView textView7 = view.findViewById(2131231507);
                        if (textView7 != null) {
                        id = 2131231510;
                        TextView textView8 = view.findViewById(2131231510);
                        if (textView8 != null) {
                        id = 2131231525;
                        TextView textView9 = view.findViewById(2131231525);
                        if (textView9 != null) {
                        id = R.id.tv_cancel;
                        TextView tvCancel = view.findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                        id = 2131231554;
                        TextView textView10 = view.findViewById(2131231554);
                        if (textView10 != null) {
                        id = 2131231558;
                        TextView textView11 = view.findViewById(2131231558);
                        if (textView11 != null) {
                        id = 2131231568;
                        TextView textView12 = view.findViewById(2131231568);
                        if (textView12 != null) {
                        id = 2131231582;
                        TextView textView13 = view.findViewById(2131231582);
                        if (textView13 != null) {
                        id = 2131231583;
                        TextView textView14 = view.findViewById(2131231583);
                        if (textView14 != null) {
                        id = 2131231587;
                        TextView textView15 = view.findViewById(2131231587);
                        if (textView15 != null) {
                        id = 2131231590;
                        TextView textView16 = view.findViewById(2131231590);
                        if (textView16 != null) {
                        id = R.id.head_vip;
                        TextView headVip = view.findViewById(R.id.head_vip);
                        if (headVip != null) {
                        id = 2131231617;
                        TextView textView17 = view.findViewById(2131231617);
                        if (textView17 != null) {
                        id = 2131231619;
                        TextView textView18 = view.findViewById(2131231619);
                        if (textView18 != null) {
                        id = R.id.rl_vip;
                        TextView rlVip = view.findViewById(R.id.rl_vip);
                        if (rlVip != null) {
                        id = 2131231623;
                        TextView textView19 = view.findViewById(2131231623);
                        if (textView19 != null) {
                        id = 2131231625;
                        TextView textView20 = view.findViewById(2131231625);
                        if (textView20 != null) {
                        id = 2131231627;
                        TextView textView21 = view.findViewById(2131231627);
                        if (textView21 != null) {
                        id = 2131231639;
                        TextView textView22 = view.findViewById(2131231639);
                        if (textView22 != null) {
                        id = 2131231644;
                        TextView textView23 = view.findViewById(2131231644);
                        if (textView23 != null) {
                        id = 2131231650;
                        TextView textView24 = view.findViewById(2131231650);
                        if (textView24 != null) {
                        id = 2131231652;
                        TextView textView25 = view.findViewById(2131231652);
                        if (textView25 != null) {
                        id = 2131231657;
                        TextView textView26 = view.findViewById(2131231657);
                        if (textView26 != null) {
                        id = 2131231673;
                        TextView textView27 = view.findViewById(2131231673);
                        if (textView27 != null) {
                        id = 2131231682;
                        TextView textView28 = view.findViewById(2131231682);
                        if (textView28 != null) {
                        id = 2131231687;
                        TextView textView29 = view.findViewById(2131231687);
                        if (textView29 != null) {
                        id = 2131231690;
                        TextView textView30 = view.findViewById(2131231690);
                        if (textView30 != null) {
                        id = 2131231700;
                        TextView textView31 = view.findViewById(2131231700);
                        if (textView31 != null) {
                        id = 2131231730;
                        TextView textView32 = view.findViewById(2131231730);
                        if (textView32 != null) {
                        id = 2131231734;
                        TextView textView33 = view.findViewById(2131231734);
                        if (textView33 != null) {
                        id = 2131231735;
                        TextView textView34 = view.findViewById(2131231735);
                        if (textView34 != null) {
                        id = 2131231737;
                        TextView textView35 = view.findViewById(2131231737);
                        if (textView35 != null) {
                        id = 2131231738;
                        TextView textView36 = view.findViewById(2131231738);
                        if (textView36 != null) {
                        id = 2131231754;
                        TextView textView37 = view.findViewById(2131231754);
                        if (textView37 != null) {
                        id = 2131231781;
                        View lineView1 = view.findViewById(2131231781);
                        if (lineView1 != null) {
                        id = 2131231782;
                        View lineView2 = view.findViewById(2131231782);
                        if (lineView2 != null) {
                        id = 2131231783;
                        View lineView3 = view.findViewById(2131231783);
                        if (lineView3 != null) {
                        id = 2131231784;
                        View lineView4 = view.findViewById(2131231784);
                        if (lineView4 != null) {
                        // Reached only when every lookup above found its view. The views are
                        // passed in positional order, which must match the binding constructor's
                        // parameter order.
                        return new OrderEleDetailsBinding((LinearLayout) view, btnDownload, btnSave,
                                llCushang, llWxPay, llPayTure, llPayMode,
                                tvCashPrice, rlMake, llDefault, llCodeMsg,
                                llAliPay, imageView1, imageView2, imageView3, imageView4,
                                imageView5, imageView6, imageView7, rvLevelMsg, textView1,
                                textView2, textView3, textView4, textView5, textView6,
                                textView7, textView8, textView9, tvCancel, textView10,
                                textView11, textView12, textView13, textView14, textView15,
                                textView16, headVip, textView17, textView18, rlVip,
                                textView19, textView20, textView21, textView22, textView23,
                                textView24, textView25, textView26, textView27, textView28,
                                textView29, textView30, textView31, textView32, textView33,
                                textView34, textView35, textView36, textView37, lineView1,
                                lineView2, lineView3, lineView4);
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
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // names the missing view rather than a bare number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * NewInstanceFactory builds each ViewModel with its no-argument constructor. Scoping them to
     * this activity keeps the same instances across configuration changes.
     */
    @Override
    public void initListeners() {
        detailsViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        payViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        accountViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);

        // Observing with this activity as lifecycle owner means results are delivered only while
        // the screen is active and stop after it is destroyed.
        detailsViewModel.orderDetailResult.observe(this, new OrderEleDetailsDataObserver(this));
        detailsViewModel.error.observe(this, new OrderEleDetailsErrorObserver(this));
        detailsViewModel.dismissLoading.observe(this, new OrderEleDetailsDismissObserver(this));


        // The pay ViewModel has its own error and dismissLoading streams, separate from the order
        // ViewModel's, so each gets its own observer.
        payViewModel.cashOrderResult.observe(this, new OrderEleDetailsPayObserver(this));
        payViewModel.orderStatusResult.observe(this, new OrderStatusObserver(this));
        payViewModel.error.observe(this, new OrderEleDetailsErrorObserver2(this));
        payViewModel.dismissLoading.observe(this, new OrderEleDetailsLoadingObserver2(this));

        // VIP prices requested in initView arrive through vipPrices on this ViewModel, not through
        // the list parsed from the config.
        accountViewModel.userRichResponse.observe(this, new UserRichSyncObserver(this));
        accountViewModel.vipPrices.observe(this, new OrderEleDetailsVipObserver(this));
        accountViewModel.error.observe(this, new OrderEleDetailsErrorObserver3(this));
        accountViewModel.dismissLoading.observe(this, new OrderEleDetailsLoadingObserver(this));



    }

    /**
     * Wires clicks and payment events. It uses vipAdapter and binding, so it depends on initView
     * having already created the adapter.
     */
    @Override
    public void initData() {
        // Registers this activity, the PayCallback implementation, with the helper. onDestroy
        // unregisters the same instance.
        EventBusHelper.getInstance(context).register(this);

        ((OrderEleDetailsBinding) binding).tvCancel.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).tvCashPrice.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).headVip.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).llAliPay.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).llWxPay.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).rlMake.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).rlVip.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).btnSave.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).btnDownload.setOnClickListener(this);
        ((OrderEleDetailsBinding) binding).llCushang.setOnClickListener(this);

        // Row taps go to onItemClick below. This dereferences vipAdapter, which is assigned only
        // in initView.
        vipAdapter.setOnItemClickListener(this);


    }

    /**
     * Prepares the cache folder, toolbar and list, then starts both network requests. The list is
     * shown from the cached config before any server response arrives.
     */
    @Override
    public void initView() {
        // Creates the temp directory only when it is missing, so a second visit reuses the
        // existing folder.
        if (!FileUtils.fileExists(cacheKey))
            FileUtils.createDirectory(cacheKey);
        setupToolbar(getResources().getString(2131689851));
        // Highlights the initial pay mode "2" before any click has happened.
        updatePayModeSelection(selectedPayMode);

        orderId = getIntent().getStringExtra("order_id");
        // Overwrites the default source label; a missing extra leaves null here.
        analyticsSource = getIntent().getStringExtra("analytics_source");


        ((OrderEleDetailsBinding) binding).rvLevelMsg.setLayoutManager(new LinearLayoutManager(context));
        ((OrderEleDetailsBinding) binding).rvLevelMsg.setHasFixedSize(true);

        ((OrderEleDetailsBinding) binding).rvLevelMsg.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3f)));


        // Created empty and attached before parsing, so the list exists even when the config has
        // no VIP data.
        vipAdapter = new VipAdapter();
        ((OrderEleDetailsBinding) binding).rvLevelMsg.setAdapter(vipAdapter);

        // A missing config and an empty jbviplist both show the same error toast and leave the
        // list empty.
        AppBootUpResponse appBootUpResponse = PrefsUtils.getAppConfig(context);
        if (appBootUpResponse != null){
            String jbViplist = appBootUpResponse.getJbviplist();
            if (!TextUtils.isEmpty(jbViplist)){
                // The Type from VipPriceListType5 tells Gson the element type of the list. The
                // parsed list replaces the initial empty one.
                vipPrices = new Gson().fromJson(jbViplist,
                        new VipPriceListType5(this).getType());
                // An empty parsed list leaves the adapter empty and shows no toast.
                if (vipPrices != null && vipPrices.size() > 0) {
                    vipAdapter.setNewData(vipPrices);
                }
            }else {
                ToastUtils.showErrorToast(this, getResources().getString(2131690083));
            }
        }else {
            ToastUtils.showErrorToast(this, getResources().getString(2131690083));
        }

        String time = PrefsUtils.getCreateTime(context);
        String vipType = PrefsUtils.getVipType(context);

        // Uses the stored create time and VIP type as request parameters. Results come back
        // through the vipPrices LiveData observed in initListeners.
        accountViewModel.loadVipPrices(this,time,vipType);

        showPermissionToast(true);

        // Requests the order detail for the Intent's order id. The result fills the remaining
        // fields through OrderEleDetailsDataObserver.
        detailsViewModel.loadOrderDetail(this,orderId);

    }

    /**
     * Dispatches on view ID. Views with no matching case do nothing.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()){
            // Copies the order id to the clipboard. Both outcomes use showErrorToast, but with
            // different message resources.
            case R.id.tv_cancel:
                if (CommonUtils.copyToClipboard(this,orderId))
                    ToastUtils.showErrorToast(this, getResources().getString(2131690037));
                else
                    ToastUtils.showErrorToast(this, getResources().getString(2131690036));
                break;
            case R.id.btn_save:
                // Chooses the purchase by the last selection: the cash price row or a VIP row.
                if (isDefaultSelected) {
                    LoadingDialogUtils.showLoading(this, getResources().getString(2131689759));
                    // price and orderId come from the fields; the other fixed codes and the label
                    // are sent unchanged.
                    payViewModel.createCashOrder(this, "2", selectedPayMode, "11",
                            price, "", orderId, "保存电子照", "");
                } else {
                    LoadingDialogUtils.showLoading(this, getResources().getString(2131689757));
                    // Uses the plan type and time saved by onItemClick, with the pay mode chosen
                    // from the two pay rows.
                    payViewModel.createVipOrder(this, selectedVipType, "",
                             selectedPayMode, selectedTime, "");
                }
                break;
            // Three entry points share one action: open OpenVipActivity with request code 400,
            // which onActivityResult checks for.
            case R.id.rl_make:
            case R.id.head_vip:
            case R.id.rl_vip:
                bundle = new Bundle();
                bundle.putString("analytics_source","订单");
                openActivityForResultWithExtras(OpenVipActivity.class, bundle,400);
                break;
            case R.id.tv_cash_price:
                // Switches back to the cash price: clears every VIP row's selection, hides
                // tvPrice1 and restores the price display.
                isDefaultSelected = true;
                ((OrderEleDetailsBinding) binding).tvPrice1.setVisibility(View.GONE);
                for (int i=0;i<vipPrices.size();i++)
                    vipPrices.get(i).setSelect(false);
                vipAdapter.notifyDataSetChanged();
                showPriceInfo();
                break;
            case R.id.ll_ali_pay:
                // Only the field and the highlight change here; the mode is read when btn_save
                // creates the order.
                selectedPayMode = "2";
                updatePayModeSelection(selectedPayMode);
                break;
            case R.id.ll_wx_pay:
                selectedPayMode = "1";
                updatePayModeSelection(selectedPayMode);
                break;
            case R.id.ll_cushang:
                bundle = new Bundle();
                // TextUtils.isEmpty treats null and "" alike. Either one starts a new paper order
                // from this photo's details instead of opening an existing one.
                if (TextUtils.isEmpty(paperOrderId)){
                    bundle.putInt("spec_id",specId);
                    bundle.putInt("px_width",pxWidth);
                    bundle.putInt("px_height",pxHeight);
                    bundle.putString("pic_id",picId);
                    bundle.putString("clothes",clothesType);
                    bundle.putString("source_url",sourceUrl);
                    bundle.putString("res_url",resUrl);
                    bundle.putString("list_url",listUrl);
                    bundle.putString("wm_url",watermarkUrl);
                    bundle.putString("fair_level_str",fairLevel);
                    bundle.putString("analytics_source","订单");
                    bundle.putString("entrance","订单");
                    openActivityWithExtras(PayPaperActivity.class,bundle);
                }else{
                    bundle.putString("order_id",paperOrderId);
                    bundle.putString("analytics_source","订单");
                    openActivityWithExtras(OrderPaperDetailsActivity.class,bundle);
                }
                break;
            // Hands the current order's photo fields to ExportActivity. source_file is always sent
            // as an empty string from this screen.
            case R.id.btn_download:
                bundle = new Bundle();
                bundle.putInt("spec_id",specId);
                bundle.putString("spec_name",specName);
                bundle.putString("pic_id",picId);
                bundle.putInt("px_width",pxWidth);
                bundle.putInt("px_height",pxHeight);
                bundle.putInt("dpi",dpi);
                bundle.putString("source_file","");
                bundle.putString("source_url",sourceUrl);
                bundle.putString("res_url",resUrl);
                bundle.putString("list_url",listUrl);
                bundle.putString("wm_url",watermarkUrl);
                bundle.putString("isColors",colorsFlag);
                bundle.putString("clothes",clothesType);
                bundle.putString("fair_level_str",fairLevel);
                bundle.putString("is_export",isExport);
                bundle.putString("analytics_source","订单");
                openActivityWithExtras(ExportActivity.class,bundle);
                break;
        }
    }

    /**
     * Loads watermarkUrl as a Bitmap, fills its background with the start and end colours that
     * BackgroundColorRepository holds under colorKey, and puts it into ivStack or ivBack. Assumes
     * colorKey names a colour the repository can find.
     */
    public final void loadBackgroundImage(boolean flag) {
        // DiskCacheStrategy.RESOURCE caches the decoded result on disk rather than the raw
        // download.
        Glide.with(context)
                .asBitmap()
                .load(watermarkUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // 处理加载完成的图片
                        BackgroundColorBean colorBean = BackgroundColorRepository.findBackgroundColorByName(colorKey);
                        // true: fill, scale to pxWidth by pxHeight, transform, then show
                        // center-cropped in ivStack. false: only fill and show in ivBack.
                        if (flag){
                            Bitmap resourceBitmap = BitmapUtils.fillBackground(resource, colorBean.getStart_color(), colorBean.getEnc_color());
                            Bitmap backgroundBitmap = BitmapUtils.scaleBitmap(resourceBitmap, pxWidth, pxHeight);
                            Bitmap bitmap = BitmapUtils.transformBitmap(backgroundBitmap, false);
                            ((OrderEleDetailsBinding) binding).ivStack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ((OrderEleDetailsBinding) binding).ivStack.setImageBitmap(bitmap);
                        }else {
                            Bitmap bitmap = BitmapUtils.fillBackground(resource, colorBean.getStart_color(), colorBean.getEnc_color());
                            ((OrderEleDetailsBinding) binding).ivBack.setImageBitmap(bitmap);
                        }
                    }

                    // Required by CustomTarget; no view is cleared here when Glide releases the
                    // load.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Shows the cash option: the header total holds the bare price and the second row prefixes
     * "¥". For example, a price of "9.9" shows "9.9" and "¥9.9".
     */
    public final void showPriceInfo() {
        ((OrderEleDetailsBinding) binding).headTotal.setText(price);
        ((OrderEleDetailsBinding) binding).headRmb.setText("¥" + price);
        ((OrderEleDetailsBinding) binding).btnSave.setText(getResources().getString(2131689873));
        ((OrderEleDetailsBinding) binding).ivCashPrice.setSelected(true);
    }

    /**
     * Either source of VIP status is enough. VIP users get the purchase controls hidden and
     * llPayTure shown; everyone else gets the reverse. Called again after OpenVipActivity returns
     * RESULT_OK.
     */
    public final void updateVipVisibility() {
        if (PrefsUtils.isVip(context) || "1".equals(vipState)) {
            ((OrderEleDetailsBinding) binding).ivCashPrice.setVisibility(View.GONE);
            ((OrderEleDetailsBinding) binding).tvCashPrice.setEnabled(false);
            ((OrderEleDetailsBinding) binding).llCodeMsg.setVisibility(View.GONE);
            ((OrderEleDetailsBinding) binding).llDefault.setVisibility(View.GONE);
            ((OrderEleDetailsBinding) binding).rlMake.setVisibility(View.GONE);
            ((OrderEleDetailsBinding) binding).llPayMode.setVisibility(View.GONE);
            ((OrderEleDetailsBinding) binding).llPayTure.setVisibility(View.VISIBLE);
        } else {
            ((OrderEleDetailsBinding) binding).ivCashPrice.setVisibility(View.VISIBLE);
            ((OrderEleDetailsBinding) binding).tvCashPrice.setEnabled(true);
            ((OrderEleDetailsBinding) binding).llCodeMsg.setVisibility(View.VISIBLE);
            ((OrderEleDetailsBinding) binding).llDefault.setVisibility(View.VISIBLE);
            ((OrderEleDetailsBinding) binding).rlMake.setVisibility(View.VISIBLE);
            ((OrderEleDetailsBinding) binding).llPayMode.setVisibility(View.VISIBLE);
            ((OrderEleDetailsBinding) binding).llPayTure.setVisibility(View.GONE);
        }
    }

    /**
     * At most one pay row is highlighted: "2" selects tvAliPay and "1" selects tvWxPay. Any other
     * value clears both.
     */
    public final void updatePayModeSelection(String paymentMode) {
        ((OrderEleDetailsBinding) binding).tvAliPay.setSelected("2".equals(paymentMode));
        ((OrderEleDetailsBinding) binding).tvWxPay.setSelected("1".equals(paymentMode));
    }

    /**
     * Switches from the cash price to the tapped VIP plan, remembers its type and time for
     * btn_save, and updates the total and button text.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        isDefaultSelected = false;
        ((OrderEleDetailsBinding) binding).ivCashPrice.setSelected(false);
        ((OrderEleDetailsBinding) binding).tvPrice1.setVisibility(View.VISIBLE);
        // The row is read from the adapter's data, while the selection flags below are set on
        // vipPrices at the same index.
        VipPriceBean vipPriceBean = (VipPriceBean) adapter.getData().get(position);

        selectedTime = vipPriceBean.getTime();
        selectedVipType = vipPriceBean.getViptype();
        // Marks only the tapped index as selected and clears every other row, so exactly one plan
        // is highlighted.
        for (int i=0;i<vipPrices.size();i++){
            if (i == position)
                vipPrices.get(i).setSelect(true);
            else
                vipPrices.get(i).setSelect(false);
        }
        // Redraws the whole list, since every row's selection flag may have changed.
        adapter.notifyDataSetChanged();
        ((OrderEleDetailsBinding) binding).headTotal.setText(vipPriceBean.getRmb());
        ((OrderEleDetailsBinding) binding).btnSave.setText(getResources().getString(2131689722));
        // Sends a fixed analytics label for each type code from "1" to "6". Any other code records
        // nothing.
        if ("1".equals(selectedVipType))
            AnalyticsUtils.trackVipType("包月");
        else if ("2".equals(selectedVipType))
            AnalyticsUtils.trackVipType("包季");
        else if ("3".equals(selectedVipType))
            AnalyticsUtils.trackVipType("包年");
        else if ("4".equals(selectedVipType))
            AnalyticsUtils.trackVipType("终身");
        else if ("5".equals(selectedVipType))
            AnalyticsUtils.trackVipType("超级");
        else if ("6".equals(selectedVipType))
            AnalyticsUtils.trackVipType("包天");
    }

    /**
     * All three pay callbacks ignore the event when orderNumber is null or empty. A failure
     * reports status "2" to the server.
     */
    @Override
    public void onPayFailed() {
        if (!TextUtils.isEmpty(orderNumber)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131690089));
            payViewModel.updatePayStatus(this, orderNumber, "2");
        }
    }

    @Override
    public void onPayCancel() {
        // A cancel reports status "20", kept distinct from the failure code "2".
        if (!TextUtils.isEmpty(orderNumber)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131690088));
            payViewModel.updatePayStatus(this, orderNumber, "20");
        }
    }

    /**
     * A client-side success is not taken as final: it shows a loading dialog and asks the server
     * for the order's status. The answer arrives through OrderStatusObserver.
     */
    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(orderNumber)) {
            // Reset before the query so the status check starts from state 0.
            loadingState = 0;
            LoadingDialogUtils.showLoading(this, getResources().getString(2131689760));
            payViewModel.queryOrderStatus(this,orderNumber);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base class still receives every result.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the request made with code 400 refreshes the VIP layout; a
        // back press leaves it unchanged.
        if (requestCode == 400 && resultCode == RESULT_OK)
            updateVipVisibility();
    }



    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no payment event reaches an activity that is being
        // torn down.
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }
}
