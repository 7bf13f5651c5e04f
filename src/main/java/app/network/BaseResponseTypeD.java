package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;

/**
 * 规格详情 TypeToken
 */
public final class BaseResponseTypeD extends TypeToken<BaseResponse<SpecDetailsResponse>> {
}
