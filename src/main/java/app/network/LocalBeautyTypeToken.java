/*
 * Carries BaseResponse<LocalBeautyResponse> through erasure so Gson can build a typed response.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;

public final class LocalBeautyTypeToken extends TypeToken<BaseResponse<LocalBeautyResponse>> {
}
