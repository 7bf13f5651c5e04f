/*
 * Maps a response body to BaseResponse<String> in an RxJava chain. It reads the body text
 * directly, with no decrypt step, before passing it to Gson.
 */
package app.network;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class StringResponseParser implements Function {
    public static final StringResponseParser INSTANCE = new StringResponseParser();

    @Override
    public final Object apply(Object o) throws IOException {
        ResponseBody body = (ResponseBody) o;
        // ResponseBody.string reads the whole body and closes it, so the body is consumed here;
        // read failures throw IOException.
        String result = body.string();
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new StringTypeToken().getType());
    }
}
