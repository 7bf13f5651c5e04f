/*
 * A type token for raw BaseResponse with no type argument, so nothing tells Gson the generic type.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class RawBaseResponseTypeTwo extends TypeToken<BaseResponse> {
}
