/*
 * getType returns the plain BaseResponse class, with no type argument.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class BaseResponseRawTypeToken extends TypeToken<BaseResponse> {
}
