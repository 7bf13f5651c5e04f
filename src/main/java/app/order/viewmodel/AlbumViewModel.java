/*
 * Saves an ID-photo upload record and publishes the replies through LiveData. savePic copies its
 * arguments into a HashMap, sends it with the photo API's managePic and maps the reply with
 * AlbumResponseParser. The call runs on the io scheduler and is observed on the main thread. Its
 * ViewModelObserver posts the returned AlbumResponse to album, or an ErrorBean to error. The saved
 * and albums fields are not written by savePic; AlbumSaveObserver and AlbumsObserver fill them
 * from outside through their owner reference.
 */
package app.order.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.AlbumResponseParser;
import app.network.ApiClient;
import app.network.ViewModelObserver;
import app.util2.BackgroundColorRepository;

import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;
import com.dralafen.hmidphoto.mvvm.model.AlbumsResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Data holder for album 照片业务逻辑处理
 */
public class AlbumViewModel extends BaseViewModel {
    /** 相册 */
    public MutableLiveData<AlbumResponse> album = new MutableLiveData<>();
    /** 相册列表 */
    public MutableLiveData<AlbumsResponse> albums = new MutableLiveData<>();
    /** 是否保存成功 */
    public MutableLiveData<Boolean> saved = new MutableLiveData<>();
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    public MutableLiveData<ErrorBean> albumError = errorData;
    public MutableLiveData<ErrorBean> messageData = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> loading = loadingData;
    public MutableLiveData<Boolean> albumLoading = loadingData;
    public MutableLiveData<Boolean> done = loadingData;
    public MutableLiveData<Boolean> statusData = loadingData;

    /**
     * 保存证件照上传记录
     * @param owner             {@link LifecycleOwner}实现
     * @param picId             照片ID
     * @param picName           照片名称
     * @param sourceUrl         原图地址
     * @param noClourUrl        去底图地址
     * @param resUrl            效果图地址
     * @param noListUrl         去底透明图地址
     * @param listUrl           列表图地址
     * @param wmUrl             水印效果图地址
     * @param specId            规格ID
     * @param clothes           服装ID
     * @param size              照片尺寸
     * @param px                像素
     * @param fairLevel         美颜级别
     * @param bgColor           背景颜色
     * @param wmIdent           水印标识
     * @param customSpec        定制规格
     * @param extType           图片类型
     */
    public void savePic(LifecycleOwner owner, String picId, String picName,
                        String sourceUrl, String noClourUrl, String resUrl,
                        String noListUrl, String listUrl, String wmUrl, int specId,
                        String clothes, String size, String px, String fairLevel,
                        String bgColor, String wmIdent, String customSpec, String extType) {
        // Each argument goes under its lower-case key. specId is the only value that is not a
        // String: it is stored as a boxed Integer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("picid", picId);
        map.put("picname", picName);
        map.put("sourceurl", sourceUrl);
        map.put("noclourl", noClourUrl);
        map.put("resurl", resUrl);
        map.put("nolisturl", noListUrl);
        map.put("listurl", listUrl);
        map.put("wmurl", wmUrl);
        map.put("specid", specId);
        map.put("clothes", clothes);
        map.put("size", size);
        map.put("px", px);
        map.put("fairlevel", fairLevel);
        map.put("bgcolor", bgColor);
        map.put("wmident", wmIdent);
        map.put("customspec", customSpec);
        map.put("exttype", extType);
        ((ObservableSubscribeProxy) ApiClient.getPhotoApi().managePic(map)
                .map(AlbumResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver<BaseResponse<AlbumResponse>>(this) {
                    @Override
                    public void onNext(BaseResponse<AlbumResponse> response) {
                        // Replies are judged by the string rc, and only "0" counts as success.
                        // Anything else posts ErrorBean(rc, rd) to error, which is the same object
                        // as albumError and messageData.
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            AlbumResponse albumResponse = response.getModel();
                            // A successful reply without a model returns without posting, so this
                            // path sets neither album nor error for that call.
                            if (albumResponse == null)
                                return;
                            else
                                album.postValue(albumResponse);
                        } else
                            error.postValue(new ErrorBean(code, response.getRd()));
                    }
                });
    }
}
