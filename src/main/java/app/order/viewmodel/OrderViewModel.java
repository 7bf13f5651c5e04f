/*
 * Sends order requests and publishes their outcomes as LiveData. Each method builds a parameter
 * map and calls ApiClient's service. It maps the body with a response parser, runs the call on the
 * io scheduler and delivers on the main thread. The subscription is bound to the caller's
 * LifecycleOwner through the converter from BackgroundColorRepository.autoDisposeOnDestroy. An rc
 * of "0" posts to that method's result LiveData; any other rc, and any stream error from
 * ViewModelObserver, goes to errorData, and loadingData receives TRUE when a request completes.
 * Many public fields are aliases of these same few objects.
 */
package app.order.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.DeleteOrdersResponseParser;
import app.network.OrderDetailResponseParser;
import app.network.OrdersMapper;
import app.network.SubmitOrderResponseParser;
import app.network.UpdateOrderResponseParser;
import app.network.ViewModelObserver;
import app.util2.BackgroundColorRepository;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.OrdersResponse;

import app.util.JsonUtils;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OrderViewModel extends BaseViewModel {
    /**
     * Receives the model of a successful submitOrder, cast to String.
     */
    public MutableLiveData<String> submitResult = new MutableLiveData<>();
    /**
     * Set to true after deleteOrders succeeds; this class never posts false to it.
     */
    public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    /**
     * Gets only a non-null OrdersResponse; a null model goes to errorData instead.
     */
    public MutableLiveData<OrdersResponse> ordersResult = new MutableLiveData<>();
    /**
     * Gets only a non-null OrderDetailsResponse; a success code with no model is reported on
     * errorData.
     */
    public MutableLiveData<OrderDetailsResponse> orderDetailResult = new MutableLiveData<>();
    /**
     * Set to true after updateOrderInfo succeeds; failures never reach it.
     */
    public MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    /**
     * Each alias reads errorData while this class's field initializers run, after BaseViewModel's
     * constructor. If errorData were reassigned later, these fields would keep the old object.
     */
    public MutableLiveData<ErrorBean> errorEvent = errorData;
    public MutableLiveData<ErrorBean> errorLiveData = errorData;
    public MutableLiveData<ErrorBean> errorMessage = errorData;
    public MutableLiveData<ErrorBean> errorResult = errorData;
    public MutableLiveData<ErrorBean> detailsError = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> loading = loadingData;
    /**
     * These all share one object, so one post to loadingData reaches observers of every name in
     * this block.
     */
    public MutableLiveData<Boolean> loadingState = loadingData;
    public MutableLiveData<Boolean> loadingLiveData = loadingData;
    public MutableLiveData<Boolean> loadingResult = loadingData;
    public MutableLiveData<Boolean> loadResult = loadingData;
    public MutableLiveData<Boolean> stateEvent = loadingData;
    public MutableLiveData<Boolean> dismissDialog = loadingData;
    public MutableLiveData<Boolean> dismissLoading = loadingData;
    public MutableLiveData<Boolean> dismissResult = loadingData;
    public MutableLiveData<Boolean> detailsLoading = loadingData;
    public MutableLiveData<Boolean> dataResult = loadingData;
    /** 与 submitResult 为同一个 LiveData（订单号） */
    public MutableLiveData<String> orderData = submitResult;
    /** 与 deleteResult 为同一个 LiveData */
    public MutableLiveData<Boolean> refreshResult = deleteResult;

    /**
     * Builds the form for one order submit. Which optional fields go in depends on buytype and
     * subtype, and arguments the chosen branch ignores are never read. Example: buytype "0" with
     * subtype "02" adds remarks, exttype, respicpx, respicsize and respicurl to the entries from
     * JsonUtils.paramsOf. Any subtype not matched below adds only remarks and exttype.
     */
    public void submitOrder(LifecycleOwner lifecycleOwner, String picId, String buytype, String subtype, String isclothes
            , String iscolors, String yhfwspec, String label, String remarks, String exttype, String people, String phonenum
            , String address, String dismode, String cynum, String printover, String respicpx, String respicsize, String respicurl
            , String primaryurl, String respic, String normsid, String custominfo, String resbgcolor,String typeseturl) {
        int v = ApiConstants.value;
        HashMap<String, String> hashMap = JsonUtils.paramsOf("buytype", buytype, "subtype", subtype);
        // remarks and exttype go in for every order type; HashMap keeps them even when null.
        hashMap.put("remarks", remarks);
        hashMap.put("exttype", exttype);
        // The comparisons are exact string matches: subtype "1" matches none of "01" to "04", so
        // no picture fields are added.
        if ("0".equals(buytype)) {
            if ("01".equals(subtype)) {
                hashMap.put("picid", picId);
                hashMap.put("isclothes", isclothes);
                hashMap.put("iscolors", iscolors);
                hashMap.put("yhfwspec", yhfwspec);
                hashMap.put("label", label);
            } else if ("02".equals(subtype)) {
                hashMap.put("respicpx", respicpx);
                hashMap.put("respicsize", respicsize);
                hashMap.put("respicurl", respicurl);
            } else if ("03".equals(subtype)) {
                hashMap.put("respicpx", respicpx);
                hashMap.put("iscolors", iscolors);
                hashMap.put("resbgcolor", resbgcolor);
                hashMap.put("primaryurl", primaryurl);
                hashMap.put("respic", respic);
            } else if ("04".equals(subtype)) {
                hashMap.put("respicurl", respicurl);
                hashMap.put("normsid", normsid);
                hashMap.put("custominfo", custominfo);
            }
        } else {
            // Any buytype other than "0", null included, lands here. It adds the picture id plus
            // the contact and delivery fields.
            hashMap.put("picid", picId);
            hashMap.put("people", people);
            hashMap.put("phonenum", phonenum);
            hashMap.put("address", address);
            hashMap.put("dismode", dismode);
            hashMap.put("cynum", cynum);
            // Only "11" and "12" add extra fields; any other subtype sends the common delivery
            // fields alone.
            if ("11".equals(subtype)) {
                hashMap.put("isclothes", isclothes);
                hashMap.put("iscolors", iscolors);
                hashMap.put("label", label);
                hashMap.put("printover", printover);
            } else if ("12".equals(subtype)) {
                hashMap.put("respicurl", respicurl);
                hashMap.put("normsid", normsid);
                hashMap.put("custominfo", custominfo);
                hashMap.put("typeseturl", typeseturl);
            }
        }
        ((ObservableSubscribeProxy) ApiClient.getService().submitOrder(hashMap).map(SubmitOrderResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(lifecycleOwner))).subscribe(new ViewModelObserver<BaseResponse>(this) {
            // Runs on the main thread because of observeOn. postValue is still used, so observers
            // see the value on a later main-loop pass.
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Testing "0".equals(rc), not the other way round, stops a null rc from throwing
                // and sends it to the error branch.
                String rc = baseResponse.getRc();
                if ("0".equals(rc)) {
                    // The cast expects a String model; any other model type throws
                    // ClassCastException here.
                    String result = (String) baseResponse.getModel();
                    submitResult.postValue(result);
                } else {
                    // The server's rc and rd go into the ErrorBean unchanged.
                    errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }
            }

        });
    }

    /**
     * Deletes the orders named in orderids, sent as one string value. Success posts true to
     * deleteResult, which also reaches observers of refreshResult.
     */
    public void deleteOrders(LifecycleOwner lifecycleOwner, String orderids) {
        int v = ApiConstants.value;
        HashMap<String, String> hashMap = JsonUtils.paramOf("orderids", orderids);
        ((ObservableSubscribeProxy) ApiClient.getService().deleteOrders(hashMap).map(DeleteOrdersResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(lifecycleOwner))).subscribe(new ViewModelObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                String rc = baseResponse.getRc();
                if ("0".equals(rc)) {
                    deleteResult.postValue(true);
                } else {
                    errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }
            }

        });

    }

    /**
     * Requests one page of orders. Unlike the other methods, the map holds Objects, so page and
     * rows stay Integers when the map is passed to the service.
     */
    public void loadOrders(LifecycleOwner lifecycleOwner, int page, int rows, String buytype) {
        int v = ApiConstants.value;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("rows", rows);
        hashMap.put("buytype", buytype);
        ((ObservableSubscribeProxy) ApiClient.getService().loadOrders(hashMap).map(OrdersMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(lifecycleOwner))).subscribe(new ViewModelObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                String rc = baseResponse.getRc();

                if ("0".equals(rc)) {
                    OrdersResponse result = (OrdersResponse) baseResponse.getModel();
                    // A success code with no model still counts as a failure: "-999" with an empty
                    // message goes to errorData through JsonUtils.postError.
                    if (result != null) {
                        ordersResult.postValue(result);
                    } else {
                        JsonUtils.postError("-999", "", errorData);
                    }
                } else {
                    errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }

            }

        });

    }

    /**
     * Fetches one order by orderid. It shares errorData and loadingData with every other request
     * here, so on those channels overlapping calls can't be told apart.
     */
    public void loadOrderDetail(LifecycleOwner lifecycleOwner, String orderid) {
        int v = ApiConstants.value;
        HashMap<String, String> hashMap = JsonUtils.paramOf("orderid", orderid);
        ((ObservableSubscribeProxy) ApiClient.getService().loadOrderDetail(hashMap).map(OrderDetailResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(lifecycleOwner))).subscribe(new ViewModelObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                String rc = baseResponse.getRc();
                if ("0".equals(rc)) {
                    OrderDetailsResponse details = (OrderDetailsResponse) baseResponse.getModel();
                    if (details != null) {
                        orderDetailResult.postValue(details);
                    } else {
                        JsonUtils.postError("-999", "", errorData);
                    }
                } else {
                    errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }

            }

        });

    }


    /**
     * Saves edited contact and delivery data for orderid. All six keys go into the map even when
     * their values are null.
     */
    public void updateOrderInfo(LifecycleOwner lifecycleOwner, String orderid, String people, String phonenum, String address, String respic, String ddwmident) {
        int v = ApiConstants.value;
        HashMap<String, String> hashMap = JsonUtils.paramsOf("orderid", orderid, "people", people);
        hashMap.put("phonenum", phonenum);
        hashMap.put("address", address);
        hashMap.put("respic", respic);
        hashMap.put("ddwmident", ddwmident);
        ((ObservableSubscribeProxy) ApiClient.getService().updateOrderInfo(hashMap).map(UpdateOrderResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(lifecycleOwner))).subscribe(new ViewModelObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                String rc = baseResponse.getRc();
                if ("0".equals(rc)) {
                    // Only true is ever posted; a failed save shows up on errorData and never on
                    // saveResult.
                    saveResult.postValue(true);
                } else {
                    errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }
            }

        });

    }

}
