package app.network;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;

import java.util.HashMap;

import app.common.JsonUtils;

/**
 * API 常量与请求方法
 */
public class ApiConstants {
    public static final int SUCCESS_CODE = 0;

    /**
     * Posts key "3" with the given version as data through the pass-through call, then maps the
     * reply with LocalBeautyMapper.
     */
    public static d.a.f_2<BaseResponse<LocalBeautyResponse>> fetchLocalBeauty(String version) {
        HashMap params = JsonUtils.mapOf("key", "3", "data", version);
        return ApiClient.getServiceB().passThrough(params)
                .g(LocalBeautyMapper.INSTANCE)
                .l(d.a.t.a_2.a)
                .i(d.a.n.b.a_2.a());
    }
}
