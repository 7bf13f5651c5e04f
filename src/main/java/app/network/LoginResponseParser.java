/*
 * Maps a response body to BaseResponse<LoginResponse> for an RxJava chain. Gson reads the text
 * from ResponseDecrypter.decryptResponse using LoginTypeToken.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class LoginResponseParser implements Function {
    public static final LoginResponseParser INSTANCE = new LoginResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // After this call, a new Gson and a new token are built on each call, so the parser keeps
        // nothing between calls.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new LoginTypeToken().getType());
    }
}
