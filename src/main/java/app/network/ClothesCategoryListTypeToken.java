package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ClothesCategoryResponse;

import java.util.List;

/**
 * 服装分类列表 TypeToken
 */
public final class ClothesCategoryListTypeToken extends TypeToken<BaseResponse<List<ClothesCategoryResponse>>> {
}
