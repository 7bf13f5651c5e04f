/*
 * Holds the LiveData that home and spec screens observe, and issues their network loads. Each load
 * method builds a parameter map, calls a homeApi endpoint and maps the raw reply through a
 * response parser. The call runs on the io scheduler, delivers on the Android main thread, and is
 * bound to the given LifecycleOwner through AutoDispose. An inline ViewModelObserver then routes
 * rc "0" results to a typed LiveData and every other code to errorData. The separate callback
 * classes in this package post home, divisions, picUrls and specs on this view model.
 */
package app.order.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.BaseResponseParserFour;
import app.network.ClothesCategoryListResponseParser;
import app.network.SpecCategoryListResponseParser;
import app.network.ViewModelObserver;
import app.util2.BackgroundColorRepository;

import app.util.JsonUtils;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ClothesCategoryResponse;
import com.dralafen.hmidphoto.mvvm.model.DivisionResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.HomeResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * The raw types come from the ObservableSubscribeProxy casts and the untyped List models below.
 */
@SuppressWarnings("rawtypes")
public class HomeViewModel extends BaseViewModel {

    /**
     * Posted by HomeCallback on a successful home response.
     */
    public MutableLiveData<HomeResponse> home = new MutableLiveData<>();
    public MutableLiveData<List<SpecCategoryResponse>> specCategories = new MutableLiveData<>();
    public MutableLiveData<List<SpecResponse>> specs = new MutableLiveData<>();
    public MutableLiveData<SpecDetailsResponse> specDetails = new MutableLiveData<>();
    public MutableLiveData<List<String>> picUrls = new MutableLiveData<>();
    public MutableLiveData<List<ClothesCategoryResponse>> clothesCategories = new MutableLiveData<>();
    public MutableLiveData<DivisionResponse> divisions = new MutableLiveData<>();
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    /**
     * Each alias holds the reference errorData has when this class's field initializers run, which
     * is after the BaseViewModel constructor. Posting through any of these names reaches the same
     * observers unless errorData is later reassigned.
     */
    public MutableLiveData<ErrorBean> errors = errorData;
    public MutableLiveData<ErrorBean> errorEvent = errorData;
    public MutableLiveData<ErrorBean> errorMessage = errorData;
    public MutableLiveData<ErrorBean> errorMsg = errorData;
    public MutableLiveData<ErrorBean> errorResult = errorData;
    public MutableLiveData<ErrorBean> errorToast = errorData;
    public MutableLiveData<ErrorBean> loadError = errorData;
    public MutableLiveData<ErrorBean> messageData = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> loading = loadingData;
    /**
     * The same aliasing rule applies here: these names share the loadingData reference captured at
     * construction.
     */
    public MutableLiveData<Boolean> loadingState = loadingData;
    public MutableLiveData<Boolean> loadStatus = loadingData;
    public MutableLiveData<Boolean> progress = loadingData;
    public MutableLiveData<Boolean> stateEvent = loadingData;
    public MutableLiveData<Boolean> statusData = loadingData;

    /**
     * Sends an empty parameter map, and a success with a null or empty list becomes an error
     * instead of an update.
     */
    public void loadClothesCategories(LifecycleOwner owner) {
        int version = ApiConstants.version;
        HashMap<String, Object> param = new HashMap<>();
        ((ObservableSubscribeProxy) ApiClient.homeApi().clothesCategories(param)
                .map(ClothesCategoryListResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver(this) {
                    // Runs on the main thread because of observeOn, but postValue still defers
                    // delivery to a later main-loop pass. If several values are posted before that
                    // pass runs, only the last one reaches observers.
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response5 = (BaseResponse) o;
                        String code5 = response5.getRc();
                        if ("0".equals(code5)) {
                            List responseData = (List) response5.getModel();
                            if (responseData != null && responseData.size() > 0) {
                                clothesCategories.postValue(responseData);
                            } else {
                                // Posts error code "-999" with an empty message, so an empty
                                // result surfaces through errorData rather than as an empty list.
                                JsonUtils.postError("-999", "", errorData);
                            }
                        } else {
                            errorData.postValue(new ErrorBean(code5, response5.getRd()));
                        }
                    }
                });
    }

    /**
     * Requests details for one spec and picture: both ids go into the map under the keys specid
     * and picid, with specId boxed to Integer.
     */
    public void loadSpecDetails(LifecycleOwner owner, int specId, String picid) {
        int version = ApiConstants.version;
        HashMap<String, Object> param = new HashMap<>();
        param.put("specid", specId);
        // HashMap accepts a null value, so a null picid is sent as an entry rather than rejected
        // here.
        param.put("picid", picid);
        ((ObservableSubscribeProxy) ApiClient.homeApi().specDetails(param)
                .map(BaseResponseParserFour.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object t) {
                        BaseResponse response3 = (BaseResponse) t;
                        String code3 = response3.getRc();
                        if ("0".equals(code3)) {
                            SpecDetailsResponse responseData = (SpecDetailsResponse) response3.getModel();
                            // Unlike the list loaders, there is no null check: a success without a
                            // model posts null to specDetails.
                            specDetails.postValue(responseData);
                        } else {
                            errorData.postValue(new ErrorBean(code3, response3.getRd()));
                        }
                    }
                });
    }

    /**
     * Loads the spec categories with an empty parameter map.
     */
    public void loadSpecCategories(LifecycleOwner owner) {
        int version = ApiConstants.version;
        HashMap<String, Object> param = new HashMap<>();
        ((ObservableSubscribeProxy) ApiClient.homeApi().specCategories(param)
                .map(SpecCategoryListResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response2 = (BaseResponse) o;
                        String code2 = response2.getRc();
                        if ("0".equals(code2)) {
                            List responseData = (List) response2.getModel();
                            // Posted without an emptiness check, so observers may receive null or
                            // an empty list on success.
                            specCategories.postValue(responseData);
                        } else {
                            errorData.postValue(new ErrorBean(code2, response2.getRd()));
                        }
                    }
                });
    }

}
