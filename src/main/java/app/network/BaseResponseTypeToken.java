/*
 * Names raw BaseResponse, so its type parameter gets no concrete type.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class BaseResponseTypeToken extends TypeToken<BaseResponse> {
}
