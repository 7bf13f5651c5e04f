/*
 * Downloads the installer package from the "url" extra into savePath, shows percent progress, then
 * hands the file to the system installer. startDownload sends the request and passes the result to
 * AppViewModel through DownloadCallback. The body comes back to this activity through the
 * downloadBody observer, and writeRunnable streams it to disk. While writing, it posts
 * showProgress, onDownloadFinished or onDownloadFailed to the UI thread. The action button is
 * disabled while a download runs and enabled again on both the finish and failure paths; errors
 * posted to errorData also end in onDownloadFailed.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.databinding.ProgressActionBinding;
import app.network.ApiClient;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.DownloadCallback;
import app.ui.listener.UpdateClickListener;
import app.ui.listener.UpdateResponseObserver;
import app.util.FileUtils;
import app.util.ToastUtils;
import app.util2.BackgroundColorRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 新版本下载：下载 extras 里 "url" 指向的安装包到 savePath，显示进度，完成后打开安装界面。
 * "updateInfo" 是更新说明图片，"isAuto" 为 true 时（更新弹框进入）打开即开始下载。
 */
public class UpdateActivity extends BaseActivity {

    /**
     * Read from the intent in initView and passed unchanged to the download call in startDownload.
     */
    public String url;
    public String updateInfo;
    public boolean isAuto;
    /**
     * 安装包保存位置
     */
    public String savePath = FileUtils.apkPath + "/hmidphoto.apk";
    /**
     * Created in initListeners; startDownload reads it, so it must be set before any download
     * starts.
     */
    public AppViewModel viewModel;
    /**
     * 下载响应，由 UpdateResponseObserver 写入，再由 writeRunnable 在 downloadThread 里写到 savePath
     */
    public ResponseBody responseBody;
    /**
     * Used here only in onDestroy, which checks it for null before interrupting.
     */
    public Thread downloadThread;

