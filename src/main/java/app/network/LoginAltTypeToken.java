/*
 * Resolves for Gson to BaseResponse<LoginResponse>, the same type that LoginTypeToken gives.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

public final class LoginAltTypeToken extends TypeToken<BaseResponse<LoginResponse>> {
}
