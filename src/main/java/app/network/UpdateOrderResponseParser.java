/*
 * Decrypts a response body and, when the text contains "rc", parses it with Gson into a
 * BaseResponse of the BaseResponseBareTypeToken type; otherwise returns an empty BaseResponse.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class UpdateOrderResponseParser implements Function {
    public static final UpdateOrderResponseParser INSTANCE = new UpdateOrderResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // Decryption happens before the check, so the search runs on plain text.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new BaseResponseBareTypeToken().getType());
    }
}
