/*
 * Supplies the BaseResponse<AppBootUpResponse> type through getType, which a class literal cannot
 * express.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class AppBootUpTypeToken extends TypeToken<BaseResponse<AppBootUpResponse>> {
}
