/*
 * Gives Gson the full BaseResponse<MakeCheckResponse> type, which a plain class literal cannot
 * carry.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckResponse;

public final class MakeCheckTypeToken extends TypeToken<BaseResponse<MakeCheckResponse>> {
}
