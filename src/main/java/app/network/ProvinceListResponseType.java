/*
 * Captures BaseResponse<List<ProvinceResponse>>, so Gson fills the list with ProvinceResponse
 * objects and not untyped maps.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ProvinceResponse;

import java.util.List;

public final class ProvinceListResponseType extends TypeToken<BaseResponse<List<ProvinceResponse>>> {
}
