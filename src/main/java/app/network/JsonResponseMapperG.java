/*
 * Decrypts a response body to text and parses it with Gson into a BaseResponse of the
 * AppBootUpTypeToken type; text without "rc" becomes an empty BaseResponse instead.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import okhttp3.ResponseBody;

/**
 * 应用启动响应映射器
 */
public final class JsonResponseMapperG implements io.reactivex.functions.Function {
    public static final JsonResponseMapperG INSTANCE = new JsonResponseMapperG();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // The test is a plain substring search, so "rc" anywhere in the text sends it to Gson.
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new AppBootUpTypeToken().getType());
    }
}
