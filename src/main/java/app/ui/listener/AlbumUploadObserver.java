/*
 * Reacts to an upload-credential bean. It stores the bean's key on the activity as the upload file
 * name and switches the global base URL to the returned host when one is given. It then passes the
 * access id, signature, policy and saved file path to the photo view model's upload call.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.config.AppConfig;
import com.dralafen.hmidphoto.mvvm.model.UploadPicBean;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

// 观察者（上传原图）
public final class AlbumUploadObserver implements Observer {

    private final AlbumActivity activity;

    public @Override
    void onChanged(Object o) {

        AlbumActivity albumActivity = this.activity;
        UploadPicBean bean = (UploadPicBean) o;

        // A null bean does nothing: no upload starts and entrance keeps its previous value.
        if (bean != null) {
            albumActivity.entrance = bean.getKey();
            String accessId = bean.getOSSAccessKeyId();
            String signature = bean.getSignature();
            String policy = bean.getPolicy();
            String originUrl = bean.getHost();
            // An empty or null host leaves the app-wide AppConfig.baseUrl as it was.
            if (!TextUtils.isEmpty(originUrl)) {
                AppConfig.baseUrl = originUrl;
            }
            String fileName = albumActivity.entrance;
            albumActivity.photoViewModel.upload(albumActivity, fileName, accessId, signature, policy, albumActivity.savedFilePath);
        }
    }

    public AlbumUploadObserver(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
