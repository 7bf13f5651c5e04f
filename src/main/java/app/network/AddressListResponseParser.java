/*
 * Maps an HTTP response body to a BaseResponse holding a List of AddressResponse as an RxJava
 * Function. Gson parses the text that ResponseDecrypter.decryptResponse returns.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class AddressListResponseParser implements Function {
    public static final AddressListResponseParser INSTANCE = new AddressListResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // Empty text skips Gson and yields a new BaseResponse. Malformed text that contains "rc"
        // makes Gson throw.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new AddressListTypeToken().getType());
    }
}
