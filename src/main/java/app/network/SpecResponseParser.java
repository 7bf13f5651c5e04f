/*
 * Maps a response body to BaseResponse<List<SpecResponse>> as an RxJava Function. Gson parses the
 * text from ResponseDecrypter.decryptResponse using SpecListTypeToken.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class SpecResponseParser implements Function {
    public static final SpecResponseParser INSTANCE = new SpecResponseParser();

    @Override
    public final Object apply(Object o) {
        // Input must be a ResponseBody; anything else throws ClassCastException, which RxJava
        // delivers as onError.
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new SpecListTypeToken().getType());
    }
}
