/*
 * RxJava mapping function that decrypts a raw response body and parses it into a BaseResponse
 * typed by LocalBeautyTypeToken.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import okhttp3.ResponseBody;

/**
 * 本地美颜响应映射器
 */
public final class LocalBeautyMapper implements io.reactivex.functions.Function {
    public static final LocalBeautyMapper INSTANCE = new LocalBeautyMapper();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // A plain substring test: text without rc anywhere yields an empty BaseResponse, and text
        // containing rc anywhere is parsed.
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new LocalBeautyTypeToken().getType());
    }
}
