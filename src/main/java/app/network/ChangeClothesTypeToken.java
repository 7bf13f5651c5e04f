/*
 * Supplies BaseResponse<ChangeClothesResponse> to Gson as a full parameterized type through
 * getType.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesResponse;

public final class ChangeClothesTypeToken extends TypeToken<BaseResponse<ChangeClothesResponse>> {
}
