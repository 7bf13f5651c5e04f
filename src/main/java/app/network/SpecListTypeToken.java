/*
 * Describes BaseResponse<List<SpecResponse>> for Gson; SpecResponseParser and SizeResponseParser
 * both parse with it.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

import java.util.List;

public final class SpecListTypeToken extends TypeToken<BaseResponse<List<SpecResponse>>> {
}
