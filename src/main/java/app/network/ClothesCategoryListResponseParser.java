/*
 * Decrypts a ResponseBody with ResponseDecrypter and lets Gson parse the resulting text as the
 * type given by ClothesCategoryListTypeToken, returning a BaseResponse either way.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * 服装分类（qryclothes）响应映射器：解密后按 BaseResponse<List<ClothesCategoryResponse>> 解析
 */
public final class ClothesCategoryListResponseParser implements Function {
    /**
     * The mapper holds no fields, so this one shared instance can serve every call to apply.
     */
    public static final ClothesCategoryListResponseParser INSTANCE = new ClothesCategoryListResponseParser();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // 解密结果里没有 "rc" 时返回空的 BaseResponse
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new ClothesCategoryListTypeToken().getType());
    }
}
