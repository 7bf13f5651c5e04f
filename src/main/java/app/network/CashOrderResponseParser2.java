/*
 * Maps a response body to BaseResponse<CashOrderResponse> as an RxJava Function. Gson parses the
 * text from ResponseDecrypter.decryptResponse.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class CashOrderResponseParser2 implements Function {
    public static final CashOrderResponseParser2 INSTANCE = new CashOrderResponseParser2();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // This call runs before the "rc" test, so both the test and Gson work only on the text it
        // returns.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new CashOrderTypeToken().getType());
    }
}
