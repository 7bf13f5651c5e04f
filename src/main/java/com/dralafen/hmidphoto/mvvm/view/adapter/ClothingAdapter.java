/*
 * Lists the clothing choices: Glide loads each item's image from its url, the description goes in
 * the label, and isSelected chooses one of two background shapes.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.ClothesResponse;

/**
 * 列出所有可选服装
 */
public class ClothingAdapter extends BaseQuickAdapter<ClothesResponse, BaseViewHolder> {

    public ClothingAdapter() {
        super(R.layout.item_wear);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ClothesResponse clothesResponse) {
        // RESOURCE caches the decoded image on disk, so a recycled row reloads the image from the
        // cache instead of the network.
        Glide.with(mContext)
                .load(clothesResponse.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into((ImageView) baseViewHolder.getView(R.id.wear_img));
        baseViewHolder.setText(R.id.wear_name_tv, clothesResponse.getDesp());
        // The background drawable is set in both branches, so a recycled row never keeps the
        // previous item's selected shape.
        if (clothesResponse.isSelected()) {
            baseViewHolder.setBackgroundRes(R.id.item_bg, R.drawable.shape_wear_item_selected);
        } else {
            baseViewHolder.setBackgroundRes(R.id.item_bg, R.drawable.shape_wear_item);
        }
    }
}
