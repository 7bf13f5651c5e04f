/*
 * Captures BaseResponse<CashOrderResponse>, which CashOrderResponseParser passes to Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;

public final class CashOrderResponseType extends TypeToken<BaseResponse<CashOrderResponse>> {
}
