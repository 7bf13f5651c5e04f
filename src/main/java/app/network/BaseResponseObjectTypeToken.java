/*
 * Yields BaseResponse<Object>, so Gson reads the payload into maps, lists, strings, Doubles or
 * booleans.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class BaseResponseObjectTypeToken extends TypeToken<BaseResponse<Object>> {
}
