/*
 * Decrypts a response body and builds a BaseResponse from it with Gson using the HomeTypeToken
 * type, or an empty one when the text lacks "rc".
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import okhttp3.ResponseBody;

public final class ResponseFunction implements io.reactivex.functions.Function {
    public static final ResponseFunction INSTANCE = new ResponseFunction();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        String newResponse = ResponseDecrypter.decryptResponse((ResponseBody) obj);
        BaseResponse baseResponse;
        // Substring test: any text holding "rc" is parsed; otherwise an empty response is
        // returned, never null.
        if (newResponse.contains("rc")) {
            baseResponse = (BaseResponse) new Gson().fromJson(newResponse, new HomeTypeToken().getType());
        } else {
            baseResponse = (BaseResponse) new BaseResponse();
        }
        return baseResponse;
    }
}
