package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;

/**
 * Captures BaseResponse<VipPricesResponse> so Gson builds the typed model.
 */
public final class VipPricesResponseType extends TypeToken<BaseResponse<VipPricesResponse>> {
}
