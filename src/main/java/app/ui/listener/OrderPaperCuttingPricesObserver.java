/*
 * Fills the VIP price list on OrderPaperCuttingActivity from a prices response. The jbviplist JSON
 * string is parsed with Gson using the OrderPaperCuttingPriceType token, stored on the activity
 * and passed to its adapter.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.ToastUtils;

import java.util.List;

// 加载到VIP价格列表时的观察者
public final class OrderPaperCuttingPricesObserver implements Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingPricesObserver(OrderPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        VipPricesResponse response = (VipPricesResponse) it;
        String jbviplist = response.getJbviplist();
        // A null or empty jbviplist leaves the current list and adapter untouched, with no
        // message.
        if (!TextUtils.isEmpty(jbviplist)) {
            List list = (List) new Gson().fromJson(jbviplist, new OrderPaperCuttingPriceType(activity).getType());
            activity.vipPriceList = list;
            // Parsing "[]" gives an empty list: it is still stored on the activity, but the
            // adapter keeps its old data and a toast is shown.
            if (list != null && list.size() > 0) {
                activity.vipAdapter.setNewData(activity.vipPriceList);
            } else {
                ToastUtils.show(activity, activity.getResources().getString(2131690083));
            }
        }
    }
}
