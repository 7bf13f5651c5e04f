/*
 * Gives Gson BaseResponse<CheckVersionResponse> with its type argument intact, which a class
 * literal would lose.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.CheckVersionResponse;

public final class CheckVersionTypeToken extends TypeToken<BaseResponse<CheckVersionResponse>> {
}
