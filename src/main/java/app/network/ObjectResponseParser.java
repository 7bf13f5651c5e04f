/*
 * Maps a response body to BaseResponse<Object> in an RxJava chain. Gson parses the text from
 * ResponseDecrypter.decryptResponse using BaseResponseObjectTypeToken.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class ObjectResponseParser implements Function {
    public static final ObjectResponseParser INSTANCE = new ObjectResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // The Object type argument leaves the payload untyped: Gson yields maps for JSON objects
        // and Doubles for numbers.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new BaseResponseObjectTypeToken().getType());
    }
}
