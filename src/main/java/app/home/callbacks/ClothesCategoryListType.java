/*
 * Gson type token that carries the full generic type ArrayList of ClothesCategoryResponse, so a
 * JSON array can be read back as that typed list rather than raw maps.
 */
package app.home.callbacks;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.ClothesCategoryResponse;

import java.util.ArrayList;

/**
 * 服装分类列表类型定义
 * 
 * <p>用于Gson反序列化服装分类响应列表的TypeToken。</p>
 * 
 * @see ClothesCategoryResponse 服装分类响应
 * @see TypeToken Gson类型令牌
 */
public class ClothesCategoryListType extends TypeToken<ArrayList<ClothesCategoryResponse>> {
    public ClothesCategoryListType(BeautyFragment owner) {
    }
}
