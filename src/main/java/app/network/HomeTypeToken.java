/*
 * Supplies the parameterized type BaseResponse<HomeResponse> through getType for Gson
 * deserialization.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.HomeResponse;

public final class HomeTypeToken extends TypeToken<BaseResponse<HomeResponse>> {
}
