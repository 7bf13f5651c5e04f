/*
 * Decrypts a response body and, when the text holds "rc", parses it with Gson into a BaseResponse
 * of the OrderDetailsResponseType type.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class OrderDetailResponseParser implements Function {
    public static final OrderDetailResponseParser INSTANCE = new OrderDetailResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // Decryption comes first, so the "rc" check and Gson both see the plain text, not the raw
        // body.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new OrderDetailsResponseType().getType());
    }
}
