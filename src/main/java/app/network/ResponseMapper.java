/*
 * RxJava mapping function, shared through TRANSFORMER, that decrypts a raw response body and
 * parses it as a BaseResponse holding the AreaListTypeToken type.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * 加密响应映射器
 */
public final class ResponseMapper implements Function {
    public static final ResponseMapper TRANSFORMER = new ResponseMapper();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // A missing rc substring gives an empty BaseResponse rather than a parse attempt.
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new AreaListTypeToken().getType());
    }
}
