/*
 * Handles a tap on a VIP price row on the order screen. It clears the separate check-icon
 * selection and stores the row's time and VIP type on the activity. It then marks only the tapped
 * row as selected, redraws the list, shows the row's price, sets the pay button text and reports
 * the chosen type to analytics.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.databinding.ActivityOrderEleBgBinding;
import app.util.AnalyticsUtils;

public final class OrderEleBgItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OrderEleBgActivity activity;

    public OrderEleBgItemClickListener(OrderEleBgActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            OrderEleBgActivity activity = this.activity;

            // Picking a price row turns off the activity's isSelected flag and its check icon, and
            // shows the discount hint.
            activity.isSelected = false;
            ((ActivityOrderEleBgBinding) activity.binding).checkIcon.setSelected(false);
            ((ActivityOrderEleBgBinding) activity.binding).discountHint.setVisibility(View.VISIBLE);

            // The row comes from the adapter's data, while the loop below updates activity.vipList
            // by the same index, so both lists must hold the same rows in the same order.
            VipPriceBean vipPriceBean = (VipPriceBean) adapter.getData().get(position);
            String payType = vipPriceBean.getTime();
            activity.productId = payType;
            String vipType = vipPriceBean.getViptype();
            activity.selectedVipType = vipType;

            // Exactly one row ends up selected: tapping position 2 of 4 sets row 2 true and rows
            // 0, 1 and 3 false.
            for (int i = 0; i < activity.vipList.size(); i++) {
                if (i == position) {
                    VipPriceBean price = activity.vipList.get(i);
                    price.setSelect(true);
                } else {
                    VipPriceBean price2 = activity.vipList.get(i);
                    price2.setSelect(false);
                }
            }

            // A full refresh redraws every row, so the old selection mark disappears along with
            // the new one appearing.
            adapter.notifyDataSetChanged();

            //  显示价格
            ((ActivityOrderEleBgBinding) activity.binding).totalHint.setText(vipPriceBean.getRmb());
            ((ActivityOrderEleBgBinding) activity.binding).payButton.setText(activity.getResources().getString(2131689722));

            // Type codes "1" to "6" map to month, quarter, year, lifetime, super and day labels;
            // any other code is not reported.
            if ("1".equals(activity.selectedVipType)) {
                AnalyticsUtils.reportVipType("包月");
            } else if ("2".equals(activity.selectedVipType)) {
                AnalyticsUtils.reportVipType("包季");
            } else if ("3".equals(activity.selectedVipType)) {
                AnalyticsUtils.reportVipType("包年");
            } else if ("4".equals(activity.selectedVipType)) {
                AnalyticsUtils.reportVipType("终身");
            } else if ("5".equals(activity.selectedVipType)) {
                AnalyticsUtils.reportVipType("超级");
            } else if ("6".equals(activity.selectedVipType)) {
                AnalyticsUtils.reportVipType("包天");
            }
        }
    }
