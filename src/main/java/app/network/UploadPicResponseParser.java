/*
 * Maps a response body to an UploadPicResponse, not wrapped in BaseResponse, for an RxJava chain.
 * ResponseDecrypter.readBody supplies the text that Gson parses.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.UploadPicResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class UploadPicResponseParser implements Function {
    public static final UploadPicResponseParser INSTANCE = new UploadPicResponseParser();

    @Override
    public final Object apply(Object o) {
        // Input must be a ResponseBody; other types throw ClassCastException, which RxJava
        // delivers as onError.
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.readBody(body);
        // A body without a "code" field maps to an empty response
        return !result.contains("code") ? new UploadPicResponse() : (UploadPicResponse) new Gson().fromJson(result, new UploadPicTypeToken().getType());
    }
}
