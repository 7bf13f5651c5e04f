/*
 * Maps an HTTP response body to a single BaseResponse<AddressResponse> for an RxJava chain. Gson
 * reads the text returned by ResponseDecrypter.decryptResponse.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class AddressResponseParser implements Function {
    /**
     * The class keeps no state between calls, so one shared instance serves every call.
     */
    public static final AddressResponseParser INSTANCE = new AddressResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new AddressTypeToken().getType());
    }
}
