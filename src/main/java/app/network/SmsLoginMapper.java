/*
 * Decrypts a response body and parses it with Gson into a BaseResponse of the LoginResponseType
 * type, returning an empty BaseResponse when "rc" is absent.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class SmsLoginMapper implements Function {
    /**
     * Single shared instance; apply holds no fields, so reuse across calls is fine.
     */
    public static final SmsLoginMapper INSTANCE = new SmsLoginMapper();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new LoginResponseType().getType());
    }
}
