/*
 * Works as an RxJava map step. It decrypts the ResponseBody, parses the text with
 * BaseResponseTypeF's Type if it contains "rc", and otherwise returns an empty BaseResponse.
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import okhttp3.ResponseBody;

public final class BaseResponseParserSeven implements io.reactivex.functions.Function {
    public static final BaseResponseParserSeven INSTANCE = new BaseResponseParserSeven();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        String iBodyStr = ResponseDecrypter.decryptResponse((ResponseBody) obj);
        BaseResponse baseResponse;
        // A plain substring match: a body such as "source" would also pass. Malformed JSON then
        // throws from fromJson and ends the stream through onError.
        if (iBodyStr.contains("rc")) {
            baseResponse = (BaseResponse) new Gson().fromJson(iBodyStr, new BaseResponseTypeF().getType());
        } else {
            baseResponse = (BaseResponse) new BaseResponse();
        }
        return baseResponse;
    }
}
