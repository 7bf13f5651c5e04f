/*
 * Keeps BaseResponse<List<AddressResponse>> at runtime, so Gson builds AddressResponse list items
 * rather than maps.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import java.util.List;

public final class AddressListTypeToken extends TypeToken<BaseResponse<List<AddressResponse>>> {
}
