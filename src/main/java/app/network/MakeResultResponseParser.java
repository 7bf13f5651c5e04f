/*
 * Maps a response body to BaseResponse<MakeResultResponse> as an RxJava Function. The text from
 * ResponseDecrypter.decryptResponse goes to Gson with MakeResultTypeToken.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class MakeResultResponseParser implements Function {
    public static final MakeResultResponseParser INSTANCE = new MakeResultResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // Text without "rc", such as an empty string, never reaches Gson. Malformed text that
        // contains "rc" makes Gson throw.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new MakeResultTypeToken().getType());
    }
}
