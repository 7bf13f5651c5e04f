/*
 * Holds BaseResponse<LoginResponse> at runtime; LoginResponseParser hands its getType to Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

public final class LoginTypeToken extends TypeToken<BaseResponse<LoginResponse>> {
}
