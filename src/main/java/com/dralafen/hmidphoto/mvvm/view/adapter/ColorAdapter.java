/*
 * Lists background colors. Each item's color is applied as the row background, and a divider image
 * is shown only for the selected item.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.ColorBean;

/**
 * 背景色列表
 */
public class ColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_spec_color);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ColorBean colorBean) {
        // getColor is passed to setBackgroundRes, so it must be a drawable or color resource id
        // and not a packed color value.
        baseViewHolder.setBackgroundRes(R.id.item_bg, colorBean.getColor());
        if (colorBean.isSelected()) {
            baseViewHolder.getView(R.id.divider_img).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.divider_img).setVisibility(View.GONE);
        }
    }
}
