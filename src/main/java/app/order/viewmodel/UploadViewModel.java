/*
 * Uploads one image to OSS through the application's shared OSS client and reports the result to
 * an RxJava emitter supplied by the caller. uploadImage builds an object key from the upload_dir
 * preference, a formatted time and a hashed random name. It then puts the file into the bucket
 * named by the bucket_name preference, with a progress callback bound to this view model. Success
 * emits an UploadImageBean and completes the emitter. Failure posts a message to errorMessage,
 * reports it to analytics and signals the emitter's error on the main thread.
 */
package app.order.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.util.CommonUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util2.BackgroundColorRepository;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UploadImageBean;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import io.reactivex.ObservableEmitter;

import java.util.UUID;

/**
 * Data holder for upload 外部资源上传，阿里云OSS
 */
public class UploadViewModel extends BaseViewModel {
    /** 上传是否成功 */
    public MutableLiveData<Boolean> uploadDone = new MutableLiveData<>();
    /** 上传成功地址 */
    public MutableLiveData<String> uploadedUrl = new MutableLiveData<>();
    /** 进度 */
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    /** 错误提示语 */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    public MutableLiveData<ErrorBean> uploadError = errorData;
    public MutableLiveData<ErrorBean> uploadFailed = errorData;
    public MutableLiveData<ErrorBean> messageData = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> loading = loadingData;
    public MutableLiveData<Boolean> uploadStatus = loadingData;
    public MutableLiveData<Boolean> statusData = loadingData;
    /** 与 uploadDone 为同一个 LiveData（全部上传完成） */
    public MutableLiveData<Boolean> completeEvent = uploadDone;

    /**
     * 上传图片
     * @param sourcePath    图片路径
     * @param branch        品牌
     * @param flag          图片标识
     * @param emitter       订阅
     */
    public void uploadImage(String sourcePath, String branch, int flag, ObservableEmitter<UploadImageBean> emitter) {
        String suffix = CommonUtils.getImageExtension(sourcePath);
        // One timestamp feeds both the random name and the folder part of the key, so both come
        // from the same instant.
        long time = System.currentTimeMillis();
        // 1.获取对象名objectkey
        String uuid = UUID.randomUUID().toString() + time;
        // The name is the first 16 characters of md5Hex's result, then "_", the branch and the
        // extension. substring throws if that result is shorter than 16 characters.
        String objectName = BackgroundColorRepository.md5Hex(uuid).substring(0, 16) + "_" + branch + suffix;
        String timeStr = BackgroundColorRepository.formatCurrentTime(time, TimeFormat.ALL_TIME_H);
        // With an upload_dir of "a" the key is "a/<time>/<name>". If the preference is missing,
        // the default "" makes the key start with "/".
        String objectKey = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "upload_dir", "") +
                "/" + timeStr + "/" + objectName;
        // 2.创建文件上传请求
        PutObjectRequest put = new PutObjectRequest(PrefsUtils.getStringPrefOrDefault(
                BaseApplication.appContext, "bucket_name", ""),
                objectKey, sourcePath);
        ObjectMetadata metadata = new ObjectMetadata();
        // The content type is image/jpeg for every file, whatever extension getImageExtension
        // returned.
        metadata.setContentType("image/jpeg");
        put.setMetadata(metadata);
        put.setProgressCallback(new UploadProgressCallback(this));
        // 3.异步上传
        BaseApplication.ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("UploadViewModel", "-----UploadSuccess-----");
                // The URL is the endpoint followed by the key as is, and flag is returned
                // unchanged beside it. onComplete follows onNext, so on success the emitter
                // delivers exactly one item.
                String url = PrefsUtils.getEndPoint() + objectKey;
                UploadImageBean imageBean = new UploadImageBean(flag, url);
                emitter.onNext(imageBean);
                emitter.onComplete();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                String message = "";
                // If both exceptions are set, the service message wins because it is assigned
                // last. If neither is set, the message stays empty.
                if (clientExcepion != null) {
                    // 本地异常
                    clientExcepion.printStackTrace();
                    message = clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                    message = serviceException.toString();
                }
                Log.d("UploadViewModel", "-----onFailure-----" + message);
                // Failure is published twice: as text on errorMessage and as an error on the
                // emitter below. uploadedUrl and uploadDone are not touched.
                errorMessage.postValue(message);

                MobclickAgent.reportError(BaseApplication.appContext, "上传OSS失败：" + message);
                // The subscribers' onError show toasts, so the error is delivered on the main thread.
                final String error = message;
                // tryOnError drops the error when the subscriber has already disposed, instead of
                // passing it to RxJava's global error handler as onError would.
                new Handler(Looper.getMainLooper()).post(() -> emitter.tryOnError(new Exception(error)));
            }
        });
    }
}
