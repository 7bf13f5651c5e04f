package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import d.a.q.c_2;
import okhttp3.ResponseBody;

/**
 * Parses with BaseResponseObjectType. The cast only verifies that the result is a BaseResponse.
 */
public final class ObjectTypeResponseParser implements c_2 {
    public static final ObjectTypeResponseParser INSTANCE = new ObjectTypeResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // An "rc" inside a value also passes this substring check.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new BaseResponseObjectType().getType());
    }
}
