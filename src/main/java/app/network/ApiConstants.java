/*
 * Holds the server's success code, several same-valued aliases of it, and one request helper.
 * fetchLocalBeauty sends a pass-through request through the photo API and maps the response body
 * into a typed response.
 */
package app.network;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;

import java.util.HashMap;

import app.util.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * API 常量与请求方法
 */
public class ApiConstants {
    /**
     * Result code treated as success; the aliases below carry the same value.
     */
    public static final int SUCCESS_CODE = 0;

    // 调用方读取这些常量（与 SUCCESS_CODE 同值）来先触发本类的初始化
    public static final int value = SUCCESS_CODE;
    public static final int marker = SUCCESS_CODE;
    public static final int version = SUCCESS_CODE;
    public static final int code = SUCCESS_CODE;
    public static final int CODE = SUCCESS_CODE;
    public static final int STATE = SUCCESS_CODE;
    public static final int initState = SUCCESS_CODE;

    /**
     * The call is made on the io scheduler and delivered on the Android main thread. Because
     * Retrofit observables are cold, nothing is sent until a subscriber attaches.
     */
    public static Observable<BaseResponse<LocalBeautyResponse>> fetchLocalBeauty(String version) {
        // Request map {key: "3", data: version}, with the caller's version string passed as data.
        HashMap params = JsonUtils.mapOf("key", "3", "data", version);
        // LocalBeautyMapper decrypts the raw body and parses it into BaseResponse.
        return ApiClient.getServiceB().passThrough(params)
                .map(LocalBeautyMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
