/*
 * Holds BaseResponse<List<BannerResponse>> at runtime so Gson builds BannerResponse items for the
 * list.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BannerResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import java.util.List;

public final class BannerListTypeToken extends TypeToken<BaseResponse<List<BannerResponse>>> {
}
