/*
 * Captures BaseResponse<LoginResponse> as a runtime Type for a Gson parse.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

public final class LoginResponseType extends TypeToken<BaseResponse<LoginResponse>> {
}
