/*
 * Describes BaseResponse<List<ServiceMessageResponse>> so Gson fills the list with
 * ServiceMessageResponse objects rather than maps.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.List;

public final class ServiceMessageListTypeToken extends TypeToken<BaseResponse<List<ServiceMessageResponse>>> {
}
