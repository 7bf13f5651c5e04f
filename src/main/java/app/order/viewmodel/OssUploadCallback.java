/*
 * Completion callback for an OSS upload that reports into an UploadViewModel. On success it posts
 * the object's URL to uploadedUrl. On failure it posts a message to errorMessage and also reports
 * it with MobclickAgent.reportError.
 */
package app.order.viewmodel;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.base.BaseApplication;

import app.util.PrefsUtils;

/**
 * 阿里云上传回调
 */
public class OssUploadCallback implements OSSCompletedCallback {
    public final UploadViewModel owner;
    public final String objectKey;

    public OssUploadCallback(UploadViewModel owner, String objectKey) {
        this.owner = owner;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        Log.d("UploadViewModel", "-----UploadSuccess-----");
        // The URL is the stored endpoint with objectKey appended as is. No separator is added, so
        // any slash must already be part of one of them.
        String url = PrefsUtils.getEndPoint() + objectKey;
        owner.uploadedUrl.postValue(url);
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        String message = "";
        if (clientExcepion != null) {
            // 本地异常
            clientExcepion.printStackTrace();
            message = clientExcepion.toString();
        }
        // When both exceptions are present, the service message replaces the client one. When both
        // are null, the posted and reported message is the empty string.
        if (serviceException != null) {
            // 服务异常
            serviceException.printStackTrace();
            message = serviceException.toString();
        }
        Log.d("UploadViewModel", "-----onFailure-----" + message);
        owner.errorMessage.postValue(message);

        MobclickAgent.reportError(BaseApplication.appContext, "上传OSS失败：" + message);
    }
}
