/*
 * Shows each category's tag name and marks the selected one through the view's selected state.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;

/**
 * 规格分类列表（规格分类页左侧）
 */
public class SpecCategoryAdapter extends BaseQuickAdapter<SpecCategoryResponse, BaseViewHolder> {

    public SpecCategoryAdapter() {
        super(R.layout.item_spec_category);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SpecCategoryResponse category) {
        // Selection comes only from the item's isSelected, so changing it means updating the data
        // and rebinding the row.
        baseViewHolder.setText(R.id.tv_category_name, category.getTagname());
        //设置是否选中，对应selector
        baseViewHolder.getView(R.id.tv_category_name).setSelected(category.isSelected());
    }
}
