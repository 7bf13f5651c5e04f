/*
 * Used as an RxJava map step. It decrypts the ResponseBody and parses it with
 * CashOrderResponseType, giving a BaseResponse whose type argument is CashOrderResponse.
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import okhttp3.ResponseBody;

public final class CashOrderResponseParser implements io.reactivex.functions.Function {
    public static final CashOrderResponseParser INSTANCE = new CashOrderResponseParser();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        BaseResponse baseResponse;
        String rep = ResponseDecrypter.decryptResponse((ResponseBody) obj);
        // A substring check for "rc" anywhere; on a miss the result is an empty BaseResponse,
        // delivered like a normal item.
        if(rep.contains("rc")){
             baseResponse = (BaseResponse) new Gson().fromJson(rep, new CashOrderResponseType().getType());
        }else {
            baseResponse=new BaseResponse();
        }
        return baseResponse;
    }
}
