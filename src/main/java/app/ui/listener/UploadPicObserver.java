package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.config.AppConfig;

import com.dralafen.hmidphoto.mvvm.model.UploadPicBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

/**
 * 上传证件照片
 */
public final class UploadPicObserver implements Observer {
    public final ExportActivity activity;

    public UploadPicObserver(ExportActivity exportActivity){
        super();
        this.activity = exportActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UploadPicBean bean = (UploadPicBean) obj;
        // A null bean is ignored and no upload starts.
        if (bean != null) {
            activity.sourceFile = bean.getKey();
            String ossAccessKeyId = bean.getOSSAccessKeyId();
            String signature = bean.getSignature();
            String policy = bean.getPolicy();
            String host = bean.getHost();
            // An empty host keeps the current AppConfig.baseUrl. The host is set before the upload
            // starts.
            if (!TextUtils.isEmpty(host)) {
                AppConfig.baseUrl = host;
            }
            // sourceFile is stored on the activity above and read back here as the upload key.
            String key = activity.sourceFile;
            String path = activity.originalPath;
            activity.exportViewModel.upload(activity, key, ossAccessKeyId, signature, policy, path);
        }
    }
}
