/*
 * Lists the additional spec sizes with name, pixel text and size text. Each item's isSelected flag
 * sets the divider image's selected state for its selector.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

/**
 * 更多尺寸
 */
public class MoreSpecAdapter extends BaseQuickAdapter<SpecResponse, BaseViewHolder> {

    public MoreSpecAdapter() {
        super(R.layout.item_more_spec);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SpecResponse specResponse) {
        baseViewHolder.setText(R.id.size_name_tv, specResponse.getSpecname());
        baseViewHolder.setText(R.id.px_tv,specResponse.getPx());
        baseViewHolder.setText(R.id.size_tv,specResponse.getSize());
        //设置是否选中，对应selector
        if (specResponse.isSelected()) {
            baseViewHolder.getView(R.id.divider_img).setSelected(true);
        } else {
            baseViewHolder.getView(R.id.divider_img).setSelected(false);
        }
    }
}
