/*
 * Shows one print order, prices it, and takes payment either for the order or for a VIP option.
 * Setup runs through three methods. initListeners creates the three view models and attaches
 * observers to their results. initView fills the VIP price list from the stored boot config and
 * requests VIP prices and the order detail. initData registers for payment events and click
 * handling. Observer, listener and task objects are built with this activity, whose state sits in
 * public fields. refreshPriceView turns prices, copies and membership into the shown totals and
 * into priceText, which is later sent when a cash order is created.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.OrderPaperCuttingBinding;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.ui.listener.OrderPaperCuttingCallback2;
import app.ui.listener.OrderPaperCuttingErrorObserver;
import app.ui.listener.OrderPaperCuttingErrorObserver2;
import app.ui.listener.OrderPaperCuttingItemClickListener;
import app.ui.listener.OrderPaperCuttingLoadingObserver;
import app.ui.listener.OrderPaperCuttingObserver;
import app.ui.listener.OrderPaperCuttingObserver2;
import app.ui.listener.OrderPaperCuttingPayObserver;
import app.ui.listener.OrderPaperCuttingPricesObserver;
import app.ui.listener.OrderPaperCuttingStatusObserver;
import app.ui.listener.OrderPaperCuttingTask;
import app.ui.listener.OrderPaperCuttingTextObserver;
import app.ui.listener.OrderPaperCuttingVipTypeToken;
import app.ui.listener.OrderPaperDetailsLoadObserver;
import app.ui.listener.OrderPaperErrorConsumer;
import app.ui.listener.OrderPaperErrorObserver;
import app.ui.listener.UserRichObserver3;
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

import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Implements View.OnClickListener for every clickable view wired in initData, and PayCallback for
 * payment outcomes. State is kept in public fields so the observer, listener and task objects
 * constructed with this activity can reach it.
 */
public class OrderPaperCuttingActivity extends BaseActivity implements View.OnClickListener, PayCallback {
    /**
     * Selected payment type. "2" checks ivWechatPayCheck and "1" checks ivAlipayPayCheck in
     * updatePayTypeSelection. The value is passed unchanged to both order-creation calls in
     * onClick.
     */
    public String payType = "2";
    /**
     * Target size of the preview crop made in loadBitmap when cut is false; the value goes to
     * BitmapUtils.cropBitmap as it stands.
     */
    public int cropWidth;
    public int cropHeight;
    public int cropWidthSum;
    public int cropHeightSum;
    /**
     * Status query counter; onPaySuccess sets it back to 0 before each new query for payOrderNo.
     */
    public int pollCount = 0;
    public OrderViewModel orderViewModel;
    public AppViewModel userViewModel;
    public PayViewModel payViewModel;
    /**
     * VIP price options parsed from the jbviplist JSON of the boot config. Choosing the plain
     * price clears the select flag on every entry.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    public VipAdapter vipAdapter;
    /**
     * Subscription of the background cutting task, kept so onDestroy can dispose of it.
     */
    public Disposable subscription;
    /**
     * True when the plain price is chosen instead of a VIP option. It picks the price branch in
     * refreshPriceView, and decides whether the pay button creates a cash order or a VIP order.
     */
    public boolean normalPriceSelected = true;
    /**
     * Number of prints. The first print is covered by printPrice and each further one adds
     * extraCopyPrice, so a value of 1 adds no copy charge.
     */
    public int copies = 1;
    public String orderId;
    public String sizeName;
    /**
     * Undiscounted unit prices. refreshPriceView applies its 0.8 factor to local copies of these
     * values and leaves the fields themselves unchanged.
     */
    public double photoPrice = 0.0;
    public double printPrice = 0.0;
    public double extraCopyPrice = 0.0;
    public double expressPrice = 0.0;
    public String imageUrl;
    public String thumbnailUrl;
    /**
     * Total last formatted by refreshPriceView to two decimals. It is the amount sent with
     * createCashOrder, so the charge matches the prices as of the last refresh.
     */
    public String priceText;
    /**
     * Delivery contact taken from the address picker result; the fields stay empty until an
     * address is chosen.
     */
    public String contactName = "";
    public String contactPhone = "";
    public String contactAddress = "";
    public String logisticsNumber;
    public String sequenceNo;
    public String productId;
    public String vipType;
    public String vipTime;
    /**
     * Payment order number. Each of the three PayCallback methods does nothing while it is null or
     * empty.
     */
    public String payOrderNo;
    public String backgroundColor;
    public String timeStamp;
    public String fileName;
    /**
     * Directory for saved pictures; onClick creates it before a cut when it does not exist yet.
     */
    public String cacheKey = FileUtils.picturesPath;
    public String analyticsSource = "\u9996\u9875";
    public static final int code = 0;
    /**
     * Order details from qryorder (OrderPaperDetailsLoadObserver).
     */
    public String chargeStatus;
    public String deliveryMode;
    public String specName;
    public int widthMm;
    public int heightMm;
    /**
     * Local paths of the saved single photo and print layout (OrderPaperCuttingTask).
     */
    public String singlePath;
    public String layoutPath;
    /**
     * Set once the refreshed user_rich has been stored after a VIP purchase.
     */
    public boolean userRichUpdated;

