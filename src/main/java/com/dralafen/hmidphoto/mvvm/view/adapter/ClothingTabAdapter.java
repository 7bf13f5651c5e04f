/*
 * Lists clothing categories by their tag name. Each item's isSelected flag is passed to the
 * label's selected state so that its selector marks the active category.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.ClothesCategoryResponse;

/**
 * 列出所有服装分类
 */
public class ClothingTabAdapter extends BaseQuickAdapter<ClothesCategoryResponse, BaseViewHolder> {

    public ClothingTabAdapter() {
        super(R.layout.item_wear_type);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ClothesCategoryResponse clothesCategoryResponse) {
        baseViewHolder.setText(R.id.wear_type_tv, clothesCategoryResponse.getTagname());
        //设置是否选中，对应selector
        baseViewHolder.getView(R.id.wear_type_tv).setSelected(clothesCategoryResponse.isSelected());
    }
}
