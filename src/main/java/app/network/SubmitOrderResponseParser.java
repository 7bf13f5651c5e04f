/*
 * Decrypts a response body and parses the text with Gson into a BaseResponse of the
 * BaseResponseStringType type; without "rc" an empty BaseResponse comes back.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class SubmitOrderResponseParser implements Function {
    public static final SubmitOrderResponseParser INSTANCE = new SubmitOrderResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // The body is read through the decrypter here, and only that decrypted text is checked and
        // parsed.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new BaseResponseStringType().getType());
    }
}