    @Override
    public ViewBinding inflateBinding() {
        // Inflates without a parent. The root must be a LinearLayout, because it is cast to one
        // for the binding.
        View root = getLayoutInflater().inflate(2131427379, null, false);
        // Views are passed in the order of the binding constructor's parameters, each cast to its
        // expected type. A missing id stops inflation with an exception, and a view of another
        // type fails its cast.
        return new OrderPaperCuttingBinding((LinearLayout) root,
                (TextView) requireView(root, 2131230859),
                (TextView) requireView(root, 2131230860),
                (ConstraintLayout) requireView(root, 2131230891),
                (ConstraintLayout) requireView(root, 2131230902),
                (ConstraintLayout) requireView(root, 2131230907),
                (ConstraintLayout) requireView(root, 2131230908),
                (ConstraintLayout) requireView(root, 2131230910),
                (ConstraintLayout) requireView(root, 2131230915),
                (ConstraintLayout) requireView(root, 2131230937),
                (Group) requireView(root, 2131231056),
                (ImageView) requireView(root, 2131231092),
                (ImageView) requireView(root, 2131231093),
                (ImageView) requireView(root, 2131231120),
                (ImageView) requireView(root, 2131231148),
                (ImageView) requireView(root, 2131231156),
                (ImageView) requireView(root, 2131231177),
                (ImageView) requireView(root, 2131231179),
                (ImageView) requireView(root, 2131231181),
                (ImageView) requireView(root, 2131231182),
                (RecyclerView) requireView(root, 2131231326),
                (TextView) requireView(root, 2131231449),
                (TextView) requireView(root, 2131231450),
                (TextView) requireView(root, 2131231451),
                (TextView) requireView(root, 2131231452),
                (TextView) requireView(root, 2131231486),
                (TextView) requireView(root, 2131231488),
                (TextView) requireView(root, 2131231489),
                (TextView) requireView(root, 2131231491),
                (TextView) requireView(root, 2131231492),
                (TextView) requireView(root, 2131231493),
                (TextView) requireView(root, 2131231494),
                (TextView) requireView(root, 2131231498),
                (TextView) requireView(root, 2131231538),
                (TextView) requireView(root, 2131231539),
                (TextView) requireView(root, 2131231543),
                (TextView) requireView(root, 2131231544),
                (TextView) requireView(root, 2131231545),
                (TextView) requireView(root, 2131231552),
                (TextView) requireView(root, 2131231568),
                (TextView) requireView(root, 2131231572),
                (TextView) requireView(root, 2131231573),
                (TextView) requireView(root, 2131231574),
                (TextView) requireView(root, 2131231601),
                (TextView) requireView(root, 2131231621),
                (TextView) requireView(root, 2131231625),
                (TextView) requireView(root, 2131231627),
                (TextView) requireView(root, 2131231637),
                (TextView) requireView(root, 2131231657),
                (TextView) requireView(root, 2131231662),
                (TextView) requireView(root, 2131231663),
                (TextView) requireView(root, 2131231665),
                (TextView) requireView(root, 2131231672),
                (TextView) requireView(root, 2131231681),
                (TextView) requireView(root, 2131231682),
                (TextView) requireView(root, 2131231683),
                (TextView) requireView(root, 2131231690),
                (TextView) requireView(root, 2131231712),
                (TextView) requireView(root, 2131231714),
                (TextView) requireView(root, 2131231715),
                (TextView) requireView(root, 2131231730),
                (TextView) requireView(root, 2131231734),
                (TextView) requireView(root, 2131231735),
                (TextView) requireView(root, 2131231754),
                requireView(root, 2131231782),
                requireView(root, 2131231783));
    }

