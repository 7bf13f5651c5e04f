/*
 * Displays a finished ID photo under three tabs, selected as "1", "2" and "3", and exports the
 * result on request. initView reads the intent extras and beauty values, picks the background
 * colour that matches the source URL and loads the watermark image into the three derived bitmaps
 * that the tabs show. The observers registered in initListeners receive the ViewModel results.
 * When isExport is "1", export loads the stored preview or list URL and hands it to RxJava tasks
 * on the io scheduler. Otherwise it first sends a make-check or clothes-change request. Every
 * async step stores its subscription in requestDisposable, and resUrl, listUrl and wmUrl are the
 * shared state that tabs, uploads and exports read and write.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;

import app.databinding.OrderDetailBinding;

import app.ui.listener.ExportAlbumObserver;
import app.ui.listener.ExportBeautyObserver;
import app.ui.listener.ExportBitmapTask;
import app.ui.listener.ExportCallback2;
import app.ui.listener.ExportChangeClothesObserver;
import app.ui.listener.ExportConsumer;
import app.ui.listener.ExportDataObserver;
import app.ui.listener.ExportCallback;
import app.ui.listener.ExportDoneObserver;
import app.ui.listener.ExportErrorConsumer;
import app.ui.listener.ExportErrorConsumer2;
import app.ui.listener.ExportErrorConsumer3;
import app.ui.listener.ExportErrorConsumer4;
import app.ui.listener.ExportErrorObserver;
import app.ui.listener.ExportErrorObserver2;
import app.ui.listener.ExportErrorObserver3;
import app.ui.listener.ExportImageTask;
import app.ui.listener.ExportItemConsumer;
import app.ui.listener.ExportLayoutRunnable;
import app.ui.listener.ExportMakeCheckObserver;
import app.ui.listener.ExportObserver;
import app.ui.listener.ExportResultObserver;
import app.ui.listener.ExportSaveDialogListener;
import app.ui.listener.ExportSaveSubscriber;
import app.ui.listener.ExportSaveSubscriber2;
import app.ui.listener.ExportShareConsumer;
import app.ui.listener.ExportSuccessConsumer;
import app.ui.listener.UploadPicObserver;

import app.ui.dialog.ExportDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.TwoButtonDialog;

import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.PhotoMakeViewModel;
import app.order.viewmodel.UploadViewModel;

import app.util.TimeFormat;
import app.util.LoadingDialogUtils;
import app.util.FileUtils;
import app.util.BitmapUtils;
import app.util.PrefsUtils;
import app.util.CommonUtils;
import app.util.ToastUtils;
import app.util.AnalyticsUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.idphoto.FairLevel;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesRequest;
import com.dralafen.hmidphoto.mvvm.model.FairLevel2;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyRequest;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckRequest;
import com.dralafen.hmidphoto.mvvm.model.MakeResultRequest;
import com.dralafen.hmidphoto.mvvm.model.UploadImageBean;
import com.dralafen.hmidphoto.mvvm.model.event.AlbumListEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Image id read from the pic_id extra in initView; submitMakeResult takes its own picId
     * parameter, which shadows this field.
     */
    public String picId = "";
    /**
     * Replaced by the isColors extra in initView; only "1" is reported to analytics as 已选择, and
     * any other value, null included, is reported as 未选择.
     */
    public String colorsFlag = "0";
    /**
     * Name of the background colour found from sourceUrl in initView; loadResultImages uses it to
     * look the colour up again for tinting, and exportPhoto sends it to analytics.
     */
    public String colorName;
    /**
     * Clothes choice from the intent; when it is non-empty, exportPhoto sends a clothes-change
     * request instead of a make check.
     */
    public String clothes = "";
    /**
     * Spec id from the intent, defaulting to -1; CommonUtils.isCustomSpec decides from it whether
     * requests also carry pxWidth, pxHeight and dpi.
     */
    public int specId;
    public String specName;
    /**
     * Target pixel size of the spec; both default to 0 when the extras are missing, and they drive
     * the resize in loadResultImages and the scaling in submitLocalBeauty.
     */
    public int pxWidth;
    public int pxHeight;
    /**
     * Defaults to 300 when the dpi extra is absent.
     */
    public int dpi;

    /**
     * Path of the source photo; when it is empty, exportPhoto saves the original through
     * ExportSaveSubscriber2 instead of sending a remake request.
     */
    public String sourceFile = "";
    public String sourceUrl = "";
    /**
     * Result URLs for the three images. uploadImages overwrites them by upload index; tab "1"
     * shows resUrl, tab "3" shows listUrl, and loadResultImages loads wmUrl.
     */
    public String resUrl = "";
    public String listUrl = "";
    public String wmUrl = "";
    /**
     * Snapshots of list_url and wm_url taken in initView and refreshed by onExportStart;
     * exportPhoto reads these copies rather than listUrl and wmUrl.
     */
    public String listUrlCopy;
    public String previewUrl;
    /**
     * JSON of the beauty levels from the intent; when it is non-empty, initView parses it into the
     * seven beauty doubles.
     */
    public String fairLevelJson = "";
    /**
     * "1" means the stored result URLs are exported directly; any other value, null from a missing
     * extra included, makes exportPhoto remake the photo first.
     */
    public String isExport = "0";

    /**
     * Bitmaps built by loadResultImages: the tinted watermark image, that image resized to pxWidth
     * by pxHeight, and a grayscale copy of the resized one; each stays null until the Glide load
     * completes.
     */
    public Bitmap typesetBitmap;
    public Bitmap colorBitmap;
    public Bitmap grayscaleBitmap;
    public String timeStamp;
    /**
     * File paths built by exportPhoto from the timestamp and the source extension, just before the
     * async save that runs for them.
     */
    public String originalPath;
    public String typesettingPath;
    public String fileExtension;
    public Integer defaultFlag = 1;

    /**
     * Beauty levels, 0 when no fair_level_str is given; createFairLevel and createFairLevel2 build
     * the request's beauty object from them, and exportPhoto reports the first one above zero.
     */
    public double faceLift = 0, skinWhite = 0, skinSoft = 0,
            leftEyeLarge = 0, rightEyeLarge = 0, cosEye = 0, mouthLarge = 0;
    public static final int defaultIndex = 0;
    /**
     * Background colours sent with every remake request; initView adds the colour found from
     * sourceUrl, so the list holds that single entry on a fresh page.
     */
    public List<BackgroundColorBean> bgColors = new ArrayList<>();
    public BackgroundColorBean bgColorBean;

    public List<String> pathList = new ArrayList<>();

    public String sourceSuffix;
    public String copySuffix;
    /**
     * 当前选中的标签（"1"、"2"、"3"）
     */
    public String exportType = "1";
    public String lastType = "1";

    /**
     * URIs that onActivityResult removes through BitmapUtils.removeUri for request codes 500 and
     * 600; the loop skips null entries and the list is not cleared there.
     */
    public List<String> uploadUrls = new ArrayList<>();

    public ArrayList<Uri> uriList = new ArrayList<>();

    public String resultSuffix;
    public String sourceTag;

    /**
     * ViewModels created in initListeners; their LiveData results feed the Export* observer
     * classes, so requests made before initListeners runs would throw on the null reference.
     */
    public PhotoMakeViewModel exportViewModel;
    public UploadViewModel uploadViewModel;
    public AlbumViewModel processViewModel;
    /**
     * Subscription of the most recent async step; each new step overwrites it, so onDestroy
     * disposes only the latest one.
     */
    public Disposable requestDisposable;

    /**
     * Both directories default to FileUtils.picturesPath and are created in initView if they do
     * not exist yet.
     */
    public String outputDir = FileUtils.picturesPath;
    public String originalDir = FileUtils.picturesPath;

    /**
     * Set by submitMakeResult before its request is sent, so it already holds the flag for that
     * request when the result comes back.
     */
    public boolean resultPending = false;

    /**
     * Replaced in initView by the analytics_source extra; the 支付页 value also decides how
     * exitActivity and the back key leave the page.
     */
    public String analyticsSource = "支付页";

    /**
     * The final picture names of a clothes change, and the first of them (ExportChangeClothesObserver).
     */
    public List<String> finalPicNames;
    public String finalPicName;

    @Override
    public ViewBinding inflateBinding() {
        // Inflates the layout and checks every view the binding needs. The labeled block is left
        // at the first missing view with id still holding that view's id, so the exception below
        // names the exact missing resource. If all views are found, the binding is returned before
        // the throw is reached.
        View rootView = getLayoutInflater().inflate(2131427363, null, false);
        int id;
        missingId:
        {
            id = R.id.order_id_text;
            TextView orderIdText = (TextView) rootView.findViewById(id);
            if (orderIdText == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = (TextView) rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.address_layout;
            ConstraintLayout addressLayout = (ConstraintLayout) rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }
            id = 2131230918;
            ConstraintLayout productLayout = (ConstraintLayout) rootView.findViewById(id);
            if (productLayout == null) {
                break missingId;
            }
            id = R.id.pay_layout;
            ConstraintLayout payLayout = (ConstraintLayout) rootView.findViewById(id);
            if (payLayout == null) {
                break missingId;
            }
            id = R.id.logistics_layout;
            ConstraintLayout logisticsLayout = (ConstraintLayout) rootView.findViewById(id);
            if (logisticsLayout == null) {
                break missingId;
            }
            id = 2131231055;
            Group priceGroup = (Group) rootView.findViewById(id);
            if (priceGroup == null) {
                break missingId;
            }
            id = 2131231133;
            ImageView productImage = (ImageView) rootView.findViewById(id);
            if (productImage == null) {
                break missingId;
            }
            id = 2131231148;
            ImageView addressIcon = (ImageView) rootView.findViewById(id);
            if (addressIcon == null) {
                break missingId;
            }
            id = 2131231156;
            ImageView logisticsIcon = (ImageView) rootView.findViewById(id);
            if (logisticsIcon == null) {
                break missingId;
            }
            id = 2131231159;
            ImageView payIcon = (ImageView) rootView.findViewById(id);
            if (payIcon == null) {
                break missingId;
            }
            id = 2131231167;
            ImageView closeIcon = (ImageView) rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }
            id = 2131231571;
            TextView addressText = (TextView) rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }
            id = 2131231585;
            TextView productText = (TextView) rootView.findViewById(id);
            if (productText == null) {
                break missingId;
            }
            id = 2131231588;
            TextView totalText = (TextView) rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }
            id = 2131231589;
            TextView infoText1 = (TextView) rootView.findViewById(id);
            if (infoText1 == null) {
                break missingId;
            }
            id = 2131231643;
            TextView infoText2 = (TextView) rootView.findViewById(id);
            if (infoText2 == null) {
                break missingId;
            }
            id = 2131231648;
            TextView infoText3 = (TextView) rootView.findViewById(id);
            if (infoText3 == null) {
                break missingId;
            }
            id = 2131231657;
            TextView infoText4 = (TextView) rootView.findViewById(id);
            if (infoText4 == null) {
                break missingId;
            }
            id = 2131231667;
            TextView infoText5 = (TextView) rootView.findViewById(id);
            if (infoText5 == null) {
                break missingId;
            }
            id = 2131231671;
            TextView infoText6 = (TextView) rootView.findViewById(id);
            if (infoText6 == null) {
                break missingId;
            }
            id = 2131231705;
            TextView infoText7 = (TextView) rootView.findViewById(id);
            if (infoText7 == null) {
                break missingId;
            }
            id = 2131231707;
            TextView infoText8 = (TextView) rootView.findViewById(id);
            if (infoText8 == null) {
                break missingId;
            }
            id = 2131231716;
            TextView infoText9 = (TextView) rootView.findViewById(id);
            if (infoText9 == null) {
                break missingId;
            }
            id = 2131231717;
            TextView infoText10 = (TextView) rootView.findViewById(id);
            if (infoText10 == null) {
                break missingId;
            }
            id = 2131231718;
            TextView infoText11 = (TextView) rootView.findViewById(id);
            if (infoText11 == null) {
                break missingId;
            }
            id = 2131231773;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }
            id = 2131231774;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }
            id = 2131231779;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }
            id = 2131231780;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }
            id = 2131231782;
            View line5 = rootView.findViewById(id);
            if (line5 == null) {
                break missingId;
            }
            id = 2131231783;
            View line6 = rootView.findViewById(id);
            if (line6 == null) {
                break missingId;
            }
            id = 2131231784;
            View line7 = rootView.findViewById(id);
            if (line7 == null) {
                break missingId;
            }
            id = 2131231785;
            View line8 = rootView.findViewById(id);
            if (line8 == null) {
                break missingId;
            }
            id = 2131231786;
            View line9 = rootView.findViewById(id);
            if (line9 == null) {
                break missingId;
            }
            id = 2131231787;
            View line10 = rootView.findViewById(id);
            if (line10 == null) {
                break missingId;
            }
            id = 2131231788;
            View line11 = rootView.findViewById(id);
            if (line11 == null) {
                break missingId;
            }
            id = 2131231789;
            View line12 = rootView.findViewById(id);
            if (line12 == null) {
                break missingId;
            }
            id = 2131231797;
            View line13 = rootView.findViewById(id);
            if (line13 == null) {
                break missingId;
            }
            id = 2131231798;
            View line14 = rootView.findViewById(id);
            if (line14 == null) {
                break missingId;
            }
            id = 2131231799;
            View line15 = rootView.findViewById(id);
            if (line15 == null) {
                break missingId;
            }
            id = 2131231800;
            View line16 = rootView.findViewById(id);
            if (line16 == null) {
                break missingId;
            }
            return new OrderDetailBinding((LinearLayout) rootView,
                    orderIdText, statusText, addressLayout, productLayout, payLayout,
                    logisticsLayout, priceGroup, productImage, addressIcon, logisticsIcon,
                    payIcon, closeIcon, addressText, productText, totalText,
                    infoText1, infoText2, infoText3, infoText4, infoText5,
                    infoText6, infoText7, infoText8, infoText9, infoText10,
                    infoText11, line1, line2, line3, line4,
                    line5, line6, line7, line8, line9,
                    line10, line11, line12, line13, line14,
                    line15, line16);
        }
        // Only reached through a break, so id is the id of the view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes show the result dialog first, then remove the URIs that were
        // collected for the share or save step.
        if (requestCode == 500 || requestCode == 600) {
            showExportDialog();

            for (Uri uri : uriList) {
                if (uri != null) {
                    BitmapUtils.removeUri(context, uri);
                }
            }
        }

    }

    @Override
    public void onClick(View view) {

        // Three branches switch tabs and show that tab's image. Two branches check storage
        // permission and then start an export.
        switch (view.getId()) {

            // Tab "2" shows the typeset bitmap; the bitmap is null until loadResultImages
            // completes, so the image is only set once it exists.
            case R.id.address_layout:
                exportType = "2";
                updateTabSelection(exportType);
                ((OrderDetailBinding) binding).priceGroup.setVisibility(View.VISIBLE);
                ((OrderDetailBinding) binding).logisticsIcon.setVisibility(View.GONE);
                ((OrderDetailBinding) binding).addressText.setText(getResources().getString(2131689672));
                if (typesetBitmap != null) {
                    ((OrderDetailBinding) binding).addressIcon.setImageBitmap(typesetBitmap);
                }
                break;

            // Tab "1" prefers the uploaded resUrl and falls back to the resized colour bitmap when
            // no URL is set yet.
            case R.id.logistics_layout:
                exportType = "1";
                updateTabSelection(exportType);
                ((OrderDetailBinding) binding).priceGroup.setVisibility(View.VISIBLE);
                ((OrderDetailBinding) binding).logisticsIcon.setVisibility(View.GONE);
                ((OrderDetailBinding) binding).addressText.setText(getResources().getString(2131689671));
                if (!TextUtils.isEmpty(resUrl)) {
                    Glide.with(context)
                            .load(resUrl)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(((OrderDetailBinding) binding).addressIcon);
                } else {
                    if (colorBitmap != null) {
                        ((OrderDetailBinding) binding).addressIcon.setImageBitmap(colorBitmap);
                    }
                }
                break;

            // Tab "3" hides the price group and shows logisticsIcon in place of addressIcon,
            // loading listUrl centre-cropped or falling back to the grayscale bitmap.
            case R.id.pay_layout:
                exportType = "3";
                updateTabSelection(exportType);
                ((OrderDetailBinding) binding).priceGroup.setVisibility(View.GONE);
                ((OrderDetailBinding) binding).logisticsIcon.setVisibility(View.VISIBLE);
                ((OrderDetailBinding) binding).addressText.setText(getResources().getString(2131689673));
                if (!TextUtils.isEmpty(listUrl)) {
                    Glide.with(context)
                            .load(listUrl)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(((OrderDetailBinding) binding).logisticsIcon);
                } else {
                    if (grayscaleBitmap != null) {
                        ((OrderDetailBinding) binding).logisticsIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ((OrderDetailBinding) binding).logisticsIcon.setImageBitmap(grayscaleBitmap);
                    }
                }
                break;

            case R.id.status_text:
                // 存储权限
                if (!CommonUtils.hasStoragePermission(context)) {
                    // A stored refusal shows an explanation dialog instead of asking again; in
                    // both cases the click returns without exporting, and the user has to tap
                    // again once access is granted.
                    if (PrefsUtils.getBooleanPref(context, "refuse_storage", false)) {
                        showAuthorizationDialog(getResources().getString(2131689521));
                    } else {
                        requestStoragePermissions();
                    }
                    return;
                }
                // The dialog's export choice comes back through ExportCallback, which holds this
                // activity.
                ExportDialog specFragment = new ExportDialog();
                Bundle valBundle = new Bundle();
                specFragment.setArguments(valBundle);
                specFragment.setOnClickExportListener(new ExportCallback(this));
                specFragment.show(getSupportFragmentManager(), "ExportSpecFragment");
                break;

            case R.id.order_id_text:
                // 存储权限
                if (!CommonUtils.hasStoragePermission(context)) {
                    if (PrefsUtils.getBooleanPref(context, "refuse_storage", false)) {
                        showAuthorizationDialog(getResources().getString(2131689521));
                    } else {
                        requestStoragePermissions();
                    }
                    return;
                }
                // Same permission gate as above, then export straight away for the current tab.
                lastType = "1";
                exportPhoto();
                break;
        }
    }


    /**
     * Shows a loading dialog and runs ExportSaveSubscriber on the io scheduler, passing isMerge
     * through. ExportCallback2 receives the result on the main thread with the same flag, and
     * ExportErrorConsumer receives any failure.
     */
    public final void requestCutout(boolean isMerge) {
        LoadingDialogUtils.show(this, getResources().getString(2131689749));

        ExportSaveSubscriber subscriber;
        if (isMerge) {
            subscriber = new ExportSaveSubscriber(this, true);
        } else {
            subscriber = new ExportSaveSubscriber(this, false);
        }

        requestDisposable = Observable.create(subscriber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExportCallback2(this, isMerge),
                        new ExportErrorConsumer(this));

    }

    /**
     * Picks the export route from isExport, exportType and the source fields, then always sends
     * the analytics events, even though the export itself finishes later on another thread. The
     * extension and timestamp are computed first because each route builds its file path from
     * them.
     */
    public final void exportPhoto() {

        fileExtension = CommonUtils.getImageExtension(sourceUrl);

        timeStamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
        if ("1".equals(isExport)) {
            // For tab "3", an existing list URL means the typesetting file path is set and the
            // cutout request runs unmerged. Without a list URL, the preview image is loaded and
            // merged instead.
            if ("3".equals(exportType)) {
                if (!TextUtils.isEmpty(listUrlCopy)) {
                    typesettingPath = outputDir + "/" + timeStamp + "_排版" + fileExtension;

                    requestCutout(false);

                } else {
                    loadSourceBitmap(previewUrl, true);
                }

            } else {
                // Tabs "1" and "2" load the preview URL unmerged.
                LoadingDialogUtils.show(this, getResources().getString(2131689748));

                loadSourceBitmap(previewUrl, false);
            }
        } else {
            // 保存原图
            if (TextUtils.isEmpty(sourceFile)) {
                LoadingDialogUtils.show(this, getResources().getString(2131689761));

                originalPath = originalDir + "/" + timeStamp + "_原图" + fileExtension;

                // ExportSaveSubscriber2 runs on the io scheduler. ExportSuccessConsumer or
                // ExportErrorConsumer3 then handles the outcome on the main thread.
                requestDisposable = Observable.create(new ExportSaveSubscriber2(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ExportSuccessConsumer(this),
                                new ExportErrorConsumer3(this));
            } else {
                // With a source file, the photo is remade: a clothes change when clothes are set,
                // otherwise a make check; the results arrive through the observers registered in
                // initListeners.
                if (!TextUtils.isEmpty(clothes)) {
                    submitClothesRequest();
                } else {
                    submitMakeCheck();
                }
            }

        }


        // 照片来源
        HashMap<String, Object> sourceMap = new HashMap<>();
        sourceMap.put("source", analyticsSource);
        MobclickAgent.onEventObject(BaseApplication.appContext, "export_ele_photo_source", sourceMap);
        // 服装
        if (!TextUtils.isEmpty(clothes)) {
            HashMap<String, Object> clothesMap = new HashMap<>();
            clothesMap.put("clothes", clothes);
            MobclickAgent.onEventObject(BaseApplication.appContext, "export_ele_property_clothes", clothesMap);
        }
        // 底色
        HashMap<String, Object> bgColorMap = new HashMap<>();
        bgColorMap.put("color_num", colorName);
        MobclickAgent.onEventObject(BaseApplication.appContext, "export_ele_property_bg_color", bgColorMap);
        // 规格
        HashMap<String, Object> specMap = new HashMap<>();
        specMap.put("spec_name", specName);
        MobclickAgent.onEventObject(BaseApplication.appContext, "export_ele_property_spec_name", specMap);


        // Only "1" counts as selected, so a null colorsFlag from a missing extra is reported as
        // 未选择.
        if ("1".equals(colorsFlag)) {
            HashMap<String, Object> baseColorMap = new HashMap<>();
            baseColorMap.put("status", "已选择");
            MobclickAgent.onEventObject(BaseApplication.appContext, "export_ele_property_base_color", baseColorMap);
        } else {
            HashMap<String, Object> baseColorMap = new HashMap<>();
            baseColorMap.put("status", "未选择");
            MobclickAgent.onEventObject(BaseApplication.appContext, "export_ele_property_base_color", baseColorMap);
        }

        // 美颜
        if (faceLift > 0) {
            AnalyticsUtils.trackBeauty("瘦脸");

        } else if (skinWhite > 0) {
            AnalyticsUtils.trackBeauty("美白");
        } else if (skinSoft > 0) {
            AnalyticsUtils.trackBeauty("磨皮");
        } else if (leftEyeLarge > 0) {
            AnalyticsUtils.trackBeauty("左眼");
        } else if (rightEyeLarge > 0) {
            AnalyticsUtils.trackBeauty("右眼");
        } else if (cosEye > 0) {
            AnalyticsUtils.trackBeauty("美瞳");
        } else if (mouthLarge > 0) {
            AnalyticsUtils.trackBeauty("嘴巴");
        }
    }


    /**
     * 返回主界面
     */
    public final void returnToMain() {
        // Opens MainActivity with position 2 in the extras and posts an AlbumListEvent with true
        // on the default EventBus.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        openActivityWithExtras(MainActivity.class, bundle);
        EventBus.getDefault().post(new AlbumListEvent(true));
    }

    /**
     * Builds a ChangeClothesRequest and posts it as Gson JSON to exportViewModel.changeClothes;
     * ExportChangeClothesObserver handles the reply. Custom specs also send pixel size and dpi,
     * and the beauty object is left out when createFairLevel returns null.
     */
    public final void submitClothesRequest() {
        FairLevel fairInfo = BackgroundColorRepository.createFairLevel(leftEyeLarge, rightEyeLarge, mouthLarge, skinWhite,
                skinSoft, cosEye, faceLift);
        ChangeClothesRequest spinRequest;

        if (CommonUtils.isCustomSpec(context, specId)) {
            spinRequest = (fairInfo != null ? new ChangeClothesRequest(sourceFile, specId, pxWidth, pxHeight, dpi, clothes, fairInfo, bgColors)
                    : new ChangeClothesRequest(sourceFile, specId, pxWidth, pxHeight, dpi, clothes, bgColors));
        } else {
            spinRequest = (fairInfo != null ? new ChangeClothesRequest(sourceFile, specId, clothes, fairInfo, bgColors)
                    : new ChangeClothesRequest(sourceFile, specId, clothes, bgColors));
        }

        String jsonInfo = new Gson().toJson(spinRequest);
        // Tab "3" shows a different loading text from the other two tabs; the same choice is made
        // in submitMakeCheck and submitMakeResult.
        if (("3").equals(exportType)) {
            LoadingDialogUtils.show(this, getResources().getString(2131689762));
        } else {
            LoadingDialogUtils.show(this, getResources().getString(2131689761));
        }

        exportViewModel.changeClothes(this, jsonInfo);
    }

    /**
     * 加载结果图片，生成各标签的预览图并显示尺寸
     */
    public final void loadResultImages() {
        // Loads wmUrl as a bitmap and derives all three tab images from it, so colorName, pxWidth
        // and pxHeight must already be set; initView calls this last for that reason. The derived
        // bitmaps are kept in fields for later tab clicks.
        Glide.with(context)
                .asBitmap()
                .load(wmUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Tints the loaded image with the start and end colours of the background
                        // named by colorName, then resizes the tinted image to the spec size.
                        BackgroundColorBean colorBean = BackgroundColorRepository.findBackgroundColorByName(colorName);
                        typesetBitmap = BitmapUtils.tintBitmap(resource, colorBean.getStart_color(), colorBean.getEnc_color());
                        colorBitmap = BitmapUtils.resizeBitmap(typesetBitmap, pxWidth, pxHeight);

                        // 单清灰度
                        grayscaleBitmap = BitmapUtils.toGrayscale(colorBitmap, false);

                        // Shows only the current tab's image, with the same URL-first fallback
                        // order as onClick.
                        if (("1").equals(exportType)) {
                            if (!TextUtils.isEmpty(resUrl)) {
                                Glide.with(context)
                                        .load(resUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .into(((OrderDetailBinding) binding).addressIcon);
                            } else {
                                ((OrderDetailBinding) binding).addressIcon.setImageBitmap(colorBitmap);
                            }
                        } else if (("2").equals(exportType)) {
                            ((OrderDetailBinding) binding).addressIcon.setImageBitmap(typesetBitmap);
                        } else {
                            if (!TextUtils.isEmpty(listUrl)) {
                                Glide.with(context)
                                        .load(listUrl)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .into(((OrderDetailBinding) binding).logisticsIcon);
                            } else {
                                ((OrderDetailBinding) binding).logisticsIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ((OrderDetailBinding) binding).logisticsIcon.setImageBitmap(grayscaleBitmap);
                            }
                        }

                        ((OrderDetailBinding) binding).totalText.setText(pxWidth + "*" + pxHeight + "px");
                        ((OrderDetailBinding) binding).productText.setText(typesetBitmap.getWidth() + "*" + typesetBitmap.getHeight() + "px");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }


    /**
     * 请求制作检查
     */
    public final void submitMakeCheck() {
        // Builds a MakeCheckRequest the same way submitClothesRequest builds its request, without
        // clothes, and posts the JSON to requestMakeCheck; ExportMakeCheckObserver handles the
        // reply.
        FairLevel fairInfo = BackgroundColorRepository.createFairLevel(leftEyeLarge, rightEyeLarge, mouthLarge, skinWhite,
                skinSoft, cosEye, faceLift);
        MakeCheckRequest checkRequest;

        // 是不是自定义规格
        if (CommonUtils.isCustomSpec(context, specId)) {
            checkRequest = (fairInfo == null ? new MakeCheckRequest(sourceFile, specId, pxWidth, pxHeight, dpi, bgColors)
                    : new MakeCheckRequest(sourceFile, specId, pxWidth, pxHeight, dpi, fairInfo, bgColors));
        } else {
            checkRequest = (fairInfo == null ? new MakeCheckRequest(sourceFile, specId, bgColors)
                    : new MakeCheckRequest(sourceFile, specId, fairInfo, bgColors));
        }
        String jsonInfo = new Gson().toJson(checkRequest);
        if (("3").equals(exportType)) {
            LoadingDialogUtils.show(this, getResources().getString(2131689762));
        } else {
            LoadingDialogUtils.show(this, getResources().getString(2131689761));
        }

        exportViewModel.requestMakeCheck(this, jsonInfo);
    }

    /**
     * 获取照片制作结果
     *
     * @param picId     imageId
     * @param clothes   服装
     * @param isChanges 保存到 resultPending
     */
    public final void submitMakeResult(String picId, String clothes, boolean isChanges) {
        // Stored before the request so the makeResult observer can read it when the reply arrives.
        resultPending = isChanges;
        if (("3").equals(exportType)) {
            LoadingDialogUtils.show(this, getResources().getString(2131689752));
        } else {
            LoadingDialogUtils.show(this, getResources().getString(2131689751));
        }
        // Only the clothes go into the JSON body; picId is passed to fetchMakeResult as a separate
        // argument.
        MakeResultRequest resultRequest = new MakeResultRequest(clothes);
        String jsonInfo = new Gson().toJson(resultRequest);
        exportViewModel.fetchMakeResult(this, picId, jsonInfo);
    }


    /**
     * Computes a preview size from the spec and posts a LocalBeautyRequest for it;
     * ExportBeautyObserver handles the reply.
     */
    public final void submitLocalBeauty() {

        int tmpWidth, tmpHeight;
        // 按宽度放大或缩小到不超过1050，再把高度限制在1500以内
        if (pxWidth <= 350) {
            tmpWidth = pxWidth * 3;
            tmpHeight = pxHeight * 3;
        } else if (pxWidth <= 525) {
            tmpWidth = pxWidth * 2;
            tmpHeight = pxHeight * 2;
        } else if (pxWidth <= 1050) {
            tmpWidth = pxWidth;
            tmpHeight = pxHeight;
        } else {
            tmpWidth = 1050;
            // This branch only runs when pxWidth is above 1050, so the division never has a zero
            // divisor.
            double scale = (double) (pxHeight) / pxWidth;
            tmpHeight = (int) (scale * tmpWidth);
        }

        // tmpHeight can only exceed 1500 when pxHeight is positive, so this division is safe from
        // zero too; the cast truncates toward zero.
        if (tmpHeight > 1500) {
            tmpHeight = 1500;

            double scale = (double) (pxWidth) / pxHeight;
            tmpWidth = (int) (scale * tmpHeight);
        }

        // Sent as a two-item list, width first and then height.
        ArrayList<Integer> whList = new ArrayList<>();
        whList.add(tmpWidth);
        whList.add(tmpHeight);


        LocalBeautyRequest request;
        FairLevel2 fairInfo = BackgroundColorRepository.createFairLevel2(leftEyeLarge, rightEyeLarge, mouthLarge, skinWhite,
                skinSoft, cosEye, faceLift);

        if (fairInfo != null) {
            request = new LocalBeautyRequest(sourceFile, specId, fairInfo, whList);
        } else {
            request = new LocalBeautyRequest(sourceFile, specId, whList);
        }
        String jsonInfo = new Gson().toJson(request);
        exportViewModel.loadLocalBeautyPreview(this, jsonInfo);
    }


    /**
     * An empty or null URL does nothing and runs no callback. isMerge picks the task pair:
     * ExportBitmapTask with ExportShareConsumer, or ExportImageTask with ExportConsumer. Each pair
     * runs on io and delivers its result on the main thread.
     */
    public final void loadSourceBitmap(String url, boolean isMerge) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (isMerge) {
                                requestDisposable = Observable.create(new ExportBitmapTask(ExportActivity.this, resource))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ExportShareConsumer(ExportActivity.this),
                                                new ExportErrorConsumer2(ExportActivity.this));
                            } else {
                                requestDisposable = Observable.create(new ExportImageTask(ExportActivity.this, resource))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ExportConsumer(ExportActivity.this),
                                                new ExportErrorConsumer4(ExportActivity.this));
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            LoadingDialogUtils.dismiss();
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }


    /**
     * 更新tab状态
     *
     * @param exportType 选中的标签（"1"、"2"、"3"）
     */
    public final void updateTabSelection(String exportType) {
        ((OrderDetailBinding) binding).closeIcon.setSelected(("1").equals(exportType));
        ((OrderDetailBinding) binding).productImage.setSelected(("2").equals(exportType));
        ((OrderDetailBinding) binding).payIcon.setSelected(("3").equals(exportType));
    }

    /**
     * 显示保存结果弹窗
     */
    public final void showExportDialog() {
        // The dialog title depends on whether tab "3" was exported; the confirm button uses the
        // shared ExportSaveDialogListener instance.
        ConfirmDialog dialog = new ConfirmDialog(context);

        if (("3").equals(exportType)) {
            dialog.titleText = getResources().getString(2131690044);
        } else {
            dialog.titleText = getResources().getString(2131690043);
        }

        dialog.contentText = getResources().getString(2131690029);
        dialog.confirmText = getResources().getString(2131690131);
        dialog.setOnClickBottomListener(ExportSaveDialogListener.INSTANCE);
        dialog.show();
    }


    /**
     * 显示退出编辑弹框
     */
    public final void showBackDialog() {
        // Asks before leaving an unsaved page. Confirm goes back to the main screen; cancel does
        // nothing.
        TwoButtonDialog packageDialog = new TwoButtonDialog(context);
        packageDialog.title = getResources().getString(2131689667);
        packageDialog.message = getResources().getString(2131689649);
        packageDialog.cancelText = getResources().getString(2131689584);
        packageDialog.confirmText = getResources().getString(2131689667);
        packageDialog.setOnClickBottomListener(new TwoButtonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                returnToMain();
            }

            @Override
            public void onCancel() {
            }
        });
        packageDialog.show();
    }


    /**
     * 上传图片集合
     *
     * @param paths    上传路径数组
     * @param suffix   文件后缀
     * @param isMerger 只有两张图时，第一张是否存为 listUrl
     */
    public final void uploadImages(List<String> paths, String suffix, boolean isMerger) {
        // Builds one upload Observable per path and joins them with concatArray, so uploads run
        // one after another in path order. Each UploadImageBean carries its path index, and that
        // index, together with the number of paths, decides which URL field it fills.
        Observable[] array = new Observable[paths.size()];

        for (int i = 0; i < paths.size(); i++) {
            array[i] = Observable.create(new ExportItemConsumer(this, paths, i, suffix));
        }

        Observable.concatArray(array)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        requestDisposable = disposable;
                    }

                    @Override
                    public void onNext(Object obj) {
                        UploadImageBean bean = ((UploadImageBean) obj);
                        int index = bean.getIndex();

                        // Example: one path fills listUrl. Two paths fill listUrl and wmUrl when
                        // isMerger is true, otherwise resUrl and wmUrl. Three or more fill resUrl,
                        // listUrl and wmUrl, and indices from 3 up are ignored.
                        if (array.length == 1) {
                            listUrl = bean.getUrl();
                        } else if (array.length == 2) {
                            if (isMerger) {
                                if (index == 0) {
                                    listUrl = bean.getUrl();
                                } else if (index == 1) {
                                    wmUrl = bean.getUrl();
                                }
                            } else {
                                if (index == 0) {
                                    resUrl = bean.getUrl();
                                } else if (index == 1) {
                                    wmUrl = bean.getUrl();
                                }
                            }

                        } else {
                            if (index == 0) {
                                resUrl = bean.getUrl();
                            } else if (index == 1) {
                                listUrl = bean.getUrl();
                            } else if (index == 2) {
                                wmUrl = bean.getUrl();
                            }
                        }

                        // Sequential order means the last index arrives last, so uploadDone is
                        // posted once, after every URL is set.
                        if (array.length - 1 == index) {
                            uploadViewModel.uploadDone.postValue(Boolean.TRUE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogUtils.dismiss();
                        ToastUtils.showErrorToast(ExportActivity.this, getResources().getString(2131690108));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void initView() {
        setupToolbar(getResources().getString(2131689957));


        // Makes sure both output directories exist before any export builds a path inside them.
        if (!FileUtils.fileExists(originalDir)) {
            FileUtils.createDirectory(originalDir);
        }
        if (!FileUtils.fileExists(outputDir)) {
            FileUtils.createDirectory(outputDir);
        }

        // getStringExtra returns null for a missing key, which replaces the field's initial value;
        // the TextUtils.isEmpty checks elsewhere treat that null as empty.
        specId = getIntent().getIntExtra("spec_id", -1);
        specName = getIntent().getStringExtra("spec_name");
        picId = getIntent().getStringExtra("pic_id");
        pxWidth = getIntent().getIntExtra("px_width", 0);
        pxHeight = getIntent().getIntExtra("px_height", 0);
        dpi = getIntent().getIntExtra("dpi", 300);
        colorsFlag = getIntent().getStringExtra("isColors");
        clothes = getIntent().getStringExtra("clothes");
        sourceFile = getIntent().getStringExtra("source_file");
        sourceUrl = getIntent().getStringExtra("source_url");

        resUrl = getIntent().getStringExtra("res_url");
        listUrl = getIntent().getStringExtra("list_url");
        wmUrl = getIntent().getStringExtra("wm_url");
        fairLevelJson = getIntent().getStringExtra("fair_level_str");
        isExport = getIntent().getStringExtra("is_export");

        analyticsSource = getIntent().getStringExtra("analytics_source");


        // 预览图
        previewUrl = wmUrl;
        // Snapshots taken before any upload can overwrite listUrl and wmUrl, so exports use the
        // URLs the page was opened with until onExportStart refreshes them.
        listUrlCopy = listUrl;

        if (!TextUtils.isEmpty(fairLevelJson)) {
            // Copies the seven beauty levels from the parsed JSON; without this JSON, every level
            // stays 0 and no beauty object is sent.
            FairLevel fairLevel = new Gson().fromJson(fairLevelJson, FairLevel.class);
            leftEyeLarge = fairLevel.getLeyelarge();
            rightEyeLarge = fairLevel.getReyelarge();
            mouthLarge = fairLevel.getMouthlarge();
            skinWhite = fairLevel.getSkinwhite();
            skinSoft = fairLevel.getSkinsoft();
            cosEye = fairLevel.getCoseye();
            faceLift = fairLevel.getFacelift();
        }

        // The colour is matched by keyword in the source URL and becomes the only entry in
        // bgColors; colorName must be set here before loadResultImages looks it up again.
        bgColorBean = BackgroundColorRepository.findBackgroundColorByKeyword(sourceUrl);
        bgColors.add(bgColorBean);
        colorName = bgColorBean.getColor_name();

        ((OrderDetailBinding) binding).productLayout.post(new ExportLayoutRunnable(this));

        ((OrderDetailBinding) binding).addressText.setText(getResources().getString(2131689671));
        updateTabSelection(exportType);

        // Runs last because it needs colorName, pxWidth, pxHeight and exportType, which the steps
        // above set.
        loadResultImages();

    }


    /**
     * Routes the three tab layouts and the two action views to onClick.
     */
    @Override
    public void initData() {
        ((OrderDetailBinding) binding).logisticsLayout.setOnClickListener(this);
        ((OrderDetailBinding) binding).addressLayout.setOnClickListener(this);
        ((OrderDetailBinding) binding).payLayout.setOnClickListener(this);
        ((OrderDetailBinding) binding).statusText.setOnClickListener(this);
        ((OrderDetailBinding) binding).orderIdText.setOnClickListener(this);
    }


    /**
     * Gets each ViewModel from this activity's store and ties every LiveData observer to the
     * activity's lifecycle. Observers only get values while the activity is started, and they are
     * removed on destroy.
     */
    @Override
    public void initListeners() {

        // 从 ViewModelStore 取出或新建各个 ViewModel
        exportViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PhotoMakeViewModel.class);

        uploadViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadViewModel.class);

        processViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);

        exportViewModel.checkResult.observe(this, new ExportMakeCheckObserver(this));

        exportViewModel.changeClothesResult.observe(this, new ExportChangeClothesObserver(this));

        exportViewModel.makeResult.observe(this, new ExportResultObserver(this));

        exportViewModel.localBeautyPreview.observe(this, new ExportBeautyObserver(this));

        exportViewModel.uploadPic.observe(this, new UploadPicObserver(this));

        exportViewModel.finished.observe(this, new ExportObserver(this));

        exportViewModel.error.observe(this, new ExportErrorObserver(this));

        // The end of uploadImages posts to uploadDone, which ExportDataObserver handles here.
        uploadViewModel.uploadDone.observe(this, new ExportDataObserver(this));

        uploadViewModel.uploadError.observe(this, new ExportErrorObserver3(this));


        processViewModel.album.observe(this, new ExportAlbumObserver(this));
        processViewModel.error.observe(this, new ExportErrorObserver2(this));
        processViewModel.done.observe(this, new ExportDoneObserver(this));
    }


    @Override
    public void exitActivity() {
        if ("支付页".equals(analyticsSource)) {
            if ("0".equals(isExport)) {
                showBackDialog();
            } else {
                returnToMain();
            }
        } else {
            removeAndFinish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key follows the same 支付页 rule as exitActivity and consumes the event; from
        // other sources, the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 支付页返回主页
            if ("支付页".equals(analyticsSource)) {
                if ("0".equals(isExport)) {
                    showBackDialog();
                } else {
                    returnToMain();
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        // Disposes the latest async step before the activity is torn down, so its callbacks do not
        // run against a destroyed page.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * Runs once the remade photos are uploaded (ExportDataObserver, after isExport is set to "1"):
     * later exports reuse the uploaded results, as when the page is opened with them.
     */
    public void onExportStart() {
        // exportPhoto reads previewUrl and listUrlCopy, never wmUrl or listUrl directly, so
        // without this copy an export would keep using the URLs the page was opened with.
        previewUrl = wmUrl;
        listUrlCopy = listUrl;
    }

}
