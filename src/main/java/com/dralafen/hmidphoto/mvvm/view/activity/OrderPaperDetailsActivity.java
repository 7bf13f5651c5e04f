/*
 * Shows a printed-photo order's details and handles pricing, payment and delivery for it.
 * initListeners creates the view models and attaches observers, and initView then asks for the
 * order detail, whose result arrives through those observers. refreshPriceDisplay computes print,
 * extra-copy and express prices from the order's spec JSON and applies a 20% VIP discount. It also
 * sets totalPrice, which the pay button sends when it creates a cash order. Results from the
 * address picker, the VIP screen and the payment SDK feed back through onActivityResult and the
 * PayCallback methods, which update the order or re-query its status.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;

import app.util.JsonUtils;
import app.databinding.OrderPaperDetailsBinding;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.ui.dialog.ConfirmDialog;
import app.ui.listener.MakeResultObserver;
import app.ui.listener.OrderDetailsObserver;
import app.ui.listener.OrderPaperDetailsCallback;
import app.ui.listener.OrderPaperDetailsChangeObserver;
import app.ui.listener.OrderPaperDetailsErrorObserver;
import app.ui.listener.OrderPaperDetailsErrorObserver2;
import app.ui.listener.OrderPaperDetailsErrorObserver3;
import app.ui.listener.OrderPaperDetailsLoadingObserver;
import app.ui.listener.OrderPaperDetailsObserver;
import app.ui.listener.OrderPaperDetailsObserver2;
import app.ui.listener.OrderPaperDetailsObserver3;
import app.ui.listener.OrderPaperDetailsObserver4;
import app.ui.listener.OrderPaperDetailsObserver5;
import app.ui.listener.OrderPaperDetailsResponseObserver;
import app.ui.listener.OrderPaperDetailsShareObserver;
import app.ui.listener.OrderPaperDetailsSubscriber;
import app.ui.listener.OrderPaperErrorConsumer2;
import app.ui.listener.OrderPaperErrorObserver2;
import app.ui.listener.OrderPaperErrorObserver3;
import app.ui.listener.OrderPaperErrorObserver4;
import app.ui.listener.OrderPaperLoadingObserver;
import app.ui.listener.OrderPaperMakeCheckObserver;
import app.ui.listener.OrderPaperSaveConsumer;
import app.ui.listener.OrderPaperStatusObserver;
import app.ui.listener.OrderPaperSubmitObserver;
import app.ui.listener.OrderPaperTextObserver;
import app.ui.listener.UploadPicObserver2;
import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.order.viewmodel.PhotoMakeViewModel;
import app.order.viewmodel.UploadViewModel;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idphoto.FairLevel;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.model.FairLevel2;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyRequest;
import com.dralafen.hmidphoto.mvvm.model.MakeResultRequest;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener for the buttons wired in initData, and PayCallback so that
 * payment outcomes reach onPayFailed, onPayCancel and onPaySuccess.
 */
public class OrderPaperDetailsActivity extends BaseActivity<OrderPaperDetailsBinding> implements View.OnClickListener, PayCallback {

    public static final int ZERO = 0;

    public AlbumViewModel detailsViewModel;

    public OrderViewModel photoViewModel;
    public PayViewModel orderViewModel;
    public PhotoMakeViewModel paymentViewModel;
    public AppViewModel addressViewModel;
    public UploadViewModel cartViewModel;

    /**
     * refreshPriceDisplay dereferences this field, so the order detail must be loaded before any
     * price refresh runs.
     */
    public OrderDetailsResponse orderDetails;

    /**
     * The empty-string defaults (and isExport "0") go unchanged into the export bundle built in
     * onClick. bitmapUrl gates loadPhotoBitmap, colorId is looked up as a background-colour name,
     * and expressId is matched against the spec's express entries.
     */
    public String picUrlId = "", clothes = "", sourceUrl = "", resUrl = "", listUrl = "", wmUrl = "",
            fairLevelStr = "", isExport = "0",
            totalPrice, colorId, orderId, expressId, expressNo, bitmapUrl;

