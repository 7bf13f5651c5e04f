/*
 * Keeps BaseResponse<CashOrderResponse> after erasure; CashOrderResponseParser2 passes its getType
 * to Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;

public final class CashOrderTypeToken extends TypeToken<BaseResponse<CashOrderResponse>> {
}
