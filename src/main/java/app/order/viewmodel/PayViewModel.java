/*
 * Handles payment: it creates cash and VIP orders, queries order status and reports the final pay
 * status, each through a payApi endpoint. Every call maps the reply with its own parser, runs on
 * the io scheduler, delivers on the main thread and is bound to the caller's LifecycleOwner via
 * AutoDispose. An inline ViewModelObserver posts success (rc "0") to a result LiveData and any
 * other code to errorData as rc plus rd. Both order-creation calls write to cashOrderResult, so an
 * observer sees the latest created order of either kind.
 */
package app.order.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.BaseResponseParserSix;
import app.network.CashOrderResponseParser;
import app.network.CashOrderResponseParser2;
import app.network.OrderStatusResponseParser;
import app.network.ViewModelObserver;
import app.util2.BackgroundColorRepository;

import app.util.JsonUtils;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * The raw types come from the untyped HashMap parameters and the proxy casts.
 */
@SuppressWarnings("rawtypes")
public class PayViewModel extends BaseViewModel {

    /**
     * Receives results from both createCashOrder and createVipOrder.
     */
    public MutableLiveData<CashOrderResponse> cashOrderResult = new MutableLiveData<>();
    public MutableLiveData<OrderStatusResponse> orderStatusResult = new MutableLiveData<>();
    /**
     * updatePayStatus posts true here on success; failures go to errorData, not to this field.
     */
    public MutableLiveData<Boolean> payResult = new MutableLiveData<>();
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    /**
     * Every alias keeps the errorData reference present once the BaseViewModel constructor has
     * finished, so all of these names feed the same observers unless errorData is reassigned.
     */
    public MutableLiveData<ErrorBean> errorEvent = errorData;
    public MutableLiveData<ErrorBean> errorLiveData = errorData;
    public MutableLiveData<ErrorBean> errorMessage = errorData;
    public MutableLiveData<ErrorBean> errorResult = errorData;
    public MutableLiveData<ErrorBean> errorState = errorData;
    public MutableLiveData<ErrorBean> orderError = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> loadingState = loadingData;
    /**
     * These are aliases of loadingData under the same rule.
     */
    public MutableLiveData<Boolean> loadingResult = loadingData;
    public MutableLiveData<Boolean> loadResult = loadingData;
    public MutableLiveData<Boolean> stateEvent = loadingData;
    public MutableLiveData<Boolean> dismissLoading = loadingData;
    /** 与 cashOrderResult 为同一个 LiveData */
    public MutableLiveData<CashOrderResponse> payData = cashOrderResult;
    /** 与 orderStatusResult 为同一个 LiveData */
    public MutableLiveData<OrderStatusResponse> statusData = orderStatusResult;

    /**
     * All eight order fields are sent as strings keyed by their parameter names. crgtype and
     * paytype seed the map through JsonUtils.newMap, and the rest are added with put; those six
     * become null entries when null, since HashMap allows them.
     */
    public void createCashOrder(LifecycleOwner fragment, String crgtype, String paytype, String ordertype, String rmb, String jb,
                                String orderid, String ordername, String extdata) {
        int version = ApiConstants.version;
        HashMap param = JsonUtils.newMap("crgtype", crgtype, "paytype", paytype);

        param.put("ordertype", ordertype);
        param.put("rmb", rmb);
        param.put("jb", jb);
        param.put("orderid", orderid);
        param.put("ordername", ordername);
        param.put("extdata", extdata);
        ((ObservableSubscribeProxy) ApiClient.payApi().cashOrder(param)
                .map(CashOrderResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(fragment)))
                .subscribe(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            CashOrderResponse responseData = (CashOrderResponse) response.getModel();
                            // Posted without a null check, so a success without a model delivers
                            // null.
                            cashOrderResult.postValue(responseData);
                        } else {
                            errorData.postValue(new ErrorBean(code, response.getRd()));
                        }
                    }
                });
    }

    /**
     * Creates a VIP purchase order: viptype and sviptype seed the map, then paytype, time and
     * extdata are added. The reply uses a different parser but lands in the same cashOrderResult
     * as cash orders.
     */
    public void createVipOrder(LifecycleOwner fragment, String viptype, String sviptype, String paytype, String time,
                               String extdata) {
        int version = ApiConstants.version;
        HashMap param = JsonUtils.newMap("viptype", viptype, "sviptype", sviptype);
        param.put("paytype", paytype);
        param.put("time", time);
        param.put("extdata", extdata);
        ((ObservableSubscribeProxy) ApiClient.payApi().vipOrder(param)
                .map(CashOrderResponseParser2.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(fragment)))
                .subscribe(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            CashOrderResponse responseData = (CashOrderResponse) response.getModel();
                            cashOrderResult.postValue(responseData);
                        } else {
                            errorData.postValue(new ErrorBean(code, response.getRd()));
                        }
                    }
                });
    }

    /**
     * Looks up an order by crgid, which is the only key sent.
     */
    public void queryOrderStatus(LifecycleOwner fragment, String crgid) {
        int version = ApiConstants.version;
        HashMap param = JsonUtils.newMap("crgid", crgid);
        ((ObservableSubscribeProxy) ApiClient.payApi().orderStatus(param)
                .map(OrderStatusResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(fragment)))
                .subscribe(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        String code = response.getRc();
                        if ("0".equals(code)) {
                            OrderStatusResponse responseData = (OrderStatusResponse) response.getModel();
                            // A success without a model posts nothing, so observers of
                            // orderStatusResult keep their previous value and get no callback.
                            if (responseData != null) {
                                orderStatusResult.postValue(responseData);
                            }
                        } else {
                            errorData.postValue(new ErrorBean(code, response.getRd()));
                        }
                    }
                });
    }

    /**
     * Sends crgid and status; the reply's model is ignored and only rc decides the outcome.
     */
    public void updatePayStatus(LifecycleOwner fragment, String crgid, String status) {
        int version = ApiConstants.version;
        HashMap param = JsonUtils.newMap("crgid", crgid, "status", status);
        ((ObservableSubscribeProxy) ApiClient.payApi().updatePayStatus(param)
                .map(BaseResponseParserSix.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(fragment)))
                .subscribe(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        // m is the return code: "0" posts true to payResult, and anything else,
                        // including null, posts an ErrorBean.
                        String m = response.getRc();
                        if ("0".equals(m)) {
                            payResult.postValue(true);
                        } else {
                            errorData.postValue(new ErrorBean(m, response.getRd()));
                        }
                    }
                });
    }

}
