package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.AlbumsResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

/**
 * 相册列表 TypeToken
 */
public final class BaseResponseTypeA extends TypeToken<BaseResponse<AlbumsResponse>> {
}
