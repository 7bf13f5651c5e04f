/*
 * Turns a ResponseBody into a BaseResponse: ResponseDecrypter decrypts it to text, and Gson parses
 * that text with the type from AlbumTypeToken.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * 保存照片（managepic）响应映射器：解密后按 BaseResponse<AlbumResponse> 解析
 */
public final class AlbumResponseParser implements Function {
    public static final AlbumResponseParser INSTANCE = new AlbumResponseParser();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        // The argument must be an okhttp3 ResponseBody; any other type fails this cast before
        // decryption.
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // 解密结果里没有 "rc" 时返回空的 BaseResponse
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new AlbumTypeToken().getType());
    }
}
