/*
 * Captures BaseResponse<DeviceInfoResponse> so that DeviceInfoResponseParser gets a typed model
 * from Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.DeviceInfoResponse;

public final class DeviceInfoResponseType extends TypeToken<BaseResponse<DeviceInfoResponse>> {
}
