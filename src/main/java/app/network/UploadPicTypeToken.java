/*
 * Names UploadPicResponse itself, with no BaseResponse wrapper, for Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.UploadPicResponse;

public final class UploadPicTypeToken extends TypeToken<UploadPicResponse> {
}
