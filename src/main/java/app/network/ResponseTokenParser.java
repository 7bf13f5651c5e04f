package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * The target type comes from BaseResponseTypeToken. The cast checks only for BaseResponse.
 */
public final class ResponseTokenParser implements Function {
    public static final ResponseTokenParser INSTANCE = new ResponseTokenParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // Without "rc", a newly constructed BaseResponse is returned rather than null.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new BaseResponseTypeToken().getType());
    }
}
