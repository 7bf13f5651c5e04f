package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;

/**
 * 用户层级信息 TypeToken
 */
public final class UserRichTypeToken extends TypeToken<BaseResponse<UserRichResponse>> {
}
