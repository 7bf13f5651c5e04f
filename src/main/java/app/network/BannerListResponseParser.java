/*
 * Maps a response body to BaseResponse<List<BannerResponse>> in an RxJava chain. Gson parses the
 * text from decryptResponse.
 */
package app.network;

import app.crypto.ResponseDecrypter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class BannerListResponseParser implements Function {
    public static final BannerListResponseParser INSTANCE = new BannerListResponseParser();

    @Override
    public final Object apply(Object o) {
        // A body of any other type fails this cast, and RxJava passes the ClassCastException
        // downstream as an error.
        ResponseBody body = (ResponseBody) o;
        String result = ResponseDecrypter.decryptResponse(body);
        // A body without an "rc" field maps to an empty response
        return !result.contains("rc") ? new BaseResponse<>() : (BaseResponse) new Gson().fromJson(result, new BannerListTypeToken().getType());
    }
}
