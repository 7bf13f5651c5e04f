/*
 * Names BaseResponse<String>, so Gson reads the payload as a string.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

public final class StringTypeToken extends TypeToken<BaseResponse<String>> {
}