    /**
     * Copies responseBody to savePath in 8 KB chunks on whatever thread runs it, so every view
     * change goes through runOnUiThread. The field is copied to a local first so a later
     * reassignment does not affect a write in progress. The try-with-resources closes both streams
     * on success and on IOException.
     */
    public Runnable writeRunnable = new Runnable() {
        @Override
        public void run() {
            ResponseBody body = responseBody;
            long total = body.contentLength();
            long written = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(savePath)) {
                int read;
                int lastPercent = -1;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    // contentLength is -1 when the size is unknown; then no progress is posted and
                    // the bar jumps to 100 in onDownloadFinished. The check also keeps the
                    // division from dividing by zero.
                    if (total > 0) {
                        // The product is computed as a long, so large files do not overflow.
                        // Example: total 2,000,000, written 8,192 gives 819,200 / 2,000,000 = 0;
                        // written 1,000,000 gives 50.
                        int percent = (int) (written * 100 / total);
                        // Posting only when the whole percent changes limits UI updates to about
                        // 101 per download instead of one per chunk.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            runOnUiThread(() -> showProgress(percent));
                        }
                    }
                }
                // All bytes are pushed to the file before the finish callback, which goes on to
                // open the installer, is posted.
                out.flush();
                runOnUiThread(() -> onDownloadFinished());
            } catch (IOException e) {
                e.printStackTrace();
                // A partly written file stays at savePath; the failure path re-enables the button
                // so the user can try again.
                runOnUiThread(() -> onDownloadFailed());
            }
        }
    };

    /**
     * Builds the binding by hand: each required view is looked up in turn, and id always holds the
     * view being checked, so the exception names the first missing one. Example: if update_logo is
     * absent, id is update_logo when the chain stops.
     */
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_update, null, false);
        int id = R.id.update_button;
        Button actionButton = view.findViewById(R.id.update_button);
        if (actionButton != null) {
            id = R.id.update_logo;
            ImageView logoImage = view.findViewById(R.id.update_logo);
            if (logoImage != null) {
                id = R.id.update_info_image;
                ImageView infoImage = view.findViewById(R.id.update_info_image);
                if (infoImage != null) {
                    id = R.id.update_progress;
                    ProgressBar progressBar = view.findViewById(R.id.update_progress);
                    if (progressBar != null) {
                        id = R.id.update_status;
                        TextView statusText = view.findViewById(R.id.update_status);
                        if (statusText != null) {
                            id = R.id.update_title;
                            TextView titleText = view.findViewById(R.id.update_title);
                            if (titleText != null) {
                                return new ProgressActionBinding((LinearLayout) view, actionButton, logoImage, infoImage,
                                        progressBar, statusText, titleText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds AppViewModel with its no-argument constructor; the provider
        // keeps one instance for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // Download responses arrive here; the observer gets this activity so it can hand over the
        // body for writing.
        viewModel.downloadBody.observe(this, new UpdateResponseObserver(this));
        // Any error posted by the view model counts as a download failure and restores the button
        // and status text.
        viewModel.errorData.observe(this, errorBean -> onDownloadFailed());
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.update_title));
        url = getIntent().getStringExtra("url");
        updateInfo = getIntent().getStringExtra("updateInfo");
        // Defaults to false, so without the extra the download waits for the button.
        isAuto = getIntent().getBooleanExtra("isAuto", false);
        ProgressActionBinding binding = (ProgressActionBinding) this.binding;
        // The update description is an image address loaded into the icon view.
        Glide.with(this).load(updateInfo).into(binding.iconImage);
        // A maximum of 100 matches the 0–100 percent values that showProgress receives.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);
    }

    @Override
    public void initData() {
        ((ProgressActionBinding) binding).actionButton.setOnClickListener(new UpdateClickListener(this));
        // Only the automatic path creates the target file before downloading; taps go through
        // UpdateClickListener.
        if (isAuto) {
            FileUtils.createFile(savePath);
            startDownload();
        }
    }

    /**
     * 请求安装包；响应体经 AppViewModel.downloadBody 交给 UpdateResponseObserver。
     */
    public void startDownload() {
        ProgressActionBinding binding = (ProgressActionBinding) this.binding;
        // Disabling the button stops a second tap from starting a parallel download;
        // onDownloadFinished and onDownloadFailed enable it again.
        binding.actionButton.setEnabled(false);
        binding.statusText.setText(getResources().getString(R.string.update_downloading));
        // The request runs on the io scheduler and reports on the main thread, and
        // autoDisposeOnDestroy cancels it when the activity is destroyed. DownloadCallback
        // receives the view model in both of its arguments.
        AppViewModel viewModel = this.viewModel;
        ((ObservableSubscribeProxy) ApiClient.getMainApi().download(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new DownloadCallback(viewModel, viewModel));
    }

    public final void showProgress(int percent) {
        ProgressActionBinding binding = (ProgressActionBinding) this.binding;
        binding.progressBar.setProgress(percent);
        // The status is the downloading label followed directly by the number and a percent sign,
        // e.g. label + 42 + "%".
        binding.statusText.setText(getResources().getString(R.string.update_downloading) + percent + "%");
    }

    public final void onDownloadFinished() {
        ProgressActionBinding binding = (ProgressActionBinding) this.binding;
        binding.progressBar.setProgress(100);
        binding.statusText.setText(getResources().getString(R.string.update_finished));
        binding.actionButton.setEnabled(true);
        // Installation starts as soon as the bar reaches 100, with no further tap.
        installApk();
    }

    public final void onDownloadFailed() {
        ProgressActionBinding binding = (ProgressActionBinding) this.binding;
        binding.statusText.setText(getResources().getString(R.string.update_failed));
        binding.actionButton.setEnabled(true);
        // The failure shows in both the status line and a toast, and the button is enabled so the
        // user can retry.
        ToastUtils.show(this, getResources().getString(R.string.update_failed));
    }

    /**
     * 打开系统安装界面（安装包经 FileProvider 共享）
     */
    public final void installApk() {
        try {
            // The authority is the package name plus ".fileprovider". getUriForFile throws
            // IllegalArgumentException when the file lies outside the provider's configured paths,
            // and the catch below turns that into a toast.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(savePath));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI; NEW_TASK starts it in its
            // own task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
            // The toast appends savePath so the user can see where the package was written.
            ToastUtils.show(this, getResources().getString(R.string.update_install_failed) + savePath);
        }
    }

    @Override
    public void onDestroy() {
        // Interrupting before super.onDestroy asks a running write thread to stop once the screen
        // is gone.
        if (downloadThread != null) {
            downloadThread.interrupt();
        }
        super.onDestroy();
    }
}
