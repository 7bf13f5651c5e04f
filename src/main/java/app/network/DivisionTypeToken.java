/*
 * Keeps BaseResponse<DivisionResponse> at runtime for the Gson call in DivisionResponseParser.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.DivisionResponse;

public final class DivisionTypeToken extends TypeToken<BaseResponse<DivisionResponse>> {
}
