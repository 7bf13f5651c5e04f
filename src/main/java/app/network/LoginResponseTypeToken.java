package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

/**
 * 登录响应 TypeToken
 */
public final class LoginResponseTypeToken extends TypeToken<BaseResponse<LoginResponse>> {
}
