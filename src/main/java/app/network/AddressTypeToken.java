/*
 * Keeps BaseResponse<AddressResponse> past erasure so Gson can type the payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class AddressTypeToken extends TypeToken<BaseResponse<AddressResponse>> {
}
