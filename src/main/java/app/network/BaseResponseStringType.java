/*
 * Holds BaseResponse<String> as a runtime Type, binding the type argument to String for Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class BaseResponseStringType extends TypeToken<BaseResponse<String>> {
}
