/*
 * Lists crop sizes with each item's name and pixel text. Each item's isSelected flag sets the row
 * line's selected state for its selector.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

/**
 * 裁剪界面尺寸列表
 */
public class CuttingSpecAdapter extends BaseQuickAdapter<SpecResponse, BaseViewHolder> {

    public CuttingSpecAdapter() {
        super(R.layout.item_cutting_spec);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SpecResponse specResponse) {
        baseViewHolder.setText(R.id.size_name_tv, specResponse.getSpecname());
        // px is shown exactly as stored, with no parsing.
        baseViewHolder.setText(R.id.desp_tv,specResponse.getPx());
        //设置是否选中，对应selector
        if (specResponse.isSelected()) {
            baseViewHolder.getView(R.id.cutting_item_line).setSelected(true);
        } else {
            baseViewHolder.getView(R.id.cutting_item_line).setSelected(false);
        }
    }
}
