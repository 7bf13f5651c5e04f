/*
 * Decrypts a response body and parses it with Gson into a BaseResponse of the UserRichTypeToken
 * type; text without "rc" becomes an empty BaseResponse.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import app.crypto.ResponseDecrypter;

import okhttp3.ResponseBody;

/**
 * 用户层级信息响应映射器
 */
public final class UserRichResponseParser implements io.reactivex.functions.Function {
    public static final UserRichResponseParser INSTANCE = new UserRichResponseParser();

    @Override
    public final Object apply(Object responseBody) {
        int successCode = ApiConstants.SUCCESS_CODE;
        String str = ResponseDecrypter.decryptResponse((ResponseBody) responseBody);
        // Plain substring test: "rc" anywhere in the text is enough to attempt parsing.
        return !str.contains("rc") ? new BaseResponse() : (BaseResponse) new Gson().fromJson(str, new UserRichTypeToken().getType());
    }
}
