/*
 * Lists the beauty effects, showing each item's selected or unselected icon and its name. The
 * selected state is set on the name view so that its selector restyles the label.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.BeautyBean;

/**
 * 美化模块美化功能adapter
 */
public class BeautyAdapter extends BaseQuickAdapter<BeautyBean, BaseViewHolder> {

    public BeautyAdapter() {
        super(R.layout.item_beauty);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BeautyBean beautyBean) {
        // The icon resource and the name's selected state both follow isSelected, so the two
        // always switch together.
        if (beautyBean.isSelected()) {
            baseViewHolder.setImageResource(R.id.beauty_img, beautyBean.getSelectedIcon());
            baseViewHolder.getView(R.id.beauty_name).setSelected(true);
        } else {
            baseViewHolder.setImageResource(R.id.beauty_img, beautyBean.getUnselectedIcon());
            baseViewHolder.getView(R.id.beauty_name).setSelected(false);
        }
        baseViewHolder.setText(R.id.beauty_name, beautyBean.getBeautyName());
    }
}
