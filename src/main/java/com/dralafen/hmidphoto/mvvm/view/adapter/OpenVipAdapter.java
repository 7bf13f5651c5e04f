/*
 * Fills each VIP plan card in a price list. The plan type decides the duration label and the unit
 * price. Types 1 and 6 show a price per day. Types 2, 3 and 5 show a price per month. Type 4 shows
 * fixed permanent and offer strings. Every card also shows the plan's full price and an optional
 * savings note, and its text colors and background follow the item's selected state.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;

/**
 * 开通会员价格列表
 */
public class OpenVipAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {

    public OpenVipAdapter() {
        super(R.layout.pay_vip_item_layout);
    }

    /**
     * time is parsed as an integer before the type is checked, so every item, including type 4,
     * needs numeric time text. rmb is parsed as a double in each priced branch.
     */
    @Override
    public void convert(BaseViewHolder helper, VipPriceBean item) {
        //会员类型
        String vipType = item.getViptype();
        //vip支付金额
        String payCash = item.getRmb();
        //vip间隔时间
        String vipTime = item.getTime();
        //vip描述
        String perMonth = item.getPer();
        //时间String转Int
        int vipDays = Integer.parseInt(vipTime);
        // Whole months by integer division: 365 days give 12 and 90 give 3. Fewer than 30 days
        // give 0.
        int vipMonth = Integer.parseInt(vipTime) / 30;
        //会员时长显示月数，金额除以天数=日均价
        if ("1".equals(vipType)) {
            // Example: time 30 and rmb 30 show 1 plus the month label and a price of 30 / 30 = 1.0
            // per day.
            helper.setText(R.id.type_tv, vipMonth + mContext.getResources().getString(R.string.month));
            double day_money1 = Double.parseDouble(payCash) / (double) vipDays;
            helper.setText(R.id.day_price,
                    new StringBuilder()
                            .append("\u00a5")
                            .append(CommonUtils.formatAmount(day_money1))
                            .append(mContext.getResources().getString(R.string.price_per_day))
                            .toString());
        } else if ("2".equals(vipType)) {
            //计算时长
            helper.setText(R.id.type_tv, vipMonth + mContext.getResources().getString(R.string.month));
            // Example: time 90 and rmb 60 give 3 months and a price of 60 / 3 = 20.0 per month.
            double month_money2 = Double.parseDouble(payCash) / (double) vipMonth;
            helper.setText(R.id.day_price,
                    new StringBuilder()
                            .append("\u00a5")
                            .append(CommonUtils.formatAmount(month_money2))
                            .append(mContext.getResources().getString(R.string.price_per_month))
                            .toString());
        } else if ("3".equals(vipType)) { //360天逻辑
            //计算时长
            if (vipDays % 360 == 0) {
                //刚好取一年时间
                helper.setText(R.id.type_tv, vipDays / 360 + mContext.getResources().getString(R.string.year));
            } else {
                // An exact multiple of 360 shows years: 720 days show 2. Any other count, such as
                // 365, shows whole months (12). The monthly price always divides by vipMonth, so
                // 365 days at rmb 120 show 10.0 per month.
                helper.setText(R.id.type_tv, vipMonth + mContext.getResources().getString(R.string.month));
            }
            //单月均价
            double month_money = Double.parseDouble(payCash) / (double) vipMonth;
            helper.setText(R.id.day_price,
                    new StringBuilder()
                            .append("\u00a5")
                            .append(CommonUtils.formatAmount(month_money))
                            .append(mContext.getResources().getString(R.string.price_per_month))
                            .toString());
        } else if ("4".equals(vipType)) { //永久
            // The permanent plan shows fixed strings and no computed price.
            helper.setText(R.id.type_tv, mContext.getResources().getString(R.string.permanent));
            helper.setText(R.id.day_price, mContext.getResources().getString(R.string.limited_time_offer));
        } else if ("5".equals(vipType)) { //半月
            // Type 5 shows a fixed half-month label, and its price divides by the fractional month count.
            helper.setText(R.id.type_tv, mContext.getResources().getString(R.string.half_month));
            //单月均价
            double month_money3 = Double.parseDouble(payCash) / (vipDays / 30.0);
            // Example: 15 days at rmb 10 divide by 15 / 30.0 = 0.5 and show 20.0 per month.
            helper.setText(R.id.day_price,
                    new StringBuilder()
                            .append("\u00a5")
                            .append(CommonUtils.formatAmount(month_money3))
                            .append(mContext.getResources().getString(R.string.price_per_month))
                            .toString());
        } else if ("6".equals(vipType)) {
            // Shows the raw day count followed by a fixed suffix character. The per-day price
            // divides rmb by that count.
            helper.setText(R.id.type_tv, vipDays + "\u5929");
            //日均价
            double day_money2 = Double.parseDouble(payCash) / (double) vipDays;
            helper.setText(R.id.day_price,
                    new StringBuilder()
                            .append("\u00a5")
                            .append(CommonUtils.formatAmount(day_money2))
                            .append(mContext.getResources().getString(R.string.price_per_day))
                            .toString());
        }

        //原价
        helper.setText(R.id.price_orig, payCash);
        //下方省下多少钱
        if (TextUtils.isEmpty(perMonth)) {
            helper.getView(R.id.save_money).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.save_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.save_money, perMonth);
        }

        //判断是否选中
        if (item.isSelect()) {
            helper.getView(R.id.item_bg).setSelected(true);
            helper.setTextColor(R.id.type_tv, mContext.getResources().getColor(R.color.color_F29632));
            helper.setTextColor(R.id.price_unit_tv, mContext.getResources().getColor(R.color.color_F29632));
            helper.setTextColor(R.id.price_orig, mContext.getResources().getColor(R.color.color_F29632));
            helper.setTextColor(R.id.day_price, mContext.getResources().getColor(R.color.color_F29632));
        } else {
            helper.getView(R.id.item_bg).setSelected(false);
            helper.setTextColor(R.id.type_tv, mContext.getResources().getColor(R.color.color_4E4E4E));
            helper.setTextColor(R.id.price_unit_tv, mContext.getResources().getColor(R.color.color_4E4E4E));
            helper.setTextColor(R.id.price_orig, mContext.getResources().getColor(R.color.color_4E4E4E));
            helper.setTextColor(R.id.day_price, mContext.getResources().getColor(R.color.color_4E4E4E));
        }
    }
}
