/*
 * Logs OSS upload byte counts and posts the truncated percentage to UploadViewModel.progress;
 * postValue may be called from any thread.
 */
package app.order.viewmodel;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.Objects;

public final class UploadProgressReporter implements OSSProgressCallback {
    public final UploadViewModel viewModel;

    public UploadProgressReporter(UploadViewModel uploadViewModel) {
        viewModel = uploadViewModel;
    }

    @Override
    public final void onProgress(Object obj, long currentSize, long totalSize) {
        UploadViewModel uploadViewModel = this.viewModel;
        PutObjectRequest putObjectRequest = (PutObjectRequest) obj;
        Objects.requireNonNull(uploadViewModel);
        Log.d("UploadViewModel", "currentSize: " + currentSize + " totalSize: " + totalSize);
        // The cast binds to currentSize before the division, so 1 of 3 bytes gives 33.33 and posts
        // 33. A totalSize of 0 gives NaN or Infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        uploadViewModel.progress.postValue((int) ((float) currentSize / totalSize * 100.0f));
    }
}
