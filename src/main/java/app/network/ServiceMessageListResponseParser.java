/*
 * Maps a response body to BaseResponse<List<ServiceMessageResponse>> for an RxJava chain. Gson
 * parses the text from ResponseDecrypter.decryptResponse using ServiceMessageListTypeToken.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class ServiceMessageListResponseParser implements Function {
    /**
     * The class has no fields, so callers can pass this shared INSTANCE to map instead of creating
     * a new parser each time.
     */
    public static final ServiceMessageListResponseParser INSTANCE = new ServiceMessageListResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new ServiceMessageListTypeToken().getType());
    }
}
