package app.network;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;

import java.util.List;

/**
 * 字符串列表 TypeToken
 */
public final class BaseResponseTypeF extends TypeToken<BaseResponse<List<String>>> {
}
