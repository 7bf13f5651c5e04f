/*
 * Describes BaseResponse<List<CityResponse>> so Gson builds CityResponse objects as list items.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.CityResponse;

import java.util.List;

public final class CityListTypeToken extends TypeToken<BaseResponse<List<CityResponse>>> {
}
