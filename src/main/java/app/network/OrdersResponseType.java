/*
 * Holds BaseResponse<OrdersResponse> as a runtime Type for Gson deserialization.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.OrdersResponse;

public final class OrdersResponseType extends TypeToken<BaseResponse<OrdersResponse>> {
}
