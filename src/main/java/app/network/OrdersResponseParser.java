package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Parses decrypted text with OrdersResponseType. It holds no fields, so INSTANCE is shared.
 */
public final class OrdersResponseParser implements Function {
    public static final OrdersResponseParser INSTANCE = new OrdersResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // The "rc" check is a plain substring match on the decrypted text.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new OrdersResponseType().getType());
    }
}
