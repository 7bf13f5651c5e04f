/*
 * Selects the clicked express option. It records the option and its id on the activity, marks only
 * that entry selected, refreshes the adapter and recomputes the price.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

//改变数据
public final class PayPaperItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final PayPaperActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PayPaperActivity payPaperActivity = this.activity;
        // Clicks are ignored when the list is empty or the position is out of range, e.g. i = -1
        // or i equal to the size.
        if (payPaperActivity.expressList.size() != 0 && i >= 0 && i < payPaperActivity.expressList.size()) {
            payPaperActivity.expressInfo = payPaperActivity.expressList.get(i);
            payPaperActivity.expressId = payPaperActivity.expressInfo.getExid();
            int size = payPaperActivity.expressList.size();
            // Single selection: the clicked index becomes true and every other entry false.
            for (int index = 0; index < size; index++) {
                payPaperActivity.expressList.get(index).setSelected(index == i);
            }
            payPaperActivity.expressAdapter.notifyDataSetChanged();
            // refreshPrice runs after expressInfo and expressId change, so it uses the new option.
            payPaperActivity.refreshPrice();
        }
    }

    public PayPaperItemClickListener2(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }
}
