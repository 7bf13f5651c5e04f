/*
 * Serves as an RxJava map step. It decrypts the ResponseBody and, when "rc" occurs in the text,
 * parses it with OrderStatusResponseType as BaseResponse<OrderStatusResponse>.
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import okhttp3.ResponseBody;

public final class OrderStatusResponseParser implements io.reactivex.functions.Function {
    public static final OrderStatusResponseParser INSTANCE = new OrderStatusResponseParser();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        BaseResponse baseResponse;
        String respon = ResponseDecrypter.decryptResponse((ResponseBody) obj);
        // Matches "rc" anywhere in the text; a miss gives an empty BaseResponse, and a bad parse
        // gives onError.
        if(respon.contains("rc")){
             baseResponse = (BaseResponse) new Gson().fromJson(respon, new OrderStatusResponseType().getType());
        }else {
            baseResponse=new BaseResponse();
        }
        return baseResponse;
    }
}
