/*
 * Handles a tap on a VIP price item. It clears the paper-cut choice, records the chosen plan's
 * time and type, marks only that item selected, shows its price with a fixed button label, and
 * logs an analytics event for the plan type.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.databinding.OrderEleCuttingBinding;
import app.util.AnalyticsUtils;

public final class OrderEleCuttingVipClick implements BaseQuickAdapter.OnItemClickListener {
    public final OrderEleCuttingActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Picking a plan turns off isPaperCut and deselects tvCustom, so the two kinds of purchase
        // are never selected together.
        activity.isPaperCut = false;
        ((OrderEleCuttingBinding) activity.binding).tvCustom.setSelected(false);
        ((OrderEleCuttingBinding) activity.binding).layoutPrice.setVisibility(View.VISIBLE);
        VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
        activity.vipTime = bean.getTime();
        activity.vipType = bean.getViptype();
        // The loop walks vipPriceList while position indexes the adapter's data, so both must hold
        // the same items in the same order; tapping position 2 leaves only item 2 selected.
        for (int i = 0; i < activity.vipPriceList.size(); i++) {
            if (i == position) {
                activity.vipPriceList.get(i).setSelect(true);
            } else {
                activity.vipPriceList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        ((OrderEleCuttingBinding) activity.binding).tvPrice.setText(bean.getRmb());
        ((OrderEleCuttingBinding) activity.binding).btnPay.setText(activity.getResources().getString(2131689722));
        // Each vipType from "1" to "6" logs its own fixed event label; any other value logs
        // nothing.
        if ("1".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("包月");
        } else if ("2".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("包季");
        } else if ("3".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("包年");
        } else if ("4".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("终身");
        } else if ("5".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("超级");
        } else if ("6".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("包天");
        }
    }

    public OrderEleCuttingVipClick(OrderEleCuttingActivity activity) {
        this.activity = activity;
    }
}
