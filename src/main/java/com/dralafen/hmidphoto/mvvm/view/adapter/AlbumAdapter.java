/*
 * Shows album photos in a list. Each image view is sized from the item's stored pixel dimensions
 * so that it fits within a box of maxWidth by maxHeight while keeping its aspect ratio. Glide then
 * loads the image. Items with a wmurl are loaded as a bitmap into an AlbumColorTarget. Other items
 * load resurl directly into the view, with a placeholder shown while loading and on error.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.adapter.AlbumColorTarget;
import app.ui.adapter.IntegerListTypeToken;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;

import java.util.List;

/**
 * 相册适配器
 */
public class AlbumAdapter extends BaseQuickAdapter<AlbumResponse, BaseViewHolder> {
    /**
     * maxWidth and maxHeight bound each image view's size, in the same units as the layout params
     * they are written into.
     */
    public int maxWidth;
    public int maxHeight;

    /**
     * The height is the first constructor argument and the width the second, the reverse of the
     * field order.
     */
    public AlbumAdapter(int height, int width) {
        super(R.layout.item_album);
        this.maxHeight = height;
        this.maxWidth = width;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AlbumResponse albumResponse) {
        ImageView imageView = baseViewHolder.getView(R.id.album_img);
        //设置图片大小
        String px = albumResponse.getPx();
        // px holds a JSON array read as a list of integers. When px is empty, the view keeps
        // whatever size its layout params already have.
        if (!TextUtils.isEmpty(px)) {
            Gson gson = new Gson();
            List<Integer> integerList = gson.fromJson(px, new IntegerListTypeToken(this).getType());
            if (integerList != null && integerList.size() > 0) {
                // Index 0 is read as the source width and index 1 as the source height.
                int srcWidth = integerList.get(0);
                int srcHeight = integerList.get(1);
                // Example: maxHeight 300, maxWidth 400 and source [600, 800] give width 300 / 800
                // * 600 = 225 and height 300. The second branch runs only when that width exceeds
                // maxWidth.
                int viewWidth = (int) (maxHeight / (double) srcHeight * srcWidth);
                int viewHeight = maxHeight;
                // Example for the fallback: with maxHeight 300, maxWidth 200 and source [600,
                // 800], the width of 225 exceeds 200, so the height becomes 200 / 600 * 800 = 266
                // and the width 200.
                if (viewWidth > maxWidth) {
                    viewHeight = (int) (maxWidth / (double) srcWidth * srcHeight);
                    viewWidth = maxWidth;
                }
                // Writes into the view's existing LayoutParams object and sets it back so that the
                // new size takes effect.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = viewWidth;
                layoutParams.height = viewHeight;
                imageView.setLayoutParams(layoutParams);
            }
        }
        //设置图片或图片背景颜色
        if (!TextUtils.isEmpty(albumResponse.getWmurl())) {
            // Items with a wmurl are decoded as a bitmap and handed to AlbumColorTarget together
            // with the item and the view. RESOURCE caches the decoded resource on disk.
            Glide.with(mContext).asBitmap()
                    .load(albumResponse.getWmurl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new AlbumColorTarget(this, albumResponse, imageView));
        } else {
            // Without a wmurl, resurl loads straight into the view, and the placeholder image
            // covers both the loading state and failure.
            Glide.with(mContext).load(albumResponse.getResurl())
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }
    }

}
