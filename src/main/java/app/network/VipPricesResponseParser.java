/*
 * Maps a response body to a BaseResponse typed by VipPricesResponseType, as an RxJava Function.
 * Gson parses the text from ResponseDecrypter.decryptResponse.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class VipPricesResponseParser implements Function {
    /**
     * The class has no fields, so this one instance can be reused as a map step.
     */
    public static final VipPricesResponseParser INSTANCE = new VipPricesResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new VipPricesResponseType().getType());
    }
}
