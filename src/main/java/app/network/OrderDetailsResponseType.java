/*
 * Holds BaseResponse<OrderDetailsResponse> as a runtime Type, so Gson builds a typed model.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;

public final class OrderDetailsResponseType extends TypeToken<BaseResponse<OrderDetailsResponse>> {
}