    public String orderTime, payTime, originalUrl, photoSize, pixelSize, printSize, resolution;
    public String colorName, tradeNo, expressCompany, orderNo;

    public List<String> picIds = new ArrayList<>();
    public FairLevel fairLevel;
    /**
     * pxWidth and pxHeight set the target size in requestLocalBeauty and the resize in
     * loadColoredPreview. specId goes into both the beauty request and the export bundle.
     */
    public int specId, dpi, pxWidth, pxHeight, printWidth, printHeight;

    public Integer quantity = 1;
    /**
     * These seven doubles are passed together to createFairLevel2 in requestLocalBeauty.
     * refreshPriceDisplay works from its own local prices and does not read them.
     */
    public double printPrice = 0d, zzjyPrice = 0d, expressPrice = 0d,
            sheetLevel = 0d, rate1 = 0d, rate2 = 0d, rate3 = 0d;
    public String picId, specName = "";
    public List<BackgroundColorBean> colorList = new ArrayList<>();
    public BackgroundColorBean selectedColor;
    public final String picturesPath = FileUtils.picturesPath;
    public final String tempPath = FileUtils.tempPath;
    /**
     * Holds the latest save pipeline from loadPhotoBitmap. Each call replaces it, and onDestroy
     * disposes whichever one it holds.
     */
    public Disposable loadDisposable;
    public String pendingImagePath;
    /**
     * Recorded by submitMakeResult before the request is sent.
     */
    public boolean resultPending = false;
    public List<String> imageUris = new ArrayList<>();
    /**
     * onActivityResult saves each non-null entry to the album for request codes 500 and 600.
     */
    public ArrayList<Uri> uriList = new ArrayList<>();
    /**
     * The selected payment option: "2" by default, or "1" / "2" from the option clicks. It is sent
     * to createCashOrder, and the pay callbacks do nothing while it equals "3".
     */
    public String payStatus = "2";
    /**
     * The copy count used by refreshPriceDisplay; every copy beyond the first is charged at the
     * extra-copy price.
     */
    public int quantityCount = 1;
    public int loadingFlag = 0;
    /**
     * initView overwrites this default with the launch extra, and getStringExtra yields null when
     * that extra is absent.
     */
    public String analyticsSource = "首页";
    /**
     * Filled from the address picker result and sent with updateOrderInfo.
     */
    public String receiverName = "", receiverPhone = "", receiverAddress = "";
    /** 确认弹窗的返回码（OrderPaperDetailsCallback 读取） */
    public static int code = 0;
    /** 订单支付状态（qryorder 的 crgstatus，"1" 为已支付） */
    public String crgStatus;
    public Integer mmWidth, mmHeight;
    /** 支付成功后的制作状态 */
    public String statusValue, printFlag;
    /** 修改收货地址后在地址栏显示的新地址 */
    public String statusText;
    /** 生成文件：保存目录、文件名（时间戳）、扩展名 */
    public String saveDir = FileUtils.picturesPath;
    public String originalDir = FileUtils.picturesPath;
    public String transparentDir = FileUtils.tempPath;
    public String fileName, fileSuffix;
    /** 排版图、单张、透明底、原图的本地路径 */
    public String typesetPath, singlePath, transparentPath, originalFile;
    /** 单张是否按规格像素裁剪（"1" 裁剪） */
    public String cropFlag;
    public String listUrlCopy;
    /** 制作结果的排版文件地址列表 */
    public String fileNameList;
    /** 检测返回的第一张文件名 */
    public String firstPic;
    /** 换装结果文件名 */
    public String finalPicName;
    public List<String> finalPicNames;
    /** 分享渠道（"1" 相册、"2" 微信、"3" QQ）与清晰度（"1" 标准） */
    public String shareType, qualityType, shareChannel, exportQuality;

