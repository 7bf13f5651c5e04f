/*
 * Loads each image address in the list as a bitmap into its row.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;

import app.ui.adapter.SpecTwoImageTarget;

/**
 * 规格示例图列表：每项是一张图片地址，加载后旋转 90 度显示（SpecTwoImageTarget）
 */
public class SpecTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SpecTwoAdapter() {
        super(R.layout.item_spec_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        // asBitmap makes Glide deliver a Bitmap, which SpecTwoImageTarget receives together with
        // the holder so it can place it in the row.
        Glide.with(mContext).asBitmap().load(url).into(new SpecTwoImageTarget(this, helper));
    }
}
