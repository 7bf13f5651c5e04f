/*
 * When upload credentials arrive, saves the object key as sourceFile and switches
 * AppConfig.baseUrl to the returned host if it is non-empty. It then starts orderViewModel.upload
 * of outputPath with the key, access key id, signature and policy.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.model.UploadPicBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.config.AppConfig;

import java.util.Objects;

//上传图片
public final class PayPaperUploadObserver implements Observer {
    public final PayPaperActivity activity;

    @Override
    public final void onChanged(Object o) {
        PayPaperActivity payPaperActivity = this.activity;
        UploadPicBean uploadPicBean = (UploadPicBean) o;
        Objects.requireNonNull(payPaperActivity);
        // A null bean skips everything, including the upload.
        if (uploadPicBean != null) {
            payPaperActivity.sourceFile = uploadPicBean.getKey();
            String oSSAccessKeyId = uploadPicBean.getOSSAccessKeyId();
            String signature = uploadPicBean.getSignature();
            String policy = uploadPicBean.getPolicy();
            String host = uploadPicBean.getHost();
            // An empty host keeps the previous global baseUrl. A new host is set before upload is
            // called.
            if (!TextUtils.isEmpty(host)) {
                AppConfig.baseUrl = host;
            }
            payPaperActivity.orderViewModel.upload(payPaperActivity, payPaperActivity.sourceFile, oSSAccessKeyId, signature, policy, payPaperActivity.outputPath);
        }
    }

    public PayPaperUploadObserver(PayPaperActivity activity) {
        this.activity = activity;
    }
}
