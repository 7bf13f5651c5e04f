/*
 * Turns a ResponseBody into a BaseResponse by passing it through ResponseDecrypter.decryptResponse
 * and parsing the resulting text with RawBaseResponseType.
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import okhttp3.ResponseBody;

public final class DeleteOrdersResponseParser implements io.reactivex.functions.Function {
    public static final DeleteOrdersResponseParser INSTANCE = new DeleteOrdersResponseParser();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        String descString = ResponseDecrypter.decryptResponse((ResponseBody) obj);
        BaseResponse baseResponse;
        // The check matches "rc" anywhere in the text, not only as a key; text without it gives a
        // new empty BaseResponse rather than a Gson parse.
        if (descString.contains("rc")) {
            baseResponse = (BaseResponse) new Gson().fromJson(descString, new RawBaseResponseType().getType());
        } else {
            baseResponse = (BaseResponse) new BaseResponse();
        }
        return baseResponse;
    }
}
