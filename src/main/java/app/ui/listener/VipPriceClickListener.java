/*
 * Handles a tap on a VIP price row on the open-VIP screen. It stores the row's time and type on
 * the activity, marks only the tapped row in priceList as selected, redraws the list and reports
 * the type to analytics.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

import java.util.Objects;

import app.util.AnalyticsUtils;

public final class VipPriceClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OpenVipActivity activity;

    public VipPriceClickListener(OpenVipActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            OpenVipActivity activity = this.activity;
            Objects.requireNonNull(activity);
            VipPriceBean vipPriceBean = (VipPriceBean) adapter.getData().get(position);
            String payType = vipPriceBean.getTime();
            activity.vipTime = payType;
            String vipType = vipPriceBean.getViptype();
            activity.vipType = vipType;
            // Double.parseDouble throws NumberFormatException for a non-numeric price and
            // NullPointerException for null, which stops the handler before the selection changes.
            Double.parseDouble(vipPriceBean.getRmb());

            // The adapter position indexes priceList directly, so the adapter data and priceList
            // must share order; tapping position 1 of 3 selects only row 1.
            for (int i = 0; i < activity.priceList.size(); i++) {
                if (i == position) {
                    VipPriceBean price = activity.priceList.get(i);
                    price.setSelect(true);
                } else {
                    VipPriceBean price2 = activity.priceList.get(i);
                    price2.setSelect(false);
                }
            }

            adapter.notifyDataSetChanged();

            // Codes "1" to "6" map to month, quarter, year, lifetime, super and day labels; any
            // other code sends no report.
            if ("1".equals(activity.vipType)) {
                AnalyticsUtils.reportVipType("包月");
            } else if ("2".equals(activity.vipType)) {
                AnalyticsUtils.reportVipType("包季");
            } else if ("3".equals(activity.vipType)) {
                AnalyticsUtils.reportVipType("包年");
            } else if ("4".equals(activity.vipType)) {
                AnalyticsUtils.reportVipType("终身");
            } else if ("5".equals(activity.vipType)) {
                AnalyticsUtils.reportVipType("超级");
            } else if ("6".equals(activity.vipType)) {
                AnalyticsUtils.reportVipType("包天");
            }

        }
    }
