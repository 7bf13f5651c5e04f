/*
 * Runs the photo-making flow's network calls and exposes each outcome as LiveData. uploadPicUrl
 * fetches a temporary upload policy into uploadPic, and upload sends a file as a multipart form
 * and then marks finished. changeClothes, requestMakeCheck and fetchMakeResult share one
 * pass-through endpoint, selected by a "key" value. The two local-beauty loaders feed
 * localBeautyDetail and localBeautyPreview. uploadPicUrl and upload build their own Retrofit
 * clients on first use and keep them in static fields of ApiClient; the other calls use
 * ApiClient.getPhotoApi(). Failure codes become ErrorBean values on the shared errorData, except
 * in upload, whose observer handles only success.
 */
package app.order.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.config.AppConfig;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.ChangeClothesResponseParser;
import app.network.CodeResponseParser;
import app.network.HttpClientFactory;
import app.network.MakeCheckResponseParser;
import app.network.MakeResultResponseParser;
import app.network.UploadPicResponseParser;
import app.network.ViewModelObserver;
import app.net.api.PhotoApi;
import app.util2.BackgroundColorRepository;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckResponse;
import com.dralafen.hmidphoto.mvvm.model.MakeResultBean;
import com.dralafen.hmidphoto.mvvm.model.MakeResultResponse;
import com.dralafen.hmidphoto.mvvm.model.UploadPicBean;
import com.dralafen.hmidphoto.mvvm.model.UploadPicResponse;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Data holder for photo make 制作业务逻辑处理
 */
public class PhotoMakeViewModel extends BaseViewModel {
    /** 临时OSS */
    public MutableLiveData<UploadPicBean> uploadPic = new MutableLiveData<>();
    /** 制作前检测 */
    public MutableLiveData<MakeCheckResponse> checkResult = new MutableLiveData<>();
    /** 贴布详情 */
    public MutableLiveData<LocalBeautyResponse> localBeautyDetail = new MutableLiveData<>();
    /** 贴布预览 */
    public MutableLiveData<LocalBeautyResponse> localBeautyPreview = new MutableLiveData<>();
    /** 智能换装（透传） */
    public MutableLiveData<ChangeClothesResponse> changeClothesResult = new MutableLiveData<>();
    /** 查询制作结果 */
    public MutableLiveData<MakeResultBean> makeResult = new MutableLiveData<>();
    public MutableLiveData<String> statusText;
    /** 文件上传完成 */
    public MutableLiveData<Boolean> finished;
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    public MutableLiveData<ErrorBean> errorMessage = errorData;
    public MutableLiveData<ErrorBean> messageData = errorData;
    public MutableLiveData<ErrorBean> photoError = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> statusData = loadingData;
    public MutableLiveData<Boolean> photoReady = loadingData;

    /**
     * Field initializers, including the aliases of errorData and loadingData, run before this
     * body. statusText and finished receive their instances here, and upload posts its completion
     * to finished.
     */
    public PhotoMakeViewModel() {
        new MutableLiveData<>();
        statusText = new MutableLiveData<>();
        finished = new MutableLiveData<>();
    }

