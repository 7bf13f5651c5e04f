/*
 * Item click handler for the order size price list. A tap clears the default-setting choice and
 * shows the save button. It copies the tapped price's time into vipOrderNo and its VIP type into
 * orderNo, marks only the tapped row as selected, and shows its price. It then sends an analytics
 * event chosen by the VIP type.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.databinding.OrderEleSizeBinding;
import app.util.AnalyticsUtils;

public final class OrderEleSizeItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    public final OrderEleSizeActivity activity;

    public OrderEleSizeItemClickListener(final OrderEleSizeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        final OrderEleSizeActivity activity = this.activity;
        activity.isDefaultSelected = false;
        ((OrderEleSizeBinding) activity.binding).ivDefaultSetting.setSelected(false);
        ((OrderEleSizeBinding) activity.binding).tvSave.setVisibility(View.VISIBLE);
        // The tapped bean comes from the adapter's data, while the selection flags are set on the
        // activity's vipPriceList. Row n must be the same entry in both for the highlight to match
        // the stored values.
        VipPriceBean priceBean = (VipPriceBean) baseQuickAdapter.getData().get(n);
        activity.vipOrderNo = priceBean.getTime();
        activity.orderNo = priceBean.getViptype();
        // Example: with three rows and n = 1, rows 0 and 2 are deselected and row 1 is selected.
        // If n is outside the list, every row is deselected.
        for (int i = 0; i < activity.vipPriceList.size(); ++i) {
            if (i == n) {
                activity.vipPriceList.get(i).setSelect(true);
            } else {
                activity.vipPriceList.get(i).setSelect(false);
            }
        }
        // The whole list is refreshed so every row redraws its selection state.
        baseQuickAdapter.notifyDataSetChanged();
        ((OrderEleSizeBinding) activity.binding).tvPayPrice.setText(priceBean.getRmb());
        ((OrderEleSizeBinding) activity.binding).tvPay.setText(activity.getResources().getString(2131689722));
        // Types "1" to "6" each send their own fixed label; any other type sends no event.
        if ("1".equals(activity.orderNo)) {
            AnalyticsUtils.track("\u5305\u6708");
        } else if ("2".equals(activity.orderNo)) {
            AnalyticsUtils.track("\u5305\u5b63");
        } else if ("3".equals(activity.orderNo)) {
            AnalyticsUtils.track("\u5305\u5e74");
        } else if ("4".equals(activity.orderNo)) {
            AnalyticsUtils.track("\u7ec8\u8eab");
        } else if ("5".equals(activity.orderNo)) {
            AnalyticsUtils.track("\u8d85\u7ea7");
        } else if ("6".equals(activity.orderNo)) {
            AnalyticsUtils.track("\u5305\u5929");
        }
    }
}
