/*
 * Handles a tap on a VIP price option in PayPaperCuttingActivity. It copies the tapped item's time
 * and viptype into couponId and orderId, marks only that row as selected, and shows its price and
 * the confirm-pay label. It then recalculates through refreshPrice and logs the plan type for
 * viptype values 1 to 6.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.databinding.PayPaperCuttingBinding;
import app.util.AnalyticsUtils;

public final class VipPriceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PayPaperCuttingActivity activity;

    public VipPriceItemClickListener(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.isDirectPay = false;
        // The item comes from the adapter's data, while the selection flags are set on
        // activity.vipPriceList. Both must hold the same items in the same order.
        VipPriceBean item = (VipPriceBean) adapter.getData().get(position);
        activity.couponId =item.getTime();
        activity.orderId=item.getViptype();
        // Exactly one entry ends up selected. For example, tapping position 2 in a list of 4 sets
        // the flags to false, false, true, false.
        for (int i = 0; i < activity.vipPriceList.size(); i++) {
            if (i == position) {
                activity.vipPriceList.get(i).setSelect(true);
            } else {
                activity.vipPriceList.get(i).setSelect(false);
            }
        }
        // Redraws all rows, so the previously selected row is shown as cleared.
        adapter.notifyDataSetChanged();
        ((PayPaperCuttingBinding) activity.binding).priceText.setText(item.getRmb());
        ((PayPaperCuttingBinding) activity.binding).payButton.setText(activity.getResources().getString(R.string.affirm_pay));
        // refreshPrice runs after couponId and orderId are updated, so it sees the new choice.
        activity.refreshPrice();
        // An orderId outside 1 to 6 logs nothing.
        if ("1".equals(activity.orderId)) {
            AnalyticsUtils.trackPlanType("包月");
        } else if ("2".equals(activity.orderId)) {
            AnalyticsUtils.trackPlanType("包季");
        } else if ("3".equals(activity.orderId)) {
            AnalyticsUtils.trackPlanType("包年");
        } else if ("4".equals(activity.orderId)) {
            AnalyticsUtils.trackPlanType("终身");
        } else if ("5".equals(activity.orderId)) {
            AnalyticsUtils.trackPlanType("超级");
        }else if ("6".equals(activity.orderId)) {
            AnalyticsUtils.trackPlanType("包天");
        }
    }
}
