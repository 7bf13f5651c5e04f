/*
 * Receives upload credentials for a picture and starts uploading the activity's originalFile with
 * them.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import android.text.TextUtils;

import app.config.AppConfig;
import com.dralafen.hmidphoto.mvvm.model.UploadPicBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

public final class UploadPicObserver2 implements Observer {
    public final OrderPaperDetailsActivity activity;

    public UploadPicObserver2(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        UploadPicBean bean = (UploadPicBean) o;
        if (bean != null) {
            // The key is stored as picId and then reused as the upload key. A null bean skips all
            // of this.
            activity.picId = bean.getKey();
            String ossAccessKeyId = bean.getOSSAccessKeyId();
            String signature = bean.getSignature();
            String policy = bean.getPolicy();
            String host = bean.getHost();
            // A non-empty host replaces the static AppConfig.baseUrl for the whole process. An
            // empty or null host leaves the current value.
            if (!TextUtils.isEmpty(host)) {
                AppConfig.baseUrl = host;
            }
            String key = activity.picId;
            String filePath = activity.originalFile;
            activity.paymentViewModel.upload(activity, key, ossAccessKeyId, signature, policy, filePath);
        }
    }
}
