/*
 * Keeps BaseResponse<List<SpecCategoryResponse>> at runtime so Gson builds SpecCategoryResponse
 * list items.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;

import java.util.List;

public final class SpecCategoryListTypeToken extends TypeToken<BaseResponse<List<SpecCategoryResponse>>> {
}
