/*
 * RxJava mapping function that reads an unencrypted response body as text and parses it with the
 * raw BaseResponse type token.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import okhttp3.ResponseBody;

/**
 * 直接读取响应体的 JSON 响应映射器
 */
public final class PlainResponseMapper implements io.reactivex.functions.Function {
    public static final PlainResponseMapper INSTANCE = new PlainResponseMapper();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        // readBody is used here instead of decryptResponse, so the body must already be plain
        // JSON.
        String str = ResponseDecrypter.readBody((ResponseBody) responseBody);
        // Text without the substring rc gives an empty BaseResponse; otherwise Gson parses it.
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new BaseResponseRawTypeToken().getType());
    }
}
