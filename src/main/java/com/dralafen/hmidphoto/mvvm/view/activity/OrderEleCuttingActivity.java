/*
 * Drives the order screen for a cut photo. The user picks a pay type and either the single
 * electronic copy or a VIP plan, then starts the matching payment or saves the picture.
 * initListeners creates three view models and binds observer objects to their LiveData. initView
 * then reads the intent extras and the stored VIP price list, and asks for server VIP prices and
 * the order detail; initData wires the clicks. Fields such as price, payType, isPaperCut, vipState
 * and orderKey are shared state, read by the click handler, the view updaters and the PayCallback
 * methods.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import app.util2.BackgroundColorRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.databinding.OrderEleCuttingBinding;
import app.ui.dialog.ConfirmDialog;
import app.ui.listener.OrderEleCuttingCallback;
import app.ui.listener.OrderEleCuttingDetailsObserver;
import app.ui.listener.OrderEleCuttingDoneSubscriber;
import app.ui.listener.OrderEleCuttingErrorConsumer;
import app.ui.listener.OrderEleCuttingErrorObserver;
import app.ui.listener.OrderEleCuttingErrorObserver2;
import app.ui.listener.OrderEleCuttingErrorObserver3;
import app.ui.listener.OrderEleCuttingLoadingObserver;
import app.ui.listener.OrderEleCuttingObserver;
import app.ui.listener.OrderEleCuttingObserver2;
import app.ui.listener.OrderEleCuttingObserver3;
import app.ui.listener.OrderEleCuttingPayObserver;
import app.ui.listener.OrderEleCuttingSaver;
import app.ui.listener.OrderEleCuttingStatusObserver;
import app.ui.listener.OrderEleCuttingUserRichObserver;
import app.ui.listener.OrderEleCuttingVipClick;
import app.ui.listener.VipPriceListToken2;
import app.ui.listener.VipPricesObserver;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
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
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderEleCuttingActivity extends BaseActivity<OrderEleCuttingBinding> implements View.OnClickListener, PayCallback {
    /**
     * Zero constant, used to reset refreshCount and as the first spacing argument of the VIP price
     * list decoration.
     */
    public static final int DEFAULT_ZERO = 0;
    public static final int code = DEFAULT_ZERO;
    /**
     * updateVipView treats "1" as VIP, alongside the stored VIP flag; any other value, null
     * included, counts as not VIP.
     */
    public String vipState;
    public String orderId;
    /**
     * Key of the current payment order; each PayCallback method does nothing while it is null or
     * empty.
     */
    public String orderKey;
    /**
     * When non-empty, the paper-cutting button opens this existing order instead of starting a new
     * payment.
     */
    public String paidOrderId;
    public String cutType;
    public String picId;
    public int specId;
    public String specName;
    public String picUrl;
    public int pxWidth;
    public int pxHeight;
    public int sizeWidth;
    public int sizeHeight;
    /**
     * Source value that updatePrice copies into displayPrice.
     */
    public String price;
    /**
     * Amount shown on screen and sent with the cash order when the electronic copy is chosen.
     */
    public String displayPrice;
    public String picName;
    public String currentTime;
    public String vipTime;
    public String vipType;
    /**
     * Either "1" or "2", matching the two pay-type rows; it starts at "2", so the second row is
     * marked before any click.
     */
    public String payType = "2";
    public OrderViewModel orderViewModel;
    public AppViewModel vipViewModel;
    public PayViewModel electronicViewModel;
    public VipAdapter vipAdapter;
    /**
     * Set back to zero before each order status query that follows a successful payment.
     */
    public int refreshCount = DEFAULT_ZERO;
    /**
     * Replaced in initView by the list parsed from the stored config; entries are deselected when
     * the electronic copy is chosen again.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    /**
     * True while the electronic copy is the chosen item rather than a VIP plan; the confirm click
     * uses it to pick a cash order or a VIP order.
     */
    public boolean isPaperCut = true;
    /**
     * Holds a directory path; the download click creates this directory first if it does not
     * exist.
     */
    public String defaultPayType = FileUtils.picturesPath;
    /**
     * Overwritten in initView by the intent extra; getStringExtra gives null when that extra is
     * absent.
     */
    public String analyticsSource = "首页";
    /**
     * Handle of the background save started by loadCutImage; onDestroy disposes it.
     */
    public Disposable imageDisposable;
    @Override
    public void onPayFailed() {
        if (!TextUtils.isEmpty(orderKey)) {
            ToastUtils.show(this, getResources().getString(2131690089));
            electronicViewModel.updatePayStatus(this, orderKey, "2");
        }
    }
    @Override
    public void onPayCancel() {
        if (!TextUtils.isEmpty(orderKey)) {
            ToastUtils.show(this, getResources().getString(2131690088));
            electronicViewModel.updatePayStatus(this, orderKey, "20");
        }
    }
    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(orderKey)) {
            refreshCount = DEFAULT_ZERO;
            LoadingDialogUtils.show(this, getResources().getString(2131689760));
            electronicViewModel.queryOrderStatus(this, orderKey);
        }
    }

    @Override
    public OrderEleCuttingBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131427376, null, false);
        int missingId;
        // every required view is looked up in turn; the first missing one is reported below
        lookup: {
            missingId = 2131230859;
            TextView tvDownload = view.findViewById(missingId);
            if (tvDownload == null) {
                break lookup;
            }
            missingId = 2131230860;
            TextView tvConfirm = view.findViewById(missingId);
            if (tvConfirm == null) {
                break lookup;
            }
            missingId = 2131230861;
            TextView tvPaperCutting = view.findViewById(missingId);
            if (tvPaperCutting == null) {
                break lookup;
            }
            missingId = 2131230891;
            ConstraintLayout clPayTypeOne = view.findViewById(missingId);
            if (clPayTypeOne == null) {
                break lookup;
            }
            missingId = 2131230902;
            ConstraintLayout clVipOpened = view.findViewById(missingId);
            if (clVipOpened == null) {
                break lookup;
            }
            missingId = 2131230907;
            ConstraintLayout clOpenVip = view.findViewById(missingId);
            if (clOpenVip == null) {
                break lookup;
            }
            missingId = 2131230908;
            ConstraintLayout clElectronicCopy = view.findViewById(missingId);
            if (clElectronicCopy == null) {
                break lookup;
            }
            missingId = 2131230910;
            ConstraintLayout clOpenVipEntry = view.findViewById(missingId);
            if (clOpenVipEntry == null) {
                break lookup;
            }
            missingId = 2131230915;
            ConstraintLayout clVipPrices = view.findViewById(missingId);
            if (clVipPrices == null) {
                break lookup;
            }
            missingId = 2131230937;
            ConstraintLayout clPayTypeTwo = view.findViewById(missingId);
            if (clPayTypeTwo == null) {
                break lookup;
            }
            missingId = 2131231056;
            Group group = view.findViewById(missingId);
            if (group == null) {
                break lookup;
            }
            missingId = 2131231092;
            ImageView imageView1 = view.findViewById(missingId);
            if (imageView1 == null) {
                break lookup;
            }
            missingId = 2131231093;
            ImageView imageView2 = view.findViewById(missingId);
            if (imageView2 == null) {
                break lookup;
            }
            missingId = 2131231148;
            ImageView imageView3 = view.findViewById(missingId);
            if (imageView3 == null) {
                break lookup;
            }
            missingId = 2131231177;
            ImageView imageView4 = view.findViewById(missingId);
            if (imageView4 == null) {
                break lookup;
            }
            missingId = 2131231181;
            ImageView imageView5 = view.findViewById(missingId);
            if (imageView5 == null) {
                break lookup;
            }
            missingId = 2131231182;
            ImageView imageView6 = view.findViewById(missingId);
            if (imageView6 == null) {
                break lookup;
            }
            missingId = 2131231326;
            RecyclerView rvVipPrices = view.findViewById(missingId);
            if (rvVipPrices == null) {
                break lookup;
            }
            missingId = 2131231449;
            TextView textView1 = view.findViewById(missingId);
            if (textView1 == null) {
                break lookup;
            }
            missingId = 2131231450;
            TextView textView2 = view.findViewById(missingId);
            if (textView2 == null) {
                break lookup;
            }
            missingId = 2131231486;
            TextView textView3 = view.findViewById(missingId);
            if (textView3 == null) {
                break lookup;
            }
            missingId = 2131231488;
            TextView textView4 = view.findViewById(missingId);
            if (textView4 == null) {
                break lookup;
            }
            missingId = 2131231489;
            TextView textView5 = view.findViewById(missingId);
            if (textView5 == null) {
                break lookup;
            }
            missingId = 2131231498;
            TextView textView6 = view.findViewById(missingId);
            if (textView6 == null) {
                break lookup;
            }
            missingId = 2131231538;
            TextView textView7 = view.findViewById(missingId);
            if (textView7 == null) {
                break lookup;
            }
            missingId = 2131231552;
            TextView textView8 = view.findViewById(missingId);
            if (textView8 == null) {
                break lookup;
            }
            missingId = 2131231568;
            TextView textView9 = view.findViewById(missingId);
            if (textView9 == null) {
                break lookup;
            }
            missingId = 2131231621;
            TextView textView10 = view.findViewById(missingId);
            if (textView10 == null) {
                break lookup;
            }
            missingId = 2131231625;
            TextView textView11 = view.findViewById(missingId);
            if (textView11 == null) {
                break lookup;
            }
            missingId = 2131231627;
            TextView textView12 = view.findViewById(missingId);
            if (textView12 == null) {
                break lookup;
            }
            missingId = 2131231637;
            TextView textView13 = view.findViewById(missingId);
            if (textView13 == null) {
                break lookup;
            }
            missingId = 2131231681;
            TextView textView14 = view.findViewById(missingId);
            if (textView14 == null) {
                break lookup;
            }
            missingId = 2131231682;
            TextView textView15 = view.findViewById(missingId);
            if (textView15 == null) {
                break lookup;
            }
            missingId = 2131231683;
            TextView textView16 = view.findViewById(missingId);
            if (textView16 == null) {
                break lookup;
            }
            missingId = 2131231690;
            TextView textView17 = view.findViewById(missingId);
            if (textView17 == null) {
                break lookup;
            }
            missingId = 2131231712;
            TextView textView18 = view.findViewById(missingId);
            if (textView18 == null) {
                break lookup;
            }
            missingId = 2131231714;
            TextView textView19 = view.findViewById(missingId);
            if (textView19 == null) {
                break lookup;
            }
            missingId = 2131231715;
            TextView textView20 = view.findViewById(missingId);
            if (textView20 == null) {
                break lookup;
            }
            missingId = 2131231730;
            TextView textView21 = view.findViewById(missingId);
            if (textView21 == null) {
                break lookup;
            }
            missingId = 2131231734;
            TextView textView22 = view.findViewById(missingId);
            if (textView22 == null) {
                break lookup;
            }
            missingId = 2131231735;
            TextView textView23 = view.findViewById(missingId);
            if (textView23 == null) {
                break lookup;
            }
            missingId = 2131231754;
            TextView textView24 = view.findViewById(missingId);
            if (textView24 == null) {
                break lookup;
            }
            missingId = 2131231782;
            View plainView1 = view.findViewById(missingId);
            if (plainView1 == null) {
                break lookup;
            }
            missingId = 2131231783;
            View plainView2 = view.findViewById(missingId);
            if (plainView2 == null) {
                break lookup;
            }
            // Reached only when every lookup found its view; the root is cast to LinearLayout, so
            // any other root type throws ClassCastException.
            return new OrderEleCuttingBinding((LinearLayout) view, tvDownload, tvConfirm,
                    tvPaperCutting, clPayTypeOne, clVipOpened, clOpenVip,
                    clElectronicCopy, clOpenVipEntry, clVipPrices, clPayTypeTwo,
                    group, imageView1, imageView2, imageView3, imageView4,
                    imageView5, imageView6, rvVipPrices, textView1, textView2,
                    textView3, textView4, textView5, textView6, textView7,
                    textView8, textView9, textView10, textView11, textView12,
                    textView13, textView14, textView15, textView16, textView17,
                    textView18, textView19, textView20, textView21, textView22,
                    textView23, textView24, plainView1, plainView2);
        }
        // Reached only through a break, so missingId still holds the failed id. For example, if
        // tvDownload is found but tvConfirm is not, the message ends with tvConfirm's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 400:
                if (RESULT_OK == resultCode) {
                    updateVipView();
                    updatePrice();
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Each case id is one of the ids looked up in inflateBinding; the first case, for example,
        // is the id bound as tvDownload.
        switch (v.getId()) {
            case 2131230859:
                // The target directory must exist before the save step writes into it.
                if (!FileUtils.fileExists(defaultPayType)) {
                    FileUtils.createDirectory(defaultPayType);
                }
                // The name and timestamp are set before the load starts, so they belong to this
                // download and not to an earlier one.
                picName = CommonUtils.getImageExtension(picUrl);
                currentTime = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
                // Passing true makes the loaded bitmap go to the save pipeline instead of being
                // shown.
                loadCutImage(picUrl, true);
                break;
            case 2131230891:
                // Choosing a pay row stores its code and re-marks the checks, so exactly one row
                // stays selected.
                payType = "1";
                updatePayTypeView(payType);
                break;
            case 2131230937:
                payType = "2";
                updatePayTypeView(payType);
                break;
            case 2131230860:
                // The electronic copy makes a cash order carrying displayPrice and orderId;
                // otherwise a VIP order is made from the current vipType and vipTime fields.
                if (isPaperCut) {
                    LoadingDialogUtils.show(this, getResources().getString(2131689759));
                    electronicViewModel.createCashOrder(this, "2", payType, "11", displayPrice, "", orderId, "保存电子照", "");
                } else {
                    LoadingDialogUtils.show(this, getResources().getString(2131689757));
                    electronicViewModel.createVipOrder(this, vipType, "", payType, vipTime, "");
                }
                break;
            case 2131231538:
                // This id is the one bound as textView7; the order id goes to the clipboard, and
                // the toast reports whether the copy worked.
                if (CommonUtils.copyToClipboard(this, orderId)) {
                    ToastUtils.show(this, getResources().getString(2131690037));
                } else {
                    ToastUtils.show(this, getResources().getString(2131690036));
                }
                break;
            case 2131230861:
                // With no paidOrderId yet, the spec and picture details are passed on to start a
                // new paper-cutting payment, with custom_info and typeSetUrl left empty. Otherwise the already
                // paid order is opened by id.
                if (TextUtils.isEmpty(paidOrderId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("resPicUrl", picUrl);
                    bundle.putInt("spec_id", specId);
                    bundle.putString("spec_name", specName);
                    bundle.putInt("px_width", pxWidth);
                    bundle.putInt("px_height", pxHeight);
                    bundle.putInt("size_width", sizeWidth);
                    bundle.putInt("size_height", sizeHeight);
                    bundle.putString("custom_info", "");
                    bundle.putString("typeSetUrl", "");
                    bundle.putString("pic_id", picId);
                    openActivityWithExtras(PayPaperCuttingActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", paidOrderId);
                    bundle.putString("analytics_source", "订单");
                    openActivityWithExtras(OrderPaperCuttingActivity.class, bundle);
                }
                break;
            // Two entries, the ids bound as clOpenVipEntry and textView10, both open the VIP
            // screen with request code 400, which onActivityResult handles.
            case 2131230910:
            case 2131231621: {
                Bundle bundle = new Bundle();
                bundle.putString("analytics_source", "订单");
                openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
                break;
            }
            case 2131230908:
                // Switching back to the electronic copy deselects every VIP price, so only one
                // purchase option stays marked, then redraws the list and the prices.
                isPaperCut = true;
                binding.tvPriceTip.setVisibility(View.GONE);
                for (VipPriceBean bean : vipPriceList) {
                    bean.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                updatePrice();
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        // Disposing a save that is still running stops its callbacks from reaching this destroyed
        // activity.
        if (imageDisposable != null && !imageDisposable.isDisposed()) {
            imageDisposable.dispose();
        }
        // Undoes the registration made in initData.
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }
    @Override
    public void initView() {
        setupToolbar(getResources().getString(2131689851));
        orderId = getIntent().getStringExtra("order_id");
        analyticsSource = getIntent().getStringExtra("analytics_source");
        binding.rvVipPrices.setLayoutManager(new LinearLayoutManager(context));
        binding.rvVipPrices.setHasFixedSize(true);
        // The 3 dp gap is converted to pixels for the current screen density.
        binding.rvVipPrices.addItemDecoration(new SpaceItemDecoration(DEFAULT_ZERO, AutoSizeUtils.dp2px(context, 3)));
        vipAdapter = new VipAdapter();
        binding.rvVipPrices.setAdapter(vipAdapter);
        // Marks the default pay row, "2", before the user makes any choice.
        updatePayTypeView(payType);
        // The VIP price list comes from the app config saved in preferences as JSON. A missing
        // config, or an empty list string, only shows a toast, and the adapter stays empty.
        AppBootUpResponse response = PrefsUtils.getAppConfig(context);
        if (response != null) {
            String jbviplist = response.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                Gson gson = new Gson();
                vipPriceList = gson.fromJson(jbviplist, new VipPriceListToken2(this).getType());
                // A null or empty parse result is not passed to the adapter, so the list keeps
                // whatever data it had.
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.show(this, getResources().getString(2131690083));
            }
        } else {
            ToastUtils.show(this, getResources().getString(2131690083));
        }
        // The local vipType shadows the field, so the field used by the VIP order is left as it
        // was. Server prices are asked for with the stored create time and VIP type.
        String createTime = PrefsUtils.getCreateTime(context);
        String vipType = PrefsUtils.getVipType(context);
        vipViewModel.loadVipPrices(this, createTime, vipType);
        showPermissionToast(true);
        // The order detail for the id from the intent is delivered later to
        // OrderEleCuttingDetailsObserver.
        orderViewModel.loadOrderDetail(this, orderId);
    }
    @Override
    public void initData() {
        EventBusHelper.getInstance(context).register(this);
        binding.tvCancelOrder.setOnClickListener(this);
        binding.clElectronicCopy.setOnClickListener(this);
        binding.clPayTypeTwo.setOnClickListener(this);
        binding.clPayTypeOne.setOnClickListener(this);
        binding.clOpenVipEntry.setOnClickListener(this);
        binding.tvOpenVip.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvPaperCutting.setOnClickListener(this);
        binding.tvDownload.setOnClickListener(this);
        vipAdapter.setOnItemClickListener(new OrderEleCuttingVipClick(this));
    }
    @Override
    public void initListeners() {
        // view models are looked up in, or created into, this activity's store
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);

        vipViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);

        electronicViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // Observers are bound to this activity's lifecycle: LiveData delivers only while it is
        // started and removes them on destroy. Each view model has its own error and loading
        // observer.
        orderViewModel.orderDetailResult.observe(this, new OrderEleCuttingDetailsObserver(this));
        orderViewModel.errorResult.observe(this, new OrderEleCuttingErrorObserver3(this));
        orderViewModel.loadingState.observe(this, new OrderEleCuttingLoadingObserver(this));
        vipViewModel.vipPrices.observe(this, new VipPricesObserver(this));
        vipViewModel.userRichResponse.observe(this, new OrderEleCuttingUserRichObserver(this));
        vipViewModel.downloadStatus.observe(this, new OrderEleCuttingObserver(this));
        vipViewModel.errorResult.observe(this, new OrderEleCuttingErrorObserver(this));
        vipViewModel.loadingState.observe(this, new OrderEleCuttingObserver2(this));
        electronicViewModel.cashOrderResult.observe(this, new OrderEleCuttingPayObserver(this));
        electronicViewModel.orderStatusResult.observe(this, new OrderEleCuttingStatusObserver(this));
        electronicViewModel.errorResult.observe(this, new OrderEleCuttingErrorObserver2(this));
        electronicViewModel.loadingState.observe(this, new OrderEleCuttingObserver3(this));
    }

    /**
     * Loads the picture at the given path or URL as a bitmap through Glide, with the decoded
     * resource kept in the disk cache. The bitmap is then either saved or shown in ivPhoto.
     */
    public final void loadCutImage(String originalPicPath, boolean isSave) {
        Glide.with(context)
                .asBitmap()
                .load(originalPicPath)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        // save the loaded bitmap, or only show it
                        if (isSave) {
                            OrderEleCuttingSaver saver = new OrderEleCuttingSaver(OrderEleCuttingActivity.this, resource);
                            // OrderEleCuttingSaver does its work on the io scheduler and results
                            // arrive on the main thread. The done subscriber or the error consumer
                            // then gets control back through this activity.
                            imageDisposable = Observable.create(saver)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new OrderEleCuttingDoneSubscriber(OrderEleCuttingActivity.this),
                                            new OrderEleCuttingErrorConsumer(OrderEleCuttingActivity.this));
                        } else {
                            // Display-only path: the bitmap goes straight into the photo view on
                            // the main thread.
                            binding.ivPhoto.setImageBitmap(resource);
                        }
                    }

                    // Left empty: the target keeps no reference of its own to release.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {}
                });
    }
    /**
     * Marks the electronic-copy check from isPaperCut and shows displayPrice, which is always
     * copied from price. For example, price "9.9" shows "¥9.9" in tvPrice and "9.9" in tvPayPrice,
     * and is passed as the format argument of the tip text.
     */
    public final void updatePrice() {
        binding.ivElectronicCopyCheck.setSelected(isPaperCut);
        displayPrice = price;
        binding.tvPrice.setText("¥" + displayPrice);
        binding.tvPayPrice.setText(displayPrice);
        String format = String.format(getResources().getString(2131689929), displayPrice);
        binding.tvPriceTip.setText(format);
        binding.tvConfirm.setText(getResources().getString(2131689873));
    }
    public final void updateVipView() {
        // Either the stored VIP flag or vipState "1" hides the electronic-copy choice and the VIP
        // purchase parts, and shows the opened-VIP panel instead.
        if (PrefsUtils.isVip(context) || "1".equals(vipState)) {
            binding.ivElectronicCopyCheck.setVisibility(View.GONE);
            binding.clElectronicCopy.setEnabled(false);
            binding.clVipPrices.setVisibility(View.GONE);
            binding.clOpenVip.setVisibility(View.GONE);
            binding.clVipOpened.setVisibility(View.VISIBLE);
            // For a custom spec, the paper-cutting button is hidden. The download button gets a
            // fresh 290 by 44 dp size and is constrained on all four sides to value 0, the parent
            // id in ConstraintLayout, which centres it.
            if (CommonUtils.isCustomSpec(context, specId)) {
                binding.tvPaperCutting.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(AutoSizeUtils.dp2px(context, 290.0F),
                        AutoSizeUtils.dp2px(context, 44.0F));
                params.leftToLeft = 0;
                params.topToTop = 0;
                params.bottomToBottom = 0;
                params.rightToRight = 0;
                binding.tvDownload.setLayoutParams(params);
            }
        } else {
            // Not VIP: the electronic copy becomes selectable again and the VIP price and open-VIP
            // parts are shown.
            binding.ivElectronicCopyCheck.setVisibility(View.VISIBLE);
            binding.clElectronicCopy.setEnabled(true);
            binding.clVipPrices.setVisibility(View.VISIBLE);
            binding.clOpenVip.setVisibility(View.VISIBLE);
            binding.clVipOpened.setVisibility(View.GONE);
        }
    }
    /**
     * Sets each check from its own code, so "1" or "2" marks exactly one row and any other value
     * clears both.
     */
    public final void updatePayTypeView(String payType) {
        binding.ivPayTypeTwoCheck.setSelected("2".equals(payType));
        binding.ivPayTypeOneCheck.setSelected("1".equals(payType));
    }
    /**
     * Shows a loading dialog while the order or the VIP state is reloaded after a payment; the
     * loading observers close it when the request finishes.
     */
    public final void setLoading(boolean loading) {
        // A true value shows a loading dialog and a false value dismisses it, so the loading
        // observers only pass on the request state.
        if (loading) {
            LoadingDialogUtils.show(this);
        } else {
            LoadingDialogUtils.dismiss();
        }
    }

    /**
     * The cut photo has been saved: close the loading dialog and tell the user.
     */
    public final void onImageSaved() {
        LoadingDialogUtils.dismiss();
        // Once the dialog is gone, the result dialog is shown on the main thread, where the
        // subscriber runs.
        showOptionsDialog();
    }

    public final void showOptionsDialog() {
        // Title, content and confirm texts come from resources. Bottom-button clicks go to the
        // shared OrderEleCuttingCallback.instance, not to this activity.
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.titleText = getResources().getString(2131690043);
        dialog.contentText = getResources().getString(2131690029);
        dialog.confirmText = getResources().getString(2131690131);
        dialog.setOnClickBottomListener(OrderEleCuttingCallback.instance);
        dialog.show();
    }
}
