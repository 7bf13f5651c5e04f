/*
 * Serves as an RxJava map step. It decrypts the ResponseBody with ResponseDecrypter, then parses
 * it with the Type from BaseResponseTypeToken when the text holds "rc".
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import okhttp3.ResponseBody;

public final class BaseResponseParserThree implements io.reactivex.functions.Function {
    public static final BaseResponseParserThree INSTANCE = new BaseResponseParserThree();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        String newResponse = ResponseDecrypter.decryptResponse((ResponseBody) obj);
        BaseResponse baseResponse;
        // Any occurrence of "rc" counts, not only the key. A parse exception from Gson is turned
        // into onError by the map operator.
        if (newResponse.contains("rc")) {
            baseResponse = (BaseResponse) new Gson().fromJson(newResponse, new BaseResponseTypeToken().getType());
        } else {
            baseResponse = (BaseResponse) new BaseResponse();
        }
        return baseResponse;
    }
}
