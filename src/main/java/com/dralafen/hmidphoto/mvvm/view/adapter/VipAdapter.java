/*
 * Renders each package's name, price, optional saving note and selected colouring.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;

/**
 * 支付页的会员套餐列表（一行一个套餐）
 * 选中状态由调用方设置 VipPriceBean.setSelect 后 notifyDataSetChanged
 */
public class VipAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {

    public VipAdapter() {
        super(R.layout.item_vip_price);
    }

    @Override
    public void convert(BaseViewHolder helper, VipPriceBean item) {
        //会员类型
        String vipType = item.getViptype();
        //会员天数
        int vipDays = 0;
        // A time that is not a number counts as 0 days.
        try {
            vipDays = Integer.parseInt(item.getTime());
        } catch (NumberFormatException e) {
            vipDays = 0;
        }
        //套餐名称
        String name;
        // Types 4, 5 and 6 use fixed labels or the raw day count plus a fixed suffix. Other types
        // derive the name from days: 720 gives "2" plus the year label, 90 gives "3" plus month,
        // and 45 gives "1" plus month because the division drops the remainder. 0 skips the year
        // branch and gives "0" plus month.
        if ("4".equals(vipType)) {
            name = mContext.getResources().getString(R.string.permanent);
        } else if ("5".equals(vipType)) {
            name = mContext.getResources().getString(R.string.half_month);
        } else if ("6".equals(vipType)) {
            name = vipDays + "\u5929";
        } else if (vipDays > 0 && vipDays % 360 == 0) {
            name = vipDays / 360 + mContext.getResources().getString(R.string.year);
        } else {
            name = vipDays / 30 + mContext.getResources().getString(R.string.month);
        }
        helper.setText(R.id.type_tv, name);
        //价格
        helper.setText(R.id.price_orig, "\u00a5" + item.getRmb());
        //描述
        if (TextUtils.isEmpty(item.getPer())) {
            // An empty or null per hides the note; setting visibility in both branches keeps a
            // recycled row from showing an earlier state.
            helper.getView(R.id.save_money).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.save_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.save_money, item.getPer());
        }
        //选中状态
        helper.getView(R.id.item_bg).setSelected(item.isSelect());
        // Selected items use one colour for both name and price and unselected items another,
        // matching the background's selected state.
        int color = mContext.getResources().getColor(item.isSelect() ? R.color.color_F29632 : R.color.color_4E4E4E);
        helper.setTextColor(R.id.type_tv, color);
        helper.setTextColor(R.id.price_orig, color);
    }
}
