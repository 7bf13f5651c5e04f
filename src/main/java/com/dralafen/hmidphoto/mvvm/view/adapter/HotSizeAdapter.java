/*
 * Shows each recommended size's allowed file-size range as "min-max". Each bound is a byte-count
 * string formatted with CommonUtils.formatFileSize, and an empty bound falls back to "0KB".
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.HotSizeBean;

/**
 * 推荐尺寸适配器
 */
public class HotSizeAdapter extends BaseQuickAdapter<HotSizeBean, BaseViewHolder> {

    public HotSizeAdapter() {
        super(R.layout.item_home_hot_size);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HotSizeBean hotSizeBean) {
        String minSize = "0KB";
        if (!TextUtils.isEmpty(hotSizeBean.getFilesizemin())) {
            // Long.parseLong throws NumberFormatException for text that is not a whole number, so
            // a non-empty bound must be numeric.
            long sizemin = Long.parseLong(hotSizeBean.getFilesizemin());
            minSize = CommonUtils.formatFileSize(sizemin);
        }
        String maxSize = "0KB";
        if (!TextUtils.isEmpty(hotSizeBean.getFilesizemax())) {
            long sizemax = Long.parseLong(hotSizeBean.getFilesizemax());
            maxSize = CommonUtils.formatFileSize(sizemax);
        }
        baseViewHolder.setText(R.id.file_size_tv, minSize + "-" + maxSize);
    }
}
