/*
 * Lets the user pick one JPEG or PNG, enter a target width and height, and produce a resized copy.
 * The copy is then uploaded to an OSS bucket. The submit tap checks, in order, that the user is
 * logged in, that an image is picked, and that both sizes are present and within 5 to 5120.
 * ImageCompressTask writes the copy to a timestamped path in the pictures folder on an IO thread.
 * ModifySizeUploadConsumer then receives that path on the main thread and leads to uploadImage.
 * The disposable field is shared by onClick and onDestroy, so a running task is released when a
 * new one starts or when the activity is destroyed.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;
import androidx.viewbinding.ViewBinding;

import app.databinding.AccountFormBinding;
import app.ui.listener.ImageCompressTask;
import app.ui.listener.ModifySizeClickListener;
import app.ui.listener.ModifySizeErrorConsumer;
import app.ui.listener.ModifySizeErrorConsumer2;
import app.ui.listener.ModifySizeErrorObserver;
import app.ui.listener.ModifySizeLoadingObserver;
import app.ui.listener.ModifySizeObserver;
import app.ui.listener.ModifySizeResultObserver;
import app.order.viewmodel.UploadViewModel;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dralafen.hmidphoto.base.BaseApplication;
import app.order.viewmodel.OssUploadCallback;
import app.order.viewmodel.UploadProgressReporter;
import app.ui.listener.ModifySizeUploadConsumer;
import app.util.LoadingDialogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

public class ModifySizeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * imageFileSize is the picked file's length in bytes, read when the image is chosen.
     */
    public long imageFileSize, lastClickTime = 0;
    public int imageWidth, imageHeight;
    /**
     * saveDir is the folder for resized copies, and it is created on demand before each run.
     */
    public String saveDir = FileUtils.picturesPath, imagePath, unusedPath;
    /**
     * The sizes are kept as raw text from the inputs and are parsed only for the range check.
     */
    public String targetWidth, targetHeight;
    public UploadViewModel viewModel;
    /**
     * Each task start releases the previous task before overwriting this field, so onDestroy
     * only needs to release the most recent task.
     */
    public Disposable disposable;

    /**
     * Uses the same single-image picker setup as the background screen, with request code 100
     * matching the check in onActivityResult.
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
        // Follows the same pattern as the other layout binding: missingId tracks the view being
        // looked up, so the exception names the first of the eight views that is absent.
        View view = getLayoutInflater().inflate(2131427372, null, false);
        int missingId = 2131231005;
        EditText nameInput = (EditText) view.findViewById(2131231005);
        if (nameInput != null) {
            missingId = 2131231006;
            EditText secondInput = (EditText) view.findViewById(2131231006);
            if (secondInput != null) {
                missingId = 2131231148;
                ImageView avatarImage = (ImageView) view.findViewById(2131231148);
                if (avatarImage != null) {
                    missingId = 2131231160;
                    TextView hintText = (TextView) view.findViewById(2131231160);
                    if (hintText != null) {
                        missingId = 2131231221;
                        LinearLayout bottomLayout = (LinearLayout) view.findViewById(2131231221);
                        if (bottomLayout != null) {
                            missingId = 2131231570;
                            TextView firstText = (TextView) view.findViewById(2131231570);
                            if (firstText != null) {
                                missingId = 2131231581;
                                TextView middleText = (TextView) view.findViewById(2131231581);
                                if (middleText != null) {
                                    missingId = 2131231629;
                                    TextView lastText = (TextView) view.findViewById(2131231629);
                                    if (lastText != null) {
                                        return new AccountFormBinding((LinearLayout) view, nameInput, secondInput, avatarImage,
                                                hintText, bottomLayout, firstText, middleText, lastText);
                                    }
                                }
                            }
                        }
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
        // Only picker results with non-null data are handled.
        if (requestCode == 100) {
            if (data != null) {
                List<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
                if (paths.size() > 0) {
                    // The picked file is used as it is, with no compression step, so the preview
                    // and dimensions come from the original.
                    imagePath = paths.get(0);
                    File file = new File(imagePath);
                    imageFileSize = file.length();
                    ((AccountFormBinding) binding).bottomLayout.setVisibility(View.GONE);
                    ((AccountFormBinding) binding).avatarImage.setVisibility(View.VISIBLE);
                    ((AccountFormBinding) binding).secondText.setVisibility(View.VISIBLE);
                    ((AccountFormBinding) binding).phoneText.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                    ((AccountFormBinding) binding).avatarImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This is the same storage-permission gate as the background screen; the picker opens only
        // when permission is already held.
        if (id == 2131231221) {
            if (!CommonUtils.hasStoragePermission(context)) {
                if (PrefsUtils.getBooleanPref(context, "refuse_storage", false)) {
                    showAuthorizationDialog(getResources().getString(R.string.tip_refuse_storage_permission));
                } else {
                    requestStoragePermissions();
                }
                return;
            }
            openMatisse();
        } else if (id == 2131231570) {
            // A user who is not logged in is sent to LoginActivity before any of the image or size
            // checks run.
            if (!PrefsUtils.isLoggedIn(this)) {
                openActivity(LoginActivity.class);
                return;
            }
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.tip_no_image));
                return;
            }
            // The width comes from nameInput and the height from maxInput.
            targetWidth = ((AccountFormBinding) binding).nameInput.getText().toString();
            targetHeight = ((AccountFormBinding) binding).maxInput.getText().toString();
            if (TextUtils.isEmpty(targetWidth) || TextUtils.isEmpty(targetHeight)) {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.error_enter_size));
                return;
            }
            // Both sizes must lie in 5 to 5120 inclusive. For example, 5 and 5120 pass, while 4 or
            // 5121 shows tip_size_limit and stops.
            if (Long.parseLong(targetWidth) < 5 || Long.parseLong(targetWidth) > 5120
                    || Long.parseLong(targetHeight) < 5 || Long.parseLong(targetHeight) > 5120) {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.tip_size_limit));
                return;
            }
            if (!FileUtils.fileExists(saveDir)) {
                FileUtils.createDirectory(saveDir);
            }
            String extension = CommonUtils.getImageExtension(imagePath);
            // The timestamp, formatted with ALL_TIME_HMS, starts the output file name, so runs in
            // different seconds get different names.
            String currentTime = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
            StringBuilder format = new StringBuilder();
            format.append(saveDir);
            format.append("/");
            format.append(currentTime);
            // The output path is saveDir, then "/", the timestamp, this fixed suffix, and finally
            // the source image's extension.
            format.append("_\u4fee\u6539\u6587\u4ef6\u5927\u5c0f");
            format.append(extension);
            String compressedFilePath = format.toString();
            // The task is given the output path, and the same path is passed to the success
            // consumer that uploads it.
            ImageCompressTask imageCompressTask = new ImageCompressTask(ModifySizeActivity.this, compressedFilePath);
            // The handle is kept so onDestroy can release the task if it is still running.
            // Once written, the compressed file is uploaded (ModifySizeUploadConsumer -> uploadImage).
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // subscribeOn(io) keeps the compression off the main thread, and observeOn(mainThread)
            // lets both consumers update the UI.
            disposable = Observable.create(imageCompressTask)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModifySizeUploadConsumer(this, compressedFilePath), new ModifySizeErrorConsumer(this));
        }
    }

    /**
     * Uploads the compressed file to the OSS bucket, as ModifyBgActivity does with its picked
     * image. The URL comes back through viewModel.uploadedUrl (ModifySizeResultObserver opens
     * PayEleSizeActivity with it); failures through errorMessage and uploadFailed.
     */
    public final void uploadImage(String filePath) {
        // The loading dialog is shown only once the resized file exists, not while the compression
        // runs.
        LoadingDialogUtils.showLoading(this, getResources().getString(R.string.tip_upload_ing));
        String imageExtension = CommonUtils.getImageExtension(filePath);
        long currentTimeMillis = System.currentTimeMillis();
        // Object key: <upload dir>/<time folder>/<hashed name><extension>
        String fileName = BackgroundColorRepository.md5Hex(UUID.randomUUID().toString() + currentTimeMillis).substring(0, 16) + imageExtension;
        // The same millis value used for the name also picks the time folder, formatted with
        // ALL_TIME_H.
        String formatTimestamp = BackgroundColorRepository.formatCurrentTime(currentTimeMillis, TimeFormat.ALL_TIME_H);
        String objectKey = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "upload_dir", "") + "/" + formatTimestamp + "/" + fileName;
        // The bucket and upload directory are read from preferences at each call.
        PutObjectRequest putObjectRequest = new PutObjectRequest(PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "bucket_name", ""), objectKey, filePath);
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType("image/jpeg");
        putObjectRequest.setMetadata(objectMetadata);
        putObjectRequest.setProgressCallback(new UploadProgressReporter(viewModel));
        // The upload runs asynchronously, and its progress and result go to viewModel through
        // these two callbacks.
        BaseApplication.ossClient.asyncPutObject(putObjectRequest, new OssUploadCallback(viewModel, objectKey));
    }

    @Override
    public void onDestroy() {
        // The task is released before super.onDestroy, so a compression finishing late does not
        // call its consumers on a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.modify_size));
    }

    /**
     * The avatar goes through ModifySizeClickListener, while the picker and submit views use this
     * activity's onClick.
     */
    @Override
    public void initData() {
        ((AccountFormBinding) binding).avatarImage.setOnClickListener(new ModifySizeClickListener(this));
        ((AccountFormBinding) binding).bottomLayout.setOnClickListener(this);
        ((AccountFormBinding) binding).firstText.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        // This view model must exist before any upload, since uploadImage passes it to both OSS
        // callbacks.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadViewModel.class);

        viewModel.uploadedUrl.observe(this, new ModifySizeResultObserver(this));
        viewModel.errorMessage.observe(this, new ModifySizeObserver(this));
        viewModel.uploadFailed.observe(this, new ModifySizeErrorObserver(this));
        viewModel.uploadStatus.observe(this, new ModifySizeLoadingObserver(this));
    }
}
