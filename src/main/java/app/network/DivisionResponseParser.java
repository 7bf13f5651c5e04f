/*
 * Maps a response body to BaseResponse<DivisionResponse> in an RxJava chain.
 * ResponseDecrypter.decryptResponse gives the text, and Gson reads it with DivisionTypeToken.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class DivisionResponseParser implements Function {
    public static final DivisionResponseParser INSTANCE = new DivisionResponseParser();

    @Override
    public final Object apply(Object o) {
        // The cast needs a ResponseBody; any other input throws ClassCastException, which surfaces
        // as an RxJava error.
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new DivisionTypeToken().getType());
    }
}
