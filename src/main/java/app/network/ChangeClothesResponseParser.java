/*
 * Turns a ResponseBody into a BaseResponse by passing it through ResponseDecrypter.decryptResponse
 * and parsing the resulting text with ChangeClothesTypeToken.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import okhttp3.ResponseBody;

/**
 * 换装响应映射器
 */
public final class ChangeClothesResponseParser implements io.reactivex.functions.Function {
    public static final ChangeClothesResponseParser INSTANCE = new ChangeClothesResponseParser();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // Text without the substring "rc" anywhere yields a new empty BaseResponse instead of a
        // Gson parse.
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new ChangeClothesTypeToken().getType());
    }
}
