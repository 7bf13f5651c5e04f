/*
 * Decrypts a response body and parses the text with Gson into a BaseResponse of the
 * MakeCheckTypeToken type; if "rc" does not appear, an empty BaseResponse is returned.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import okhttp3.ResponseBody;

/**
 * 制作检查响应映射器
 */
public final class MakeCheckResponseParser implements io.reactivex.functions.Function {
    /**
     * One shared instance serves all callers, since apply keeps no state between calls.
     */
    public static final MakeCheckResponseParser INSTANCE = new MakeCheckResponseParser();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new MakeCheckTypeToken().getType());
    }
}
