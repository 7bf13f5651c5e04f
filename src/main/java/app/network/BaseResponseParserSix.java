/*
 * Parses the decrypted ResponseBody into a BaseResponse inside an RxJava map. It uses
 * RawBaseResponseTypeThree, which gives raw BaseResponse with no type argument.
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import okhttp3.ResponseBody;

public final class BaseResponseParserSix implements io.reactivex.functions.Function {
    public static final BaseResponseParserSix INSTANCE = new BaseResponseParserSix();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        String descString = ResponseDecrypter.decryptResponse((ResponseBody) obj);
        BaseResponse baseResponse;
        if (descString.contains("rc")) {
            // With a raw token, Gson has no concrete type for BaseResponse's generic parts. A body
            // without "rc" skips parsing and yields an empty BaseResponse.
            baseResponse = (BaseResponse) new Gson().fromJson(descString, new RawBaseResponseTypeThree().getType());
        } else {
            baseResponse = (BaseResponse) new BaseResponse();
        }
        return baseResponse;
    }
}