    // Looks up a view of the layout and fails with its resource name when it is missing
    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package, type and entry name, so the
            // message identifies the missing view.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public void initView() {
        OrderPaperCuttingBinding binding = (OrderPaperCuttingBinding) this.binding;
        setupToolbar(getResources().getString(2131689851));
        // order_id feeds loadOrderDetail below and every later order call here: cash order
        // creation, address update and copying the id.
        orderId = getIntent().getStringExtra("order_id");
        analyticsSource = getIntent().getStringExtra("analytics_source");
        // The list uses a vertical linear layout with fixed size and a 3 dp spacing decoration;
        // dp2px converts 3 dp using the device density.
        binding.rvVipPriceList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvVipPriceList.setHasFixedSize(true);
        int spaceValue = AutoSizeUtils.dp2px(context, 3.0F);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, spaceValue);
        binding.rvVipPriceList.addItemDecoration(decoration);
        vipAdapter = new VipAdapter();
        binding.rvVipPriceList.setAdapter(vipAdapter);
        // Marks the default payment type before any click happens.
        updatePayTypeSelection(payType);
        // With no stored config, or an empty jbviplist, a toast is shown and the adapter keeps no
        // data. A list that parses but is empty is also not handed to the adapter.
        AppBootUpResponse config = PrefsUtils.getAppConfig(context);
        if (config != null) {
            String jbViplistJson = config.getJbviplist();
            if (!TextUtils.isEmpty(jbViplistJson)) {
                Gson gson = new Gson();
                // The type token carries the generic list type, so Gson can build VipPriceBean
                // elements rather than plain maps.
                Type type = new OrderPaperCuttingVipTypeToken(this).getType();
                vipPriceList = gson.fromJson(jbViplistJson, type);
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.show(this, getResources().getString(2131690083));
            }
        } else {
            ToastUtils.show(this, getResources().getString(2131690083));
        }
        String createTime = PrefsUtils.getCreateTime(context);
        String vipType = PrefsUtils.getVipType(context);
        // userViewModel and orderViewModel are assigned in initListeners, so that method must
        // already have run. Results come back through the observers attached there, not through
        // return values.
        userViewModel.loadVipPrices(this, createTime, vipType);
        showPermissionToast(true);
        orderViewModel.loadOrderDetail(this, orderId);
    }

    @Override
    public void initData() {
        OrderPaperCuttingBinding binding = (OrderPaperCuttingBinding) this.binding;
        // Registered here and unregistered in onDestroy, which pairs the two calls across the
        // activity's life.
        EventBusHelper.getInstance(context).register(this);
        // All these views share onClick, which tells them apart by view id.
        binding.tvQueryOrderPayResult.setOnClickListener(this);
        binding.llWechatPay.setOnClickListener(this);
        binding.llAlipayPay.setOnClickListener(this);
        binding.clNormalPriceArea.setOnClickListener(this);
        binding.clWechatPayArea.setOnClickListener(this);
        binding.btnCreatePayOrder.setOnClickListener(this);
        binding.btnCreditPayOrder.setOnClickListener(this);
        binding.ivAddress.setOnClickListener(this);
        binding.tvCreatePayCost.setOnClickListener(this);
        binding.tvCopyOrderId.setOnClickListener(this);
        // vipAdapter is created in initView, so initData must run after it.
        vipAdapter.setOnItemClickListener(new OrderPaperCuttingItemClickListener(this));
    }

    @Override
    public void initListeners() {
        // Each view model is taken from the store under its default key, or created by a new-instance factory and stored
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);

        userViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);

        payViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // Each LiveData is observed with this activity as lifecycle owner. Updates arrive only
        // while the activity is at least started, and the observers are removed on destroy. Each
        // view model has its own error and loading stream, with separate observers.
        orderViewModel.orderDetailResult.observe(this, new OrderPaperDetailsLoadObserver(this));
        orderViewModel.saveResult.observe(this, new OrderPaperCuttingTextObserver(this));
        orderViewModel.errorResult.observe(this, new OrderPaperCuttingErrorObserver(this));
        orderViewModel.loadingResult.observe(this, new OrderPaperCuttingObserver(this));
        userViewModel.vipPrices.observe(this, new OrderPaperCuttingPricesObserver(this));
        userViewModel.userRichResponse.observe(this, new UserRichObserver3(this));
        userViewModel.errorResult.observe(this, new OrderPaperCuttingErrorObserver2(this));
        userViewModel.loadingResult.observe(this, new OrderPaperCuttingLoadingObserver(this));
        payViewModel.cashOrderResult.observe(this, new OrderPaperCuttingPayObserver(this));
        payViewModel.orderStatusResult.observe(this, new OrderPaperCuttingStatusObserver(this));
        payViewModel.errorResult.observe(this, new OrderPaperErrorObserver(this));
        payViewModel.loadingResult.observe(this, new OrderPaperCuttingObserver2(this));
    }

    /**
     * Fetches the image as a bitmap with Glide, caching the transformed resource on disk. With cut
     * true, the bitmap goes to the background cutting task. Otherwise it is shown in full, and
     * also as a compressed crop of cropWidth by cropHeight.
     */
    public final void loadBitmap(String url, boolean cut) {
        Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (cut) {
                    OrderPaperCuttingTask task = new OrderPaperCuttingTask(OrderPaperCuttingActivity.this, bitmap);
                    // The task runs on the IO scheduler, and its result and error are delivered on
                    // the main thread. The disposable is kept so onDestroy can stop delivery.
                    subscription = Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderPaperCuttingCallback2(OrderPaperCuttingActivity.this), new OrderPaperErrorConsumer(OrderPaperCuttingActivity.this));
                } else {
                    OrderPaperCuttingBinding binding = (OrderPaperCuttingBinding) OrderPaperCuttingActivity.this.binding;
                    binding.ivCuttingImage.setImageBitmap(bitmap);
                    // The full bitmap is shown first; a cropped and compressed version then fills
                    // the second image view.
                    Bitmap cropped = BitmapUtils.cropBitmap(bitmap, cropWidth, cropHeight);
                    Bitmap compressed = BitmapUtils.compressBitmap(cropped, false);
                    binding.ivCroppedImage.setImageBitmap(compressed);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Only the cut path opens a loading dialog, since onClick shows it just before
                // calling with cut true, so only that path closes one here.
                if (cut) {
                    LoadingDialogUtils.dismiss();
                }
            }

            // Left empty, because this target keeps no reference to the bitmap.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Recomputes every price view from the unit prices, copies and membership. A member always
     * gets 80 percent. A non-member with normalPriceSelected pays full price. A non-member with a
     * VIP option chosen sees the 80 percent prices. Example: photo 10, print 5, extra copy 3,
     * express 8 and copies 3 give a full total of 10+5+2*3+8=29, a discounted total of
     * 8+4+4.8+6.4=23.2 shown as 23.20, and a saving of 5.8.
     */
    public final void refreshPriceView() {
        OrderPaperCuttingBinding binding = (OrderPaperCuttingBinding) this.binding;
        // The standard toggle reflects normalPriceSelected in every case, members included.
        binding.ivStandardVipToggle.setSelected(normalPriceSelected);
        double totalPrice;
        double singlePhotoPrice;
        double singlePrintPrice;
        double singleCopyPrice;
        double singleExpressPrice;
        // Members, and non-members choosing the discounted option, pay 80 percent of each price
        if (PrefsUtils.isVip(context)) {
            singlePhotoPrice = photoPrice * 0.8;
            singlePrintPrice = printPrice * 0.8;
            singleCopyPrice = extraCopyPrice * 0.8;
            singleExpressPrice = expressPrice * 0.8;
            binding.tvBasePriceTip.setVisibility(View.GONE);
            binding.tvOriginalPrintPrice.setVisibility(View.VISIBLE);
            binding.tvOriginalPhotoPrice.setVisibility(View.VISIBLE);
            binding.tvOriginalExpressPrice.setVisibility(View.VISIBLE);
            // Copy rows only appear with more than one copy, because the copy charge is (copies -
            // 1) times the unit price.
            if (copies > 1) {
                binding.tvOriginalCopyPrice.setVisibility(View.VISIBLE);
                binding.llAdditionalCopyPrice.setVisibility(View.VISIBLE);
                binding.tvSingleCopyPrice.setVisibility(View.VISIBLE);
            } else {
                binding.tvOriginalCopyPrice.setVisibility(View.GONE);
                binding.llAdditionalCopyPrice.setVisibility(View.GONE);
                binding.tvSingleCopyPrice.setVisibility(View.GONE);
            }
            // Undiscounted prices are drawn struck through beside the discounted ones.
            TextPaint paintPrint = binding.tvOriginalPrintPrice.getPaint();
            paintPrint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TextPaint paintCopy = binding.tvOriginalCopyPrice.getPaint();
            paintCopy.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TextPaint paintPhoto = binding.tvOriginalPhotoPrice.getPaint();
            paintPhoto.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TextPaint paintExpress = binding.tvOriginalExpressPrice.getPaint();
            paintExpress.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String printFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(printPrice));
            binding.tvOriginalPrintPrice.setText(printFormat);
            String copyFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(extraCopyPrice));
            binding.tvOriginalCopyPrice.setText(copyFormat);
            String photoFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(photoPrice));
            binding.tvOriginalPhotoPrice.setText(photoFormat);
            String expressFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(expressPrice));
            binding.tvOriginalExpressPrice.setText(expressFormat);
            // The saving is 20 percent of the full total, which equals the full total minus the
            // discounted one: 29 * 0.2 = 5.8 in the example above.
            double copyTotal = extraCopyPrice * (copies - 1);
            double discountPrice = photoPrice + printPrice + copyTotal + expressPrice;
            double discountAmount = discountPrice * 0.2;
            String saveText = String.format(getResources().getString(2131689929), CommonUtils.formatTwoDecimals(discountAmount));
            binding.tvImmediateCreditSavePrice.setVisibility(View.VISIBLE);
            binding.tvImmediateCreditSavePrice.setText(saveText);
            binding.tvImmediateCreditSavePrice.setTextColor(getResources().getColor(2131034230));
            // priceText is set here and becomes the amount of the next cash order.
            totalPrice = singlePhotoPrice + singlePrintPrice + (copies - 1) * singleCopyPrice + singleExpressPrice;
            priceText = CommonUtils.formatTwoDecimals(totalPrice);
            String totalPriceText = String.format(getResources().getString(2131689636), priceText);
            binding.tvCreateTotalPrice.setText(totalPriceText);
            binding.tvPhotoTotalPrice.setText(priceText);
        } else {
            // The base price tip is shown to every non-member, whichever option is chosen.
            binding.tvBasePriceTip.setVisibility(View.VISIBLE);
            if (normalPriceSelected) {
                singlePhotoPrice = photoPrice;
                singlePrintPrice = printPrice;
                singleCopyPrice = extraCopyPrice;
                singleExpressPrice = expressPrice;
                binding.tvOriginalPrintPrice.setVisibility(View.GONE);
                binding.tvOriginalCopyPrice.setVisibility(View.GONE);
                binding.tvOriginalPhotoPrice.setVisibility(View.GONE);
                binding.tvOriginalExpressPrice.setVisibility(View.GONE);
                if (copies > 1) {
                    binding.llAdditionalCopyPrice.setVisibility(View.VISIBLE);
                    binding.tvSingleCopyPrice.setVisibility(View.VISIBLE);
                } else {
                    binding.llAdditionalCopyPrice.setVisibility(View.GONE);
                    binding.tvSingleCopyPrice.setVisibility(View.GONE);
                }
                binding.tvImmediateCreditSavePrice.setVisibility(View.GONE);
                // Same formula as the member branch, with the unit prices unchanged: 29 in the
                // example above.
                totalPrice = singlePhotoPrice + singlePrintPrice + (copies - 1) * singleCopyPrice + singleExpressPrice;
                priceText = CommonUtils.formatTwoDecimals(totalPrice);
                String totalPriceText = String.format(getResources().getString(2131689636), priceText);
                binding.tvCreateTotalPrice.setText(totalPriceText);
                binding.tvPhotoTotalPrice.setText(priceText);
            } else {
                // A VIP option is chosen, so the order is shown at member prices. In this state
                // the pay button buys the VIP option, not this order.
                singlePhotoPrice = photoPrice * 0.8;
                singlePrintPrice = printPrice * 0.8;
                singleCopyPrice = extraCopyPrice * 0.8;
                singleExpressPrice = expressPrice * 0.8;
                binding.tvOriginalPrintPrice.setVisibility(View.VISIBLE);
                binding.tvOriginalPhotoPrice.setVisibility(View.VISIBLE);
                binding.tvOriginalExpressPrice.setVisibility(View.VISIBLE);
                if (copies > 1) {
                    binding.tvOriginalCopyPrice.setVisibility(View.VISIBLE);
                    binding.llAdditionalCopyPrice.setVisibility(View.VISIBLE);
                    binding.tvSingleCopyPrice.setVisibility(View.VISIBLE);
                } else {
                    binding.tvOriginalCopyPrice.setVisibility(View.GONE);
                    binding.llAdditionalCopyPrice.setVisibility(View.GONE);
                    binding.tvSingleCopyPrice.setVisibility(View.GONE);
                }
                TextPaint paintPrint = binding.tvOriginalPrintPrice.getPaint();
                paintPrint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                TextPaint paintCopy = binding.tvOriginalCopyPrice.getPaint();
                paintCopy.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                TextPaint paintPhoto = binding.tvOriginalPhotoPrice.getPaint();
                paintPhoto.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                TextPaint paintExpress = binding.tvOriginalExpressPrice.getPaint();
                paintExpress.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String printFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(printPrice));
                binding.tvOriginalPrintPrice.setText(printFormat);
                String copyFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(extraCopyPrice));
                binding.tvOriginalCopyPrice.setText(copyFormat);
                String photoFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(photoPrice));
                binding.tvOriginalPhotoPrice.setText(photoFormat);
                String expressFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(expressPrice));
                binding.tvOriginalExpressPrice.setText(expressFormat);
                double copyTotal = extraCopyPrice * (copies - 1);
                double discountPrice = photoPrice + printPrice + copyTotal + expressPrice;
                double discountAmount = discountPrice * 0.2;
                String saveText = String.format(getResources().getString(2131689929), CommonUtils.formatTwoDecimals(discountAmount));
                binding.tvImmediateCreditSavePrice.setVisibility(View.VISIBLE);
                binding.tvImmediateCreditSavePrice.setText(saveText);
                binding.tvImmediateCreditSavePrice.setTextColor(getResources().getColor(2131034230));
                totalPrice = singlePhotoPrice + singlePrintPrice + (copies - 1) * singleCopyPrice + singleExpressPrice;
                priceText = CommonUtils.formatTwoDecimals(totalPrice);
                String totalPriceText = String.format(getResources().getString(2131689636), priceText);
                binding.tvCreateTotalPrice.setText(totalPriceText);
            }
        }
        // The unit price views always show the applied prices, full or discounted, whichever
        // branch ran.
        String discountedPrintFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(singlePrintPrice));
        binding.tvSinglePrintPrice.setText(discountedPrintFormat);
        String discountedCopyFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(singleCopyPrice));
        binding.tvSingleCopyPrice.setText(discountedCopyFormat);
        String discountedPhotoFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(singlePhotoPrice));
        binding.tvOriginalOrderPhotoPrice.setText(discountedPhotoFormat);
        String discountedExpressFormat = String.format(getResources().getString(2131689636), CommonUtils.formatTwoDecimals(singleExpressPrice));
        binding.tvOriginalOrderExpressPrice.setText(discountedExpressFormat);
    }

    /**
     * Shows a loading dialog while the order or the VIP state is reloaded after a payment; the
     * loading observers close it when the request finishes.
     */
    public final void showLoading(boolean loading) {
        if (loading) {
            LoadingDialogUtils.show(this);
        } else {
            LoadingDialogUtils.dismiss();
        }
    }

    /**
     * The stored user_rich changed after a VIP purchase: redraw the prices with the VIP discount.
     */
    public final void onUserRichUpdated() {
        refreshPriceView();
    }

    /**
     * Any value other than "1" or "2" leaves both marks unselected.
     */
    public final void updatePayTypeSelection(String type) {
        OrderPaperCuttingBinding binding = (OrderPaperCuttingBinding) this.binding;
        binding.ivWechatPayCheck.setSelected("2".equals(type));
        binding.ivAlipayPayCheck.setSelected("1".equals(type));
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id; the ids are among those looked up in
        // inflateBinding.
        int id = v.getId();
        if (id == 2131230859) {
            // The pictures directory is created before the cut starts.
            if (!FileUtils.fileExists(cacheKey)) {
                FileUtils.createDirectory(cacheKey);
            }
            // fileName takes the extension derived from imageUrl, and timeStamp the current time
            // formatted with ALL_TIME_HMS. Both are set before the load begins.
            fileName = CommonUtils.getImageExtension(imageUrl);
            timeStamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
            // The dialog is shown before loading starts; onLoadFailed dismisses it if the image
            // cannot be fetched.
            LoadingDialogUtils.show(this, getResources().getString(2131689751));
            loadBitmap(imageUrl, true);
        } else if (id == 2131230860) {
            // With the plain price, a cash order is created for this order, with priceText as the
            // amount. Otherwise the chosen VIP option is bought using the vipType and vipTime
            // fields. Both calls pass payType.
            if (normalPriceSelected) {
                LoadingDialogUtils.show(this, getResources().getString(2131689759));
                payViewModel.createCashOrder(this, "2", payType, "11", priceText, "", orderId, "\u51b2\u5370\u7eb8\u8d28\u7167", "");
            } else {
                LoadingDialogUtils.show(this, getResources().getString(2131689757));
                payViewModel.createVipOrder(this, vipType, "", payType, vipTime, "");
            }
        } else if (id == 2131230891) {
            // Switching the payment type only updates the field and the check marks; nothing is
            // sent until an order is created.
            payType = "1";
            updatePayTypeSelection(payType);
        } else if (id == 2131230937) {
            payType = "2";
            updatePayTypeSelection(payType);
        } else if (id == 2131231120) {
            // Without a login the user is sent to the login screen instead. With one, the address
            // picker opens and answers to request code 300.
            if (!PrefsUtils.isLoggedIn(this)) {
                openActivity(LoginActivity.class);
                return;
            }
            openActivityForResult(AddressActivity.class, 300);
        } else if (id == 2131230908) {
            // Choosing the plain price clears every VIP option's selection, so the list agrees
            // with normalPriceSelected; then the button text and the prices are redrawn.
            normalPriceSelected = true;
            for (VipPriceBean priceBean : vipPriceList) {
                priceBean.setSelect(false);
            }
            vipAdapter.notifyDataSetChanged();
            ((OrderPaperCuttingBinding) binding).tvCreatePayCost.setText(getResources().getString(2131689873));
            refreshPriceView();
        } else if (id == 2131230910 || id == 2131231621) {
            // Both views open the VIP screen with request code 400 and pass an analytics_source
            // extra.
            Bundle bundle = new Bundle();
            bundle.putString("analytics_source", "\u8ba2\u5355");
            openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
        } else if (id == 2131231539) {
            // copyToClipboard reports whether the copy worked, and the toast tells the user which
            // case happened.
            boolean isCopied = CommonUtils.copyToClipboard(this, logisticsNumber);
            if (isCopied) {
                ToastUtils.show(this, getResources().getString(2131690035));
            } else {
                ToastUtils.show(this, getResources().getString(2131690034));
            }
        } else if (id == 2131231538) {
            boolean isCopied = CommonUtils.copyToClipboard(this, orderId);
            if (isCopied) {
                ToastUtils.show(this, getResources().getString(2131690037));
            } else {
                ToastUtils.show(this, getResources().getString(2131690036));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 400 is the VIP screen, and prices are refreshed only on RESULT_OK. Code 300 is the
        // address picker; it is handled whatever the result code, as long as data carries a
        // non-empty response JSON.
        if (requestCode == 400 && resultCode == RESULT_OK) {
            refreshPriceView();
        } else if (requestCode == 300) {
            if (data != null) {
                String responseJson = data.getStringExtra("response");
                if (!TextUtils.isEmpty(responseJson)) {
                    AddressResponse address = new Gson().fromJson(responseJson, AddressResponse.class);
                    if (address != null) {
                        contactName = address.getPeople();
                        contactPhone = address.getPhonenum();
                        // The full address is the location followed by the street address, with no
                        // separator between them.
                        contactAddress = address.getLocation() + address.getAddress();
                        // The new contact is sent together with the order id, and the loading
                        // dialog stays up while the update runs.
                        LoadingDialogUtils.show(this, getResources().getString(2131689766));
                        orderViewModel.updateOrderInfo(this, orderId, contactName, contactPhone, contactAddress, "", "");
                    }
                }
            }
        }
    }

    @Override
    public void onPayFailed() {
        // A failure is reported only for a payment with a known order number, and is sent as
        // status "2".
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.show(this, getResources().getString(2131690089));
            payViewModel.updatePayStatus(this, payOrderNo, "2");
        }
    }

    @Override
    public void onPayCancel() {
        // A cancel is reported the same way, with status "20".
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.show(this, getResources().getString(2131690088));
            payViewModel.updatePayStatus(this, payOrderNo, "20");
        }
    }

    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            // The counter restarts, so a new round of status queries for payOrderNo begins at
            // zero.
            pollCount = 0;
            payViewModel.queryOrderStatus(this, payOrderNo);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops a running cutting task from delivering its result to this destroyed
        // activity.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Unregistering ends the registration made in initData before the base class tears down.
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }
}
