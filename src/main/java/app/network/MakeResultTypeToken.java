/*
 * Keeps BaseResponse<MakeResultResponse> past erasure for the Gson call in
 * MakeResultResponseParser.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.MakeResultResponse;

public final class MakeResultTypeToken extends TypeToken<BaseResponse<MakeResultResponse>> {
}
