package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

/**
 * 相册 TypeToken
 */
public final class AlbumTypeToken extends TypeToken<BaseResponse<AlbumResponse>> {
}
