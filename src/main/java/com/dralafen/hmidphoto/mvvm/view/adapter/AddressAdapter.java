/*
 * Binds each shipping address to a row in a list. It marks the default address with a checked
 * icon, a label and a selected row. It shows or hides the set-default row and the divider from
 * each item's isShow flag. It registers four child views for the adapter's child-click callback,
 * so a separate handler can act on each tap.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;

/**
 * 我的收货地址列表适配器
 */
public class AddressAdapter extends BaseQuickAdapter<AddressResponse, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.item_my_address);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final AddressResponse addr) {
        // Only the exact string "1" marks the default address. Putting the constant first makes a
        // null value compare false instead of throwing.
        if ("1".equals(addr.getIsdefault())) {
            baseViewHolder.setImageResource(R.id.check_icon, R.mipmap.address_check);
            baseViewHolder.getView(R.id.default_tv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.edit_address_line).setSelected(true);
        } else {
            baseViewHolder.setImageResource(R.id.check_icon, R.mipmap.address_uncheck);
            baseViewHolder.getView(R.id.default_tv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.edit_address_line).setSelected(false);
        }
        baseViewHolder.setText(R.id.name_tv, addr.getPeople());
        baseViewHolder.setText(R.id.phone_tv, addr.getPhonenum());
        // Location and street address are joined with no separator.
        baseViewHolder.setText(R.id.address_tv, addr.getLocation() + addr.getAddress());

        if (addr.isShow()) {
            baseViewHolder.getView(R.id.set_default_address).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.set_default_address).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.divider).setVisibility(View.GONE);
        }
        // These ids are reported through the adapter's child-click listener, so the listener must
        // tell the four actions apart by view id.
        baseViewHolder.addOnClickListener(R.id.more_layout);
        baseViewHolder.addOnClickListener(R.id.edit_address_line);
        baseViewHolder.addOnClickListener(R.id.edit_tv);
        baseViewHolder.addOnClickListener(R.id.delete_tv);
    }
}