    /**
     * 获取临时OSS上传策略
     * @param owner     {@link LifecycleOwner}实现
     * @param picName   照片名称
     */
    public void uploadPicUrl(LifecycleOwner owner, String picName) {
        // The policy client on ApiClient is built lazily with a double check and reused by every
        // later call. Its base URL is AppConfig.POLICY_HOST, while the upload client takes
        // AppConfig.baseUrl.
        if (ApiClient.policyRetrofit == null) {
            // Both lazy builders lock on ApiClient.class, so the policy client and the upload
            // client are never built at the same time. The inner recheck keeps a thread that
            // waited for the lock from replacing a client that another thread has just stored.
            synchronized (ApiClient.class) {
                if (ApiClient.policyRetrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // POLICY_HOST is read only on the first build; later changes to it do not
                    // reach the cached client.
                    builder.baseUrl(AppConfig.POLICY_HOST);
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.client(HttpClientFactory.getOkHttpClient());
                    ApiClient.policyRetrofit = builder.build();
                }
            }
        }
        ((ObservableSubscribeProxy) ApiClient.policyRetrofit.create(PhotoApi.class).getUploadPolicy(picName)
                .map(UploadPicResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver<UploadPicResponse>(this) {
                    @Override
                    public void onNext(UploadPicResponse response) {
                        // The policy reply carries an int code rather than the rc string used by
                        // the other calls. Only 200 posts the result, which is not null-checked.
                        // Any other code, such as 403, posts ErrorBean("403", "") with an empty
                        // message.
                        int code = response.getCode();
                        if (code == 200) {
                            UploadPicBean picBean = response.getResult();
                            uploadPic.postValue(picBean);
                        } else
                            error.postValue(new ErrorBean(String.valueOf(code), ""));
                    }
                });
    }

    /**
     * 加载贴布详情
     * @param owner     {@link LifecycleOwner}实现
     * @param localBeautyId  贴布ID
     */
    public void loadLocalBeautyDetail(LifecycleOwner owner, String localBeautyId) {
        // No subscribeOn or observeOn is added here, so the threads are those of the Observable
        // returned by fetchLocalBeauty. postValue still delivers to observers on the main thread
        // whatever thread it is called from.
        ApiConstants.fetchLocalBeauty(localBeautyId)
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))
                .subscribe(new ViewModelObserver<BaseResponse<LocalBeautyResponse>>(this) {
                    @Override
                    public void onNext(BaseResponse<LocalBeautyResponse> response) {
                        String code = response.getRc();
                        // On rc "0" the model is posted even when it is null, unlike loadAddresses
                        // or AlbumsObserver, which turn a missing model into an error.
                        if ("0".equals(code)) {
                            LocalBeautyResponse model = response.getModel();
                            localBeautyDetail.postValue(model);
                        } else
                            error.postValue(new ErrorBean(code, response.getRd()));
                    }
                });
    }

    /**
     * 加载贴布预览
     * @param owner     {@link LifecycleOwner}实现
     * @param localBeautyId  贴布ID
     */
    public void loadLocalBeautyPreview(LifecycleOwner owner, String localBeautyId) {
        // Sends the same request as loadLocalBeautyDetail; the only difference is that the model
        // goes to localBeautyPreview, so the two results can be observed separately.
        ApiConstants.fetchLocalBeauty(localBeautyId)
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))
                .subscribe(new ViewModelObserver<BaseResponse<LocalBeautyResponse>>(this) {
                    @Override
                    public void onNext(BaseResponse<LocalBeautyResponse> response) {
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            LocalBeautyResponse model = response.getModel();
                            localBeautyPreview.postValue(model);
                        } else
                            error.postValue(new ErrorBean(code, response.getRd()));
                    }
                });
    }

    /**
     * 服装替换
     * @param owner     {@link LifecycleOwner}实现
     * @param data      透传数据
     */
    public void changeClothes(LifecycleOwner owner, String data) {
        HashMap<String, Object> map = new HashMap<>();
        // The "key" value picks the pass-through operation. It is "2" here, "0" in requestMakeCheck, and
        // the caller's value in fetchMakeResult.
        map.put("key", "2");
        // data is forwarded unchanged as the payload; this class never parses or builds it.
        map.put("data", data);
        ((ObservableSubscribeProxy) ApiClient.getPhotoApi().passThrough(map)
                .map(ChangeClothesResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver<BaseResponse<ChangeClothesResponse>>(this) {
                    @Override
                    public void onNext(BaseResponse<ChangeClothesResponse> response) {
                        // Success is rc "0". The ChangeClothesResponse model is posted without a
                        // null check, and other codes post ErrorBean(rc, rd).
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            ChangeClothesResponse model = response.getModel();
                            changeClothesResult.postValue(model);
                        } else
                            error.postValue(new ErrorBean(code, response.getRd()));
                    }
                });
    }

    /**
     * 制作前检测
     * @param owner     {@link LifecycleOwner}实现
     * @param data      透传数据
     */
    public void requestMakeCheck(LifecycleOwner owner, String data) {
        HashMap<String, Object> map = new HashMap<>();
        // Key "0" sends the pre-make check through the pass-through endpoint, and its reply is
        // parsed by MakeCheckResponseParser.
        map.put("key", "0");
        map.put("data", data);
        ((ObservableSubscribeProxy) ApiClient.getPhotoApi().passThrough(map)
                .map(MakeCheckResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver<BaseResponse<MakeCheckResponse>>(this) {
                    @Override
                    public void onNext(BaseResponse<MakeCheckResponse> response) {
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            MakeCheckResponse model = response.getModel();
                            checkResult.postValue(model);
                        } else
                            error.postValue(new ErrorBean(code, response.getRd()));
                    }
                });
    }

    /**
     * 查询制作结果
     * @param owner     {@link LifecycleOwner}实现
     * @param key       任务标识
     * @param id        任务编号
     */
    public void fetchMakeResult(LifecycleOwner owner, String key, String id) {
        HashMap<String, Object> map = new HashMap<>();
        // Both the key and the task id come from the caller, and the id is sent as the data value.
        map.put("key", key);
        map.put("data", id);
        ((ObservableSubscribeProxy) ApiClient.getPhotoApi().passThrough(map)
                .map(MakeResultResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver<BaseResponse<MakeResultResponse>>(this) {
                    @Override
                    public void onNext(BaseResponse<MakeResultResponse> response) {
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            // Two levels of status are checked. The outer rc must be "0", and then
                            // the inner MakeResultBean code must be 200 or 201 for makeResult to
                            // be posted.
                            MakeResultBean model = response.getModel().getData();
                            if (model != null) {
                                int intCode = model.getCode();
                                // For example, rc "0" with inner code 201 posts the bean to
                                // makeResult, and inner code 500 posts ErrorBean("500", ""). A
                                // null inner bean posts ErrorBean("-999", ""), and rc "3" posts
                                // ErrorBean("3", rd).
                                if (intCode == 200 || intCode == 201)
                                    makeResult.postValue(model);
                                else
                                    error.postValue(new ErrorBean(String.valueOf(intCode), ""));
                            } else
                                error.postValue(new ErrorBean("-999", ""));
                        } else
                            error.postValue(new ErrorBean(code, response.getRd()));
                    }
                });
    }

    /**
     * 上传临时OSS
     * @param owner     {@link LifecycleOwner}实现
     * @param key       文件名以及扩展名
     * @param accessKeyId OSSAccessKeyId
     * @param signature 签名
     * @param policy    策略
     * @param filePath  本地文件路径
     */
    public void upload(LifecycleOwner owner, String key, String accessKeyId, String signature,
                               String policy, String filePath) {
        // Builds a form-type multipart body with four text fields followed by the file part. Only
        // its parts list is passed on to uploadFile, in that same order.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        // The File is only wrapped here: OkHttp reads its bytes when the request body is written.
        // A missing or unreadable path therefore fails during the call rather than at this line.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("key", key);
        builder.addFormDataPart("OSSAccessKeyId", accessKeyId);
        builder.addFormDataPart("signature", signature);
        builder.addFormDataPart("policy", policy);
        // The part's filename is taken from the local file, while the key text field is sent
        // separately from it.
        builder.addFormDataPart("file", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        // The upload client is built lazily with a double check, using AppConfig.baseUrl,
        // and is shared through ApiClient.
        if (ApiClient.uploadRetrofit == null) {
            // Uses the same lock as the policy client. baseUrl is read only on the first build.
            synchronized (ApiClient.class) {
                if (ApiClient.uploadRetrofit == null) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(AppConfig.baseUrl);
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    retrofitBuilder.client(HttpClientFactory.getOkHttpClient());
                    ApiClient.uploadRetrofit = retrofitBuilder.build();
                }
            }
        }
        ((ObservableSubscribeProxy) ApiClient.uploadRetrofit.create(PhotoApi.class).uploadFile(parts)
                .map(CodeResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Any emitted value counts as success: onNext ignores its content and
                        // posts true to finished, and nothing here posts to error.
                        finished.postValue(true);
                    }
                });
    }
}
