/*
 * Decrypts a response body and parses the text with Gson into a BaseResponse of the
 * RawBaseResponseTypeTwo type; text without "rc" yields an empty response.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class ResponseParserO implements Function {
    public static final ResponseParserO INSTANCE = new ResponseParserO();

    @Override
    public final Object apply(Object o) {
        // The cast throws ClassCastException if the stream passes anything but a ResponseBody.
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new RawBaseResponseTypeTwo().getType());
    }
}
