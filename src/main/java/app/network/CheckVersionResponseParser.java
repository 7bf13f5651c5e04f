/*
 * Turns a ResponseBody into a BaseResponse by passing it through ResponseDecrypter.decryptResponse
 * and parsing the resulting text with CheckVersionTypeToken.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import okhttp3.ResponseBody;

/**
 * 版本检查响应映射器
 */
public final class CheckVersionResponseParser implements io.reactivex.functions.Function {
    public static final CheckVersionResponseParser INSTANCE = new CheckVersionResponseParser();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // Text without the substring "rc" anywhere yields a new empty BaseResponse instead of a
        // Gson parse.
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new CheckVersionTypeToken().getType());
    }
}