    /**
     * The inflated root is cast to LinearLayout, so the layout's root element must be a
     * LinearLayout or this throws ClassCastException.
     */
    @Override
    public OrderPaperDetailsBinding inflateBinding() {
        View root = getLayoutInflater().inflate(2131427380, null, false);
        // Arguments follow the binding constructor's order; the first missing view aborts inflation.
        return new OrderPaperDetailsBinding((LinearLayout) root,
                findRequiredView(root, 2131230859), findRequiredView(root, 2131230860),
                findRequiredView(root, 2131230891), findRequiredView(root, 2131230902),
                findRequiredView(root, 2131230907), findRequiredView(root, 2131230910),
                findRequiredView(root, 2131230912), findRequiredView(root, 2131230916),
                findRequiredView(root, 2131230937), findRequiredView(root, 2131231092),
                findRequiredView(root, 2131231093), findRequiredView(root, 2131231120),
                findRequiredView(root, 2131231151), findRequiredView(root, 2131231157),
                findRequiredView(root, 2131231181), findRequiredView(root, 2131231182),
                findRequiredView(root, 2131231449), findRequiredView(root, 2131231450),
                findRequiredView(root, 2131231451), findRequiredView(root, 2131231452),
                findRequiredView(root, 2131231486), findRequiredView(root, 2131231488),
                findRequiredView(root, 2131231489), findRequiredView(root, 2131231491),
                findRequiredView(root, 2131231492), findRequiredView(root, 2131231493),
                findRequiredView(root, 2131231494), findRequiredView(root, 2131231498),
                findRequiredView(root, 2131231507), findRequiredView(root, 2131231510),
                findRequiredView(root, 2131231525), findRequiredView(root, 2131231539),
                findRequiredView(root, 2131231540), findRequiredView(root, 2131231552),
                findRequiredView(root, 2131231557), findRequiredView(root, 2131231561),
                findRequiredView(root, 2131231568), findRequiredView(root, 2131231572),
                findRequiredView(root, 2131231573), findRequiredView(root, 2131231574),
                findRequiredView(root, 2131231587), findRequiredView(root, 2131231590),
                findRequiredView(root, 2131231600), findRequiredView(root, 2131231601),
                findRequiredView(root, 2131231616), findRequiredView(root, 2131231621),
                findRequiredView(root, 2131231625), findRequiredView(root, 2131231627),
                findRequiredView(root, 2131231642), findRequiredView(root, 2131231647),
                findRequiredView(root, 2131231650), findRequiredView(root, 2131231652),
                findRequiredView(root, 2131231654), findRequiredView(root, 2131231660),
                findRequiredView(root, 2131231661), findRequiredView(root, 2131231662),
                findRequiredView(root, 2131231663), findRequiredView(root, 2131231665),
                findRequiredView(root, 2131231670), findRequiredView(root, 2131231672),
                findRequiredView(root, 2131231676), findRequiredView(root, 2131231682),
                findRequiredView(root, 2131231690), findRequiredView(root, 2131231700),
                findRequiredView(root, 2131231704), findRequiredView(root, 2131231730),
                findRequiredView(root, 2131231734), findRequiredView(root, 2131231735),
                findRequiredView(root, 2131231754), findRequiredView(root, 2131231781),
                findRequiredView(root, 2131231788), findRequiredView(root, 2131231789),
                findRequiredView(root, 2131231790));
    }

