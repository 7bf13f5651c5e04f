/*
 * Maps a response body to BaseResponse<List<SpecCategoryResponse>> in an RxJava chain. Gson reads
 * the text from ResponseDecrypter.decryptResponse using SpecCategoryListTypeToken.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class SpecCategoryListResponseParser implements Function {
    public static final SpecCategoryListResponseParser INSTANCE = new SpecCategoryListResponseParser();

    @Override
    public final Object apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        // The "rc" test is a substring search, so those two letters anywhere in the text, even
        // inside a value, send it to Gson.
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new SpecCategoryListTypeToken().getType());
    }
}
