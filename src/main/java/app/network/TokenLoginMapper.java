/*
 * Decrypts a response body and parses it with Gson into a BaseResponse of the LoginAltTypeToken
 * type, or returns an empty one if "rc" never appears.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class TokenLoginMapper implements Function {
    public static final TokenLoginMapper INSTANCE = new TokenLoginMapper();

    @Override
    public final Object apply(Object o) {
        // The cast throws ClassCastException if anything other than a ResponseBody arrives.
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new LoginAltTypeToken().getType());
    }
}
