package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Parses decrypted text with SpecListTypeToken. It is stateless, so INSTANCE is shared.
 */
public final class SizeResponseParser implements Function {
    public static final SizeResponseParser INSTANCE = new SizeResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // An "rc" anywhere in the text, as key or value, selects Gson parsing.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new SpecListTypeToken().getType());
    }
}
