/*
 * Describes BaseResponse<List<AreaResponse>> for Gson, keeping the list element type that erasure
 * would drop.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.AreaResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import java.util.List;

public final class AreaListTypeToken extends TypeToken<BaseResponse<List<AreaResponse>>> {
}
