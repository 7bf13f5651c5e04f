/*
 * Holds BaseResponse<Object> as a runtime Type for Gson, using TypeToken's subclass capture.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class BaseResponseObjectType extends TypeToken<BaseResponse<Object>> {
}
