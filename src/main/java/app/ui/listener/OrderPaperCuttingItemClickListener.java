/*
 * Handles a tap on a VIP price row. It clears the normal-price choice, records the tapped bean's
 * time and type, and marks only that row selected. It then refreshes the list, the price text, the
 * pay-button text and the activity's price view, and logs an analytics event chosen by the type.
 */
package app.ui.listener;

import android.view.View;

import app.databinding.OrderPaperCuttingBinding;
import app.util.AnalyticsUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

public final class OrderPaperCuttingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingItemClickListener(OrderPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.normalPriceSelected = false;
        // The bean is read from the adapter's data, but the selection flags are set on
        // activity.vipPriceList, so both must hold the same rows in the same order.
        VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
        activity.vipTime = bean.getTime();
        activity.vipType = bean.getViptype();
        for (int i = 0; i < activity.vipPriceList.size(); i++) {
            if (i == position) {
                activity.vipPriceList.get(i).setSelect(true);
            } else {
                activity.vipPriceList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        ((OrderPaperCuttingBinding) activity.binding).priceText.setText(bean.getRmb());
        ((OrderPaperCuttingBinding) activity.binding).payButton.setText(activity.getResources().getString(2131689722));
        activity.refreshPriceView();
        // Types "1" to "6" each map to one fixed event label, and any other type logs nothing.
        if ("1".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("\u5305\u6708");
        } else if ("2".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("\u5305\u5b63");
        } else if ("3".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("\u5305\u5e74");
        } else if ("4".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("\u7ec8\u8eab");
        } else if ("5".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("\u8d85\u7ea7");
        } else if ("6".equals(activity.vipType)) {
            AnalyticsUtils.onEvent("\u5305\u5929");
        }
    }
}
