/*
 * RxJava mapping function that decrypts a raw response body and parses it as a BaseResponse using
 * the OrdersResponseType type.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import okhttp3.ResponseBody;

/**
 * 购买订单响应映射器
 */
public final class OrdersMapper implements io.reactivex.functions.Function {
    public static final OrdersMapper INSTANCE = new OrdersMapper();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // Bodies that do not contain rc as a substring become an empty BaseResponse instead of
        // being parsed.
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new OrdersResponseType().getType());
    }
}
