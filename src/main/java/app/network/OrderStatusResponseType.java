/*
 * Captures BaseResponse<OrderStatusResponse>, which OrderStatusResponseParser hands to Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;

public final class OrderStatusResponseType extends TypeToken<BaseResponse<OrderStatusResponse>> {
}
