package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import d.a.q.c_2;
import okhttp3.ResponseBody;

/**
 * Same steps as LoginResponseParser. LoginAltTypeToken captures the same
 * BaseResponse<LoginResponse> type.
 */
public final class LoginAltResponseParser implements c_2 {
    public static final LoginAltResponseParser INSTANCE = new LoginAltResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // Text lacking "rc" yields a newly constructed BaseResponse, never null.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new LoginAltTypeToken().getType());
    }
}
