/*
 * Lists the hot spec sizes as a ranking. The rank comes from the row's adapter position and is
 * shown with a leading zero. The first three ranks each get their own color, and every later rank
 * shares a fourth color. The spec name is shown beside the rank.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

/**
 * 首页热门尺寸适配器
 */
public class HomeHotAdapter extends BaseQuickAdapter<SpecResponse, BaseViewHolder> {

    public HomeHotAdapter() {
        super(R.layout.item_spec_hot);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SpecResponse specResponse) {
        // getAdapterPosition is zero-based, so the top row becomes rank 1.
        int position = baseViewHolder.getAdapterPosition();
        //设置名次
        position += 1;
        if (position == 1) {
            baseViewHolder.setTextColor(R.id.index_tv, mContext.getResources().getColor(R.color.color_D51B1B));
        } else if (position == 2) {
            baseViewHolder.setTextColor(R.id.index_tv, mContext.getResources().getColor(R.color.color_E38932));
        } else if (position == 3) {
            baseViewHolder.setTextColor(R.id.index_tv, mContext.getResources().getColor(R.color.color_518DBB));
        } else {
            baseViewHolder.setTextColor(R.id.index_tv, mContext.getResources().getColor(R.color.color_99BC13));
        }
        // A "0" is placed before the rank, so rank 1 shows as "01" and rank 9 as "09".
        baseViewHolder.setText(R.id.index_tv, "0" + position);
        baseViewHolder.setText(R.id.size_name_tv, specResponse.getSpecname());
    }
}
