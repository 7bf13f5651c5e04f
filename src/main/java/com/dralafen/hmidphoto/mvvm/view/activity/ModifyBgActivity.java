/*
 * Lets the user pick one JPEG or PNG with Matisse, compress it with Luban into the temp upload
 * folder, preview it, and upload it to an OSS bucket. The compression callback fills imagePath,
 * imageWidth and imageHeight, and the upload step reads imagePath from there. onClick routes taps
 * by view ID: priceLayout opens the picker once storage permission is held, and stockText starts
 * the upload. The upload is asynchronous, so its URL, errors and status come back through the
 * LiveData observers attached in initListeners. initListeners must run before any upload, because
 * it creates the view model that the upload callbacks write to.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;
import androidx.viewbinding.ViewBinding;

import app.databinding.ShopItemBinding;
import app.ui.listener.DoubleClickGuard;
import app.ui.listener.ModifyBgDivisionObserver;
import app.ui.listener.ModifyBgErrorObserver;
import app.ui.listener.ModifyBgErrorObserver2;
import app.ui.listener.ModifyBgFilter;
import app.ui.listener.ModifyBgObserver;
import app.ui.listener.ModifyBgObserver2;
import app.ui.listener.ModifyBgObserver3;
import app.ui.listener.ModifyBgObserver4;
import app.order.viewmodel.HomeViewModel;
import app.order.viewmodel.OssUploadCallback;
import app.order.viewmodel.UploadProgressReporter;
import app.order.viewmodel.UploadViewModel;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;

import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ModifyBgActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE;
    public long lastClickTime = 0;
    /**
     * uploadDir is where Luban writes compressed files, and initView creates it if it does not
     * exist.
     */
    public String imagePath, uploadDir = FileUtils.tempPath;
    /**
     * Both values are read from the compressed bitmap, not from the file the user picked.
     */
    public int imageWidth, imageHeight;
    public String resultPath;
    /**
     * The uploaded image's URL (set by ModifyBgObserver), passed on as "originalUrl".
     */
    public String unusedPath;
    /**
     * Holds the upload's LiveData, which OssUploadCallback and UploadProgressReporter write to
     * during an upload.
     */
    public UploadViewModel viewModel;
    public HomeViewModel divisionViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Allows one JPEG or PNG, with no preview and no original-size option. Request code 100 must
     * match the check in onActivityResult.
     */
    public final void openMatisse() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                .spanCount(3)
                .maxSelectable(1)
                .restrictOrientation(1)
                .imageEngine(new GlideEngine())
                .thumbnailScale(0.85F)
                .showSingleMediaType(true)
                .showPreview(false)
                .originalEnable(false)
                .forResult(100);
    }

    @Override
    public ViewBinding inflateBinding() {
        // Finds each required child view in turn. Before each lookup, missingId is set to that
        // view's ID, so the exception names the first view that is missing. If all four views are
        // found, they are wrapped in a ShopItemBinding whose root is the inflated LinearLayout.
        View view = getLayoutInflater().inflate(2131427371, null, false);
        int missingId = 2131231148;
        ImageView iconImage = (ImageView) view.findViewById(2131231148);
        if (iconImage != null) {
            missingId = 2131231160;
            TextView nameText = (TextView) view.findViewById(2131231160);
            if (nameText != null) {
                missingId = 2131231221;
                LinearLayout priceLayout = (LinearLayout) view.findViewById(2131231221);
                if (priceLayout != null) {
                    missingId = 2131231509;
                    TextView stockText = (TextView) view.findViewById(2131231509);
                    if (stockText != null) {
                        return new ShopItemBinding((LinearLayout) view, iconImage, nameText, priceLayout, stockText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled, and a result with null data is ignored.
        if (requestCode == 100) {
            if (data != null) {
                List<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
                if (paths.size() > 0) {
                    // imagePath holds the original file until compression succeeds. If Luban
                    // fails, onError leaves it unchanged, so a later upload sends the uncompressed
                    // original.
                    imagePath = paths.get(0);
                    File sourceFile = new File(imagePath);
                    // Luban skips files of 2048 KB or less, and ModifyBgFilter acts as its
                    // predicate on which paths to compress. The output goes into uploadDir.
                    Luban.with(context).load(sourceFile).ignoreBy(2048).setTargetDir(uploadDir).filter(ModifyBgFilter.INSTANCE)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {}
                                @Override
                                public void onSuccess(File file) {
                                    LoadingDialogUtils.dismissLoading();
                                    // From here on, imagePath points to the compressed copy, so
                                    // the upload in onClick sends that file.
                                    imagePath = file.getAbsolutePath();
                                    ((ShopItemBinding) binding).priceLayout.setVisibility(View.GONE);
                                    ((ShopItemBinding) binding).iconImage.setVisibility(View.VISIBLE);
                                    ((ShopItemBinding) binding).nameText.setVisibility(View.VISIBLE);
                                    // The picker area is hidden and the preview is shown. The
                                    // bitmap is decoded once and used both for the dimensions and
                                    // for the ImageView.
                                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                    imageWidth = bitmap.getWidth();
                                    imageHeight = bitmap.getHeight();
                                    ((ShopItemBinding) binding).iconImage.setImageBitmap(bitmap);
                                }
                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showErrorToast(ModifyBgActivity.this, getResources().getString(R.string.error_compression_failed));
                                }
                            }).launch();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // priceLayout opens the picker, but only when storage permission is already granted.
        if (id == 2131231221) {
            if (!CommonUtils.hasStoragePermission(context)) {
                // If the stored "refuse_storage" flag is true, a dialog with the refusal tip is
                // shown instead of requesting again. Either way, the picker does not open on this
                // tap.
                if (PrefsUtils.getBooleanPref(context, "refuse_storage", false)) {
                    showAuthorizationDialog(getResources().getString(R.string.tip_refuse_storage_permission));
                } else {
                    requestStoragePermissions();
                }
                return;
            }
            openMatisse();
        } else if (id == 2131231509) {
            // An upload cannot start until a picked image has set imagePath.
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.tip_no_image));
                return;
            }
            String imagePath_sub = imagePath;
            LoadingDialogUtils.showLoading(this, getResources().getString(R.string.tip_upload_ing));
            UploadViewModel uploadViewModel = viewModel;
            Objects.requireNonNull(uploadViewModel);
            String imageExtension = CommonUtils.getImageExtension(imagePath_sub);
            long currentTimeMillis = System.currentTimeMillis();
            // The name is the first 16 hex characters of an MD5 over a random UUID plus the
            // current millis, followed by the extension. For a ".png" source, this gives 16
            // characters plus ".png". The random part keeps names distinct within one time folder.
            String fileName = BackgroundColorRepository.md5Hex(UUID.randomUUID().toString() + currentTimeMillis).substring(0, 16) + imageExtension;
            // The same millis value picks the time folder, formatted with ALL_TIME_H.
            String formatTimestamp = BackgroundColorRepository.formatCurrentTime(currentTimeMillis, TimeFormat.ALL_TIME_H);
            // Object key: <upload dir>/<time folder>/<hashed name><extension>
            String objectKey = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "upload_dir", "") + "/" + formatTimestamp + "/" + fileName;
            // The bucket name and upload directory are read from preferences at each upload.
            PutObjectRequest putObjectRequest = new PutObjectRequest(PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "bucket_name", ""), objectKey, imagePath_sub);
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setContentType("image/jpeg");
            putObjectRequest.setMetadata(objectMetadata);
            // Progress and the final result go to the view model, not back to this method. onClick
            // returns while the upload is still running.
            putObjectRequest.setProgressCallback(new UploadProgressReporter(uploadViewModel));
            BaseApplication.ossClient.asyncPutObject(putObjectRequest, new OssUploadCallback(uploadViewModel, objectKey));
        }
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.modify_image_background));
        // The folder must exist before Luban writes its output into it.
        if (!FileUtils.fileExists(uploadDir)) {
            FileUtils.createDirectory(uploadDir);
        }
    }

    /**
     * iconImage is wrapped in DoubleClickGuard, while the picker and upload views go straight to
     * this activity's onClick.
     */
    @Override
    public void initData() {
        ((ShopItemBinding) binding).iconImage.setOnClickListener(new DoubleClickGuard(this));
        ((ShopItemBinding) binding).priceLayout.setOnClickListener(this);
        ((ShopItemBinding) binding).stockText.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory creates each view model with its no-argument constructor. Scoping it
        // to this activity keeps it across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadViewModel.class);
        divisionViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        // uploadedUrl, errorMessage, uploadFailed and uploadStatus report the OSS upload started
        // in onClick.
        viewModel.uploadedUrl.observe(this, new ModifyBgObserver(this));
        viewModel.errorMessage.observe(this, new ModifyBgObserver2(this));
        viewModel.uploadFailed.observe(this, new ModifyBgErrorObserver(this));
        viewModel.uploadStatus.observe(this, new ModifyBgObserver3(this));
        // The HomeViewModel streams are observed here, but nothing in this activity starts a load
        // on them.
        divisionViewModel.divisions.observe(this, new ModifyBgDivisionObserver(this));
        divisionViewModel.loadError.observe(this, new ModifyBgErrorObserver2(this));
        divisionViewModel.loadStatus.observe(this, new ModifyBgObserver4(this));
    }
}
