/*
 * Sends address requests and publishes their outcomes through LiveData fields that pages observe.
 * saveAddress and loadAddresses each put their parameters into a HashMap and send it with
 * ApiClient's photo API. The reply is mapped through a parser, the call runs on the io scheduler
 * and results are delivered on the main thread. An anonymous ViewModelObserver bound to this view
 * model then handles each reply. An rc of "0" feeds addressSaved or addresses, and any other rc
 * becomes an ErrorBean on error, the shared errorData. defaultSet is posted by
 * AddressDefaultObserver rather than by this class's own methods.
 */
package app.order.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.AddressListResponseParser;
import app.network.AddressResponseParser;
import app.network.ApiClient;
import app.network.ViewModelObserver;
import app.util2.BackgroundColorRepository;

import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.model.AreaResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.CityResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.ProvinceResponse;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Data holder for addresses 地址业务逻辑处理
 */
public class AddressViewModel extends BaseViewModel {
    /** 省级行政区 */
    public MutableLiveData<List<ProvinceResponse>> provinces = new MutableLiveData<>();
    /** 地级行政区 */
    public MutableLiveData<List<CityResponse>> cities = new MutableLiveData<>();
    /** 县级行政区 */
    public MutableLiveData<List<AreaResponse>> areas = new MutableLiveData<>();
    /** 是否保存成功 */
    public MutableLiveData<Boolean> addressSaved = new MutableLiveData<>();
    /** 收货地址列表 */
    public MutableLiveData<List<AddressResponse>> addresses = new MutableLiveData<>();
    /** 设为默认地址成功 */
    public MutableLiveData<Boolean> defaultSet = new MutableLiveData<>();
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    public MutableLiveData<ErrorBean> errors = errorData;
    public MutableLiveData<ErrorBean> errorResult = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> loading = loadingData;
    public MutableLiveData<Boolean> loadingState = loadingData;
    public MutableLiveData<Boolean> status = loadingData;

    /**
     * 保存收货地址
     * @param owner {@link LifecycleOwner}实现
     * @param addressId         地址ID
     * @param people            收货人
     * @param phoneNum          手机号码
     * @param location          地址信息
     * @param address           详细地址
     * @param isDefault         是否设为默认地址
     */
    public void saveAddress(LifecycleOwner owner, String addressId, String people,
                            String phoneNum, String location, String address, String isDefault) {
        // Keys are the lower-case field names of the request. Every value, isDefault included, is
        // the String the caller passed, and a null argument is stored as a null value because
        // HashMap accepts nulls.
        HashMap<String, Object> map = new HashMap<>();
        map.put("addressid", addressId);
        map.put("people", people);
        map.put("phonenum", phoneNum);
        map.put("location", location);
        map.put("address", address);
        map.put("isdefault", isDefault);
        ((ObservableSubscribeProxy) ApiClient.getPhotoApi().manageAddress(map)
                .map(AddressResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver<BaseResponse<Object>>(this) {
                    // On rc "0" only addressSaved gets true, and the reply's model is not read.
                    // Otherwise rd becomes the message: rc "1" with rd "x" posts ErrorBean("1",
                    // "x").
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        String code = response.getRc();
                        if ("0".equals(code))
                            addressSaved.postValue(true);
                        else
                            error.postValue(new ErrorBean(code, response.getRd()));
                    }
                });
    }

    /**
     * 加载收货地址
     * @param owner  {@link LifecycleOwner}实现
     */
    public void loadAddresses(LifecycleOwner owner) {
        // queryAddress is sent an empty map, so this side adds no parameters to the request.
        HashMap<String, Object> map = new HashMap<>();
        ((ObservableSubscribeProxy) ApiClient.getPhotoApi().queryAddress(map)
                .map(AddressListResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner)))
                .subscribe(new ViewModelObserver<BaseResponse<List<AddressResponse>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<AddressResponse>> response) {
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            List<AddressResponse> addressResponses = response.getModel();
                            // A successful reply with a null or empty list becomes an error with
                            // code "-999" and an empty message, so addresses only ever receives a
                            // list with at least one entry. For example, rc "0" with model []
                            // reaches error, not addresses.
                            if (addressResponses == null || addressResponses.size() <= 0)
                                error.postValue(new ErrorBean("-999", ""));
                            else
                                addresses.postValue(addressResponses);
                        } else
                            error.postValue(new ErrorBean(code, response.getRd()));
                    }
                });
    }
}
