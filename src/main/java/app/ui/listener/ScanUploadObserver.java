/*
 * Receives upload credentials for the scan result screen and starts the upload. The bean's key
 * becomes the activity's sourceFile. A non-empty host replaces the shared AppConfig.baseUrl. The
 * access key id, signature and policy are passed with the original file to the view model's
 * upload. A null bean shows an error instead.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.config.AppConfig;

import com.dralafen.hmidphoto.mvvm.model.UploadPicBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ScanResultActivity;

// 获取上传凭证结果的观察者
public final class ScanUploadObserver implements Observer {
    public final ScanResultActivity activity;

    public ScanUploadObserver(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        UploadPicBean bean = (UploadPicBean) it;
        if (bean != null) {
            activity.sourceFile = bean.getKey();
            String ossAccessKeyId = bean.getOSSAccessKeyId();
            String signature = bean.getSignature();
            String policy = bean.getPolicy();
            String host = bean.getHost();
            // An empty host keeps the current AppConfig.baseUrl rather than clearing it.
            if (!TextUtils.isEmpty(host)) {
                AppConfig.baseUrl = host;
            }
            // Read back after the assignment above, so upload receives the bean's key.
            String sourceFile = activity.sourceFile;
            activity.viewModel.upload(activity, sourceFile, ossAccessKeyId, signature, policy, activity.originalFile);
        } else {
            activity.showError(activity.getResources().getString(2131689605));
        }
    }
}