    /**
     * Looks up a view by id and fails fast, naming the resource in the message. The cast is
     * unchecked, so a view of the wrong class only fails where the result is used as a binding
     * constructor argument.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        View found = root.findViewById(id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (T) found;
    }

    @Override
    public void initData() {
        // Registration is paired with the unregister in onDestroy; without it the activity would
        // stay registered after it is gone.
        EventBusHelper.get(context).register(this);
        binding.copyOrderIdText.setOnClickListener(this);
        binding.copyTradeNoText.setOnClickListener(this);
        binding.vipLayout.setOnClickListener(this);
        binding.openVipText.setOnClickListener(this);
        binding.payOptionTwoLayout.setOnClickListener(this);
        binding.payOptionOneLayout.setOnClickListener(this);
        binding.addressButton.setOnClickListener(this);
        binding.payButton.setOnClickListener(this);
        binding.exportButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Makes sure the temp directory exists before any step writes into it.
        if (!FileUtils.fileExists(tempPath)) {
            FileUtils.createDirectory(tempPath);
        }
        setupToolbar(this.getResources().getString(2131689851));
        Intent intent = this.getIntent();
        // order_id is null if the launching intent omitted it, and that null is then passed
        // straight to loadOrderDetail.
        orderId = intent.getStringExtra("order_id");
        analyticsSource = intent.getStringExtra("analytics_source");
        // Members never see the open-VIP upsell; refreshPriceDisplay applies the same rule again
        // each time it runs.
        if (PrefsUtils.isVip(context)) {
            binding.vipLayout.setVisibility(View.GONE);
        } else {
            binding.vipLayout.setVisibility(View.VISIBLE);
        }
        // Reflects the default payStatus "2" in the two option checks before any click.
        updateSelectedButtons(payStatus);
        showPermissionToast(true);
        // Relies on photoViewModel having been assigned in initListeners. The loaded detail comes
        // back through the orderDetailResult observer rather than as a return value.
        photoViewModel.loadOrderDetail(OrderPaperDetailsActivity.this, orderId);
    }

    @Override
    public void initListeners() {
        // Every getViewModel call uses this activity's store, so asking again for the same class
        // returns the same instance.
        photoViewModel = getViewModel(OrderViewModel.class);
        orderViewModel = getViewModel(PayViewModel.class);
        paymentViewModel = getViewModel(PhotoMakeViewModel.class);
        addressViewModel = getViewModel(AppViewModel.class);
        cartViewModel = getViewModel(UploadViewModel.class);
        detailsViewModel = getViewModel(AlbumViewModel.class);
        // Observers are bound to this activity's lifecycle: they receive values only while it is
        // started and are removed when it is destroyed. Each one receives the activity so it can
        // update fields and views directly.
        photoViewModel.orderDetailResult.observe(this, new OrderDetailsObserver(OrderPaperDetailsActivity.this));
        photoViewModel.saveResult.observe(this, new OrderPaperTextObserver(OrderPaperDetailsActivity.this));
        photoViewModel.detailsError.observe(this, new OrderPaperDetailsErrorObserver(this));
        photoViewModel.detailsLoading.observe(this, new OrderPaperLoadingObserver(this));
        orderViewModel.cashOrderResult.observe(this, new OrderPaperDetailsObserver5(OrderPaperDetailsActivity.this));
        orderViewModel.orderStatusResult.observe(this, new OrderPaperStatusObserver(this));
        orderViewModel.orderError.observe(this, new OrderPaperDetailsErrorObserver2(OrderPaperDetailsActivity.this));
        paymentViewModel.checkResult.observe(this, new OrderPaperMakeCheckObserver(this));
        paymentViewModel.changeClothesResult.observe(this, new OrderPaperDetailsChangeObserver(this));
        paymentViewModel.makeResult.observe(this, new MakeResultObserver(OrderPaperDetailsActivity.this));
        paymentViewModel.uploadPic.observe(this, new UploadPicObserver2(this));
        paymentViewModel.finished.observe(this, new OrderPaperDetailsObserver2(OrderPaperDetailsActivity.this));
        paymentViewModel.localBeautyPreview.observe(this, new OrderPaperDetailsResponseObserver(this));
        paymentViewModel.photoError.observe(this, new OrderPaperErrorObserver4(OrderPaperDetailsActivity.this));
        // The ready signals use shared singleton observers, which hold no reference to this
        // activity.
        paymentViewModel.photoReady.observe(this, OrderPaperDetailsObserver.INSTANCE);
        addressViewModel.downloadStatus.observe(this, new OrderPaperDetailsObserver4(this));
        addressViewModel.appError.observe(this, new OrderPaperErrorObserver2(OrderPaperDetailsActivity.this));
        addressViewModel.appReady.observe(this, OrderPaperDetailsObserver3.INSTANCE);
        cartViewModel.uploadDone.observe(this, new OrderPaperSubmitObserver(this));
        cartViewModel.uploadError.observe(this, new OrderPaperErrorObserver3(OrderPaperDetailsActivity.this));
        detailsViewModel.album.observe(this, new OrderPaperDetailsShareObserver(OrderPaperDetailsActivity.this));
        detailsViewModel.albumError.observe(this, new OrderPaperDetailsErrorObserver3(this));
        detailsViewModel.albumLoading.observe(this, new OrderPaperDetailsLoadingObserver(this));
    }

    /**
     * Returns the view model of the given class from this activity's store, creating it with a
     * new-instance factory when absent.
     */
    @SuppressWarnings("unchecked")
    private <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // NewInstanceFactory builds models through their no-argument constructor. The store
        // belongs to this activity, so models survive configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    public final void loadPhotoBitmap() {
        // With no URL there is nothing to fetch, so no save pipeline is started.
        if (TextUtils.isEmpty(bitmapUrl)) {
            return;
        }
        // RESOURCE caching stores the decoded bitmap on disk, so a repeat load of the same URL can
        // skip the network. Glide calls the target on the main thread.
        Glide.with(OrderPaperDetailsActivity.this).asBitmap().load(bitmapUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Moves the bitmap work off the main thread: the subscriber runs on the io
                // scheduler, and the save or error consumer runs back on the main thread.
                loadDisposable = Observable.create(new OrderPaperDetailsSubscriber(OrderPaperDetailsActivity.this, resource))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OrderPaperSaveConsumer(OrderPaperDetailsActivity.this),
                                new OrderPaperErrorConsumer2(OrderPaperDetailsActivity.this));
            }

            // The target keeps no reference to the bitmap, so there is nothing to release when
            // Glide clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public final void loadColoredPreview(final boolean isMain) {
        Glide.with(context).asBitmap().load(wmUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // colorId is used as the colour name for the lookup; the bean's start and end
                // colours feed the gradient recolouring.
                BackgroundColorBean bean = BackgroundColorRepository.findBackgroundColorByName(colorId);
                if (isMain) {
                    // The main image is recoloured, scaled to the spec's exact pixel size,
                    // adjusted, and shown centre-cropped.
                    Bitmap colorized = BitmapUtils.colorize(resource, bean.getStart_color(), bean.getEnc_color());
                    Bitmap resized = BitmapUtils.resize(colorized, pxWidth, pxHeight);
                    Bitmap output = BitmapUtils.adjust(resized, false);
                    binding.photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    binding.photoImage.setImageBitmap(output);
                } else {
                    // The secondary preview is only recoloured, so it keeps the downloaded size.
                    Bitmap colorized = BitmapUtils.colorize(resource, bean.getStart_color(), bean.getEnc_color());
                    binding.previewImage.setImageBitmap(colorized);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public final void submitMakeResult(String orderId, String needBack, boolean pending) {
        // The flag is stored before the request starts, so it is already set when any result
        // arrives.
        this.resultPending = pending;
        LoadingDialogUtils.show(this, getResources().getString(2131689751));
        MakeResultRequest request = new MakeResultRequest(needBack);
        // MakeResultRequest is serialised to JSON because fetchMakeResult takes the request body
        // as a string.
        String jsonBody = new Gson().toJson(request);
        paymentViewModel.fetchMakeResult(this, orderId, jsonBody);
    }

    public final void requestLocalBeauty() {
        // Small specs are scaled up; the width is capped at 1050 and the height at 1500.
        int width, height;
        // For example, a 295×413 spec is tripled to 885×1239, which is under both caps, so it is
        // sent unchanged.
        if (pxWidth <= 350) {
            width = pxWidth * 3;
            height = pxHeight * 3;
        } else if (pxWidth <= 525) {
            width = pxWidth * 2;
            height = pxHeight * 2;
        } else if (pxWidth <= 1050) {
            width = pxWidth;
            height = pxHeight;
        } else {
            width = 1050;
            // The height keeps the original aspect ratio and is truncated to an int.
            height = (int) ((pxHeight / (double) pxWidth) * 1050);
        }
        ArrayList<Integer> sizeList = new ArrayList<>();
        // For example, 1200×1800 first becomes 1050×1575. That height is over 1500, so the width
        // is recomputed from the original ratio as (1200/1800)×1500 = 1000, giving 1000×1500.
        if (height > 1500) {
            width = (int) ((pxWidth / (double) pxHeight) * 1500);
            height = 1500;
        }
        sizeList.add(width);
        sizeList.add(height);
        // When this returns null, the request is built without level parameters and carries only
        // the picture id, spec id and size.
        FairLevel2 levelParams = BackgroundColorRepository.createFairLevel2(sheetLevel, rate1, rate3, zzjyPrice, expressPrice, rate2, printPrice);
        LocalBeautyRequest requestBody;
        if (levelParams != null) {
            requestBody = new LocalBeautyRequest(picId, specId, levelParams, sizeList);
        } else {
            requestBody = new LocalBeautyRequest(picId, specId, sizeList);
        }
        String jsonBody = new Gson().toJson(requestBody);
        paymentViewModel.loadLocalBeautyPreview(this, jsonBody);
    }

    public final void refreshPriceDisplay() {
        // An empty spec string leaves all three prices at zero, so the total shows the price of
        // nothing.
        String specInfo = orderDetails.getSpecdetails();
        double basePrice = 0d, payPrice = 0d, expPrice = 0d;
        if (!TextUtils.isEmpty(specInfo)) {
            // If the JSON cannot be parsed into a spec, the prices likewise stay at zero.
            SpecDetailsResponse specResponse = (SpecDetailsResponse) JsonUtils.fromJson(specInfo, SpecDetailsResponse.class);
            if (specResponse != null) {
                basePrice = specResponse.getPrintprice();
                payPrice = specResponse.getZzjyprice();
                String expressJson = specResponse.getExpress();
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<ExpressBean>>() {
                }.getType();
                // Gson returns null for a null or empty express string; the loop below then
                // iterates an empty list instead of failing.
                List<ExpressBean> expressList = gson.fromJson(expressJson, listType);
                for (ExpressBean entity : expressList != null ? expressList : new ArrayList<ExpressBean>()) {
                    // If several entries share the id, the last one wins. If none matches, the
                    // express price stays 0 and the express labels keep their previous text.
                    if (expressId.equals(entity.getExid())) {
                        expPrice = Double.parseDouble(entity.getExprice());
                        binding.expressNameText.setText(entity.getExname());
                        binding.expressSelectedText.setText(entity.getExname());
                    }
                }
            }
        }
        // This local shadows the quantity field; the value shown and priced is quantityCount.
        int quantity = quantityCount + 0;
        binding.quantityText.setText(String.valueOf(quantity));
        // Members see the full prices struck through beside the discounted ones. The extra-copy
        // rows appear only when more than one copy is ordered.
        if (PrefsUtils.isVip(context)) {
            double discountedBase = basePrice * 0.8;
            double discountedPay = payPrice * 0.8;
            double discountedExp = 0.8 * expPrice;
            binding.vipLayout.setVisibility(View.GONE);
            binding.originalPrintPriceText.setVisibility(View.VISIBLE);
            binding.originalExpressPriceText.setVisibility(View.VISIBLE);
            if (quantity > 1) {
                binding.extraPriceLabel.setVisibility(View.VISIBLE);
                binding.originalExtraPriceText.setVisibility(View.VISIBLE);
                binding.extraPriceText.setVisibility(View.VISIBLE);
            } else {
                binding.extraPriceLabel.setVisibility(View.GONE);
                binding.originalExtraPriceText.setVisibility(View.GONE);
                binding.extraPriceText.setVisibility(View.GONE);
            }
            binding.originalPrintPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.originalExtraPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.originalExpressPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.originalPrintPriceText.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(basePrice)).toString());
            binding.originalExtraPriceText.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(payPrice)).toString());
            binding.originalExpressPriceText.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(expPrice)).toString());
            // The discount shown is 20% of the undiscounted total. With base 20, extra 5, express
            // 10 and 3 copies: (5×2 + 20 + 10) × 0.2 = 8.00.
            binding.vipDiscountText.setText(JsonUtils.priceBuilder("会员优惠：¥").append(CommonUtils.formatTwoDecimals((payPrice * (quantity - 1) + basePrice + expPrice) * 0.2)).toString());
            binding.vipDiscountText.setTextColor(getResources().getColor(2131034230));
            // The discounted values replace the full ones so the shared display and total below
            // use them. In the example they become 16, 4 and 8.
            expPrice = discountedExp;
            basePrice = discountedBase;
            payPrice = discountedPay;
        } else {
            binding.vipLayout.setVisibility(View.VISIBLE);
            binding.originalPrintPriceText.setVisibility(View.GONE);
            binding.originalExpressPriceText.setVisibility(View.GONE);
            if (quantity > 1) {
                binding.extraPriceLabel.setVisibility(View.VISIBLE);
                binding.extraPriceText.setVisibility(View.VISIBLE);
            } else {
                binding.extraPriceLabel.setVisibility(View.GONE);
                binding.extraPriceText.setVisibility(View.GONE);
            }
            binding.vipDiscountText.setText(getResources().getString(2131689514));
            binding.vipDiscountText.setTextColor(getResources().getColor(2131034423));
        }
        binding.printPriceText.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(basePrice)).toString());
        binding.extraPriceText.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(payPrice)).toString());
        // A zero or negative express charge shows a text resource instead of ¥0.00.
        if (expPrice <= 0d) {
            binding.expressPriceText.setText(getResources().getString(2131689904));
        } else {
            binding.expressPriceText.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(expPrice)).toString());
        }
        // Total = extra × (copies − 1) + base + express. Without VIP the example gives 5×2 + 20 +
        // 10 = 40.00; with VIP it gives 4×2 + 16 + 8 = 32.00, which is 40 minus the 8.00 discount.
        totalPrice = CommonUtils.formatTwoDecimals(payPrice * (quantity - 1) + basePrice + expPrice);
        JsonUtils.setPriceSpan(JsonUtils.priceBuilder("¥"), totalPrice, binding.totalPriceText);
        binding.payAmountText.setText(totalPrice);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131230859:
                // Passes the spec and every photo URL to ExportActivity, marked as coming from an
                // order and with isColors "1".
                Bundle bundle2 = new Bundle();
                bundle2.putInt("spec_id", specId);
                bundle2.putString("spec_name", specName);
                bundle2.putString("pic_id", picUrlId);
                bundle2.putInt("px_width", pxWidth);
                bundle2.putInt("px_height", pxHeight);
                bundle2.putInt("dpi", dpi);
                bundle2.putString("source_file", "");
                bundle2.putString("source_url", sourceUrl);
                bundle2.putString("res_url", resUrl);
                bundle2.putString("list_url", listUrl);
                bundle2.putString("wm_url", wmUrl);
                bundle2.putString("isColors", "1");
                bundle2.putString("clothes", clothes);
                bundle2.putString("fair_level_str", fairLevelStr);
                bundle2.putString("is_export", isExport);
                bundle2.putString("analytics_source", "订单");
                openActivityWithExtras(ExportActivity.class, bundle2);
                break;
            case 2131230860:
                // Sends totalPrice as computed by the last refreshPriceDisplay, so prices must
                // have been refreshed before this runs. The result arrives through the
                // cashOrderResult observer.
                String orderNum = orderId;
                LoadingDialogUtils.show(OrderPaperDetailsActivity.this, getResources().getString(2131689759));
                this.orderViewModel.createCashOrder(OrderPaperDetailsActivity.this, "2", payStatus, "11", totalPrice, "", orderNum, "冲印纸质照", "");
                break;
            case 2131230891:
                // Switching the payment option redraws the checks and recomputes the displayed
                // prices.
                payStatus = "1";
                updateSelectedButtons("1");
                refreshPriceDisplay();
                break;
            case 2131230910:
            case 2131231621:
                // Both VIP entry points open the VIP screen with request code 400; a successful
                // purchase re-prices the order in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("analytics_source", "订单");
                openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
                break;
            case 2131230937:
                payStatus = "2";
                updateSelectedButtons("2");
                refreshPriceDisplay();
                break;
            case 2131231120:
                // The picked address comes back under request code 300.
                openActivityForResult(AddressActivity.class, 300);
                break;
            case 2131231539:
                // The toast text depends on whether the clipboard copy succeeded.
                if (CommonUtils.copyToClipboard(OrderPaperDetailsActivity.this, tradeNo)) {
                    ToastUtils.showErrorToast(OrderPaperDetailsActivity.this, getResources().getString(2131690035));
                } else {
                    ToastUtils.showErrorToast(OrderPaperDetailsActivity.this, getResources().getString(2131690034));
                }
                break;
            case 2131231540:
                if (CommonUtils.copyToClipboard(OrderPaperDetailsActivity.this, orderId)) {
                    ToastUtils.showErrorToast(OrderPaperDetailsActivity.this, getResources().getString(2131690037));
                } else {
                    ToastUtils.showErrorToast(OrderPaperDetailsActivity.this, getResources().getString(2131690036));
                }
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                if (data != null) {
                    // The picker returns the address as JSON under "response"; a missing, empty or
                    // unparsable value leaves the order unchanged.
                    String json = data.getStringExtra("response");
                    if (!TextUtils.isEmpty(json)) {
                        AddressResponse addressBean = (AddressResponse) JsonUtils.fromJson(json, AddressResponse.class);
                        if (addressBean != null) {
                            receiverName = addressBean.getPeople();
                            receiverPhone = addressBean.getPhonenum();
                            receiverAddress = JsonUtils.concat(addressBean.getLocation(), addressBean.getAddress());
                            // Kept in statusText so the new address can be shown once the update
                            // completes.
                            statusText = receiverAddress;
                            LoadingDialogUtils.show(OrderPaperDetailsActivity.this, getResources().getString(2131689766));
                            // The order is updated on the server with the new receiver; the last
                            // two fields are sent empty.
                            photoViewModel.updateOrderInfo(OrderPaperDetailsActivity.this, orderId, receiverName, receiverPhone, receiverAddress, "", "");
                        }
                    }
                }
                break;
            case 400:
                // Prices are recomputed only after a successful VIP purchase, since membership
                // changes the discount path.
                if (resultCode == RESULT_OK) {
                    refreshPriceDisplay();
                }
                break;
            case 500:
            case 600:
                // Runs for both codes whatever the result code is: it shows the confirm dialog,
                // then saves each non-null collected URI to the album.
                showOptionsDialog();
                for (Uri uri : uriList) {
                    if (uri != null) {
                        BitmapUtils.saveToAlbum(context, uri);
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops the io work and prevents the save consumers from touching a destroyed
        // activity.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // Unregisters before super.onDestroy, matching the register call in initData.
        EventBusHelper.get(context).unregister(this);
        super.onDestroy();
    }

    public final void updateSelectedButtons(String type) {
        // At most one check is selected; a type other than "1" or "2" clears both.
        binding.payOptionTwoCheck.setSelected("2".equals(type));
        binding.payOptionOneCheck.setSelected("1".equals(type));
    }

    public final void showOptionsDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.titleText = getResources().getString(2131690043);
        confirmDialog.contentText = getResources().getString(2131690029);
        confirmDialog.confirmText = getResources().getString(2131690131);
        // Button clicks go to a shared callback instance, which reads the static code field rather
        // than this activity.
        confirmDialog.setOnClickBottomListener(OrderPaperDetailsCallback.instance);
        confirmDialog.show();
    }

    @Override
    public void onPayFailed() {
        // All three pay callbacks act only when an order number exists and payStatus is not "3".
        if (!TextUtils.isEmpty(orderNo) && !"3".equals(payStatus)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131690089));
            // A failed payment is reported to the server with status "2".
            orderViewModel.updatePayStatus(this, orderNo, "2");
        }
    }

    @Override
    public void onPayCancel() {
        if (!TextUtils.isEmpty(orderNo) && !"3".equals(payStatus)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131690088));
            // A cancelled payment is reported to the server with status "20".
            orderViewModel.updatePayStatus(this, orderNo, "20");
        }
    }

    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(orderNo) && !"3".equals(payStatus)) {
            // loadingFlag is reset before the status query, so the query's handling starts from
            // zero.
            loadingFlag = 0;
            orderViewModel.queryOrderStatus(this, orderNo);
        }
    }
}
