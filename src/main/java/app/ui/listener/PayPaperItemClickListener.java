/*
 * Item click handler for the express option list on the paper cutting payment screen. A valid tap
 * stores the tapped option and its exid as the remark. It marks only that row as selected,
 * refreshes the adapter and recalculates the price.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

public final class PayPaperItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    public final PayPaperCuttingActivity activity;

    public PayPaperItemClickListener(final PayPaperCuttingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        final PayPaperCuttingActivity activity = this.activity;
        // An empty list, or an index outside 0 to size-1, returns without changing the selection
        // or the price.
        if (activity.expressList.size() == 0) {
            return;
        }
        if (n >= 0) {
            if (n < activity.expressList.size()) {
                activity.expressBean = activity.expressList.get(n);
                activity.remark = activity.expressBean.getExid();
                for (int i = 0; i < activity.expressList.size(); ++i) {
                    activity.expressList.get(i).setSelected(i == n);
                }
                activity.expressAdapter.notifyDataSetChanged();
                // refreshPrice is called only after expressBean and the selection flags are
                // updated.
                activity.refreshPrice();
                return;
            }
        }
    }
}
