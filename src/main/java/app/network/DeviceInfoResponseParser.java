/*
 * Serves as an RxJava map step. It decrypts the ResponseBody and, if "rc" occurs, parses it as
 * BaseResponse<DeviceInfoResponse> through DeviceInfoResponseType.
 */
package app.network;

import app.crypto.ResponseDecrypter;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import okhttp3.ResponseBody;

public final class DeviceInfoResponseParser implements io.reactivex.functions.Function {
    public static final DeviceInfoResponseParser INSTANCE = new DeviceInfoResponseParser();

    @Override
    final public Object apply(Object obj) {
        int v = ApiConstants.value;
        BaseResponse baseResponse;
        String s = ResponseDecrypter.decryptResponse((ResponseBody) obj);
        if(s.contains("rc")){
            baseResponse = (BaseResponse) new Gson().fromJson(s, new DeviceInfoResponseType().getType());
        }else {
            // When "rc" is missing, an empty BaseResponse is returned and no error is raised.
            baseResponse=new BaseResponse();
        }
        return baseResponse;
    }
}
