/*
 * Acts as an OSS upload progress listener that logs byte counts and posts a 0 to 100 percentage to
 * UploadViewModel.progress.
 */
package app.order.viewmodel;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.Objects;

public final class UploadProgressCallback implements OSSProgressCallback {
    public final UploadViewModel viewModel;

    public UploadProgressCallback(UploadViewModel uploadViewModel) {
        this.viewModel = uploadViewModel;
    }

    @Override
    public final void onProgress(Object obj, long currentSize, long totalSize) {
        UploadViewModel uploadViewModel = this.viewModel;
        PutObjectRequest putObjectRequest = (PutObjectRequest) obj;
        Objects.requireNonNull(uploadViewModel);
        Log.d("UploadViewModel", "currentSize: " + currentSize + " totalSize: " + totalSize);
        // Converting to float first avoids long division: 512 of 2048 bytes gives 0.25 * 100 = 25,
        // not 0. The int cast then truncates any fraction.
        float f = (float) currentSize;
        uploadViewModel.progress.postValue((int) ((f / totalSize) * 100.0f));
    }
}
