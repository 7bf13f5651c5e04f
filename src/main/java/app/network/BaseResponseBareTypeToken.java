/*
 * Yields raw BaseResponse, leaving its type argument unbound for Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class BaseResponseBareTypeToken extends TypeToken<BaseResponse> {
}
