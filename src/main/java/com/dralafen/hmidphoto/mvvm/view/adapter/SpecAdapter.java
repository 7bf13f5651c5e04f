/*
 * Binds each SpecResponse in the list to one row of the item_search_list_base layout, showing the
 * spec's name and its px text.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

public class SpecAdapter extends BaseQuickAdapter<SpecResponse, BaseViewHolder> {

    public SpecAdapter() {
        super(R.layout.item_search_list_base);
    }

    /**
     * Runs for each row as it is bound; both texts are set every time, so a reused row never keeps
     * an earlier spec's values.
     */
    @Override
    public void convert(BaseViewHolder helper, SpecResponse item) {
        SpecResponse specResponse = item;
        helper.setText(R.id.tv_spec_name, specResponse.getSpecname());
        helper.setText(R.id.tv_px, specResponse.getPx());
    }

}
