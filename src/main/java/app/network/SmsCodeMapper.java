/*
 * Decrypts a response body and parses it with Gson into a BaseResponse of the
 * BaseResponseObjectTypeTwo type; text lacking "rc" maps to an empty BaseResponse.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class SmsCodeMapper implements Function {
    public static final SmsCodeMapper INSTANCE = new SmsCodeMapper();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // Any text containing "rc" anywhere, not just as a key, goes on to Gson.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new BaseResponseObjectTypeTwo().getType());
    }
}
