/*
 * Fills the VIP price list of the background order screen from the jbviplist JSON string of a
 * VipPricesResponse. A null or empty string returns at once, leaving the current list and adapter
 * as they were.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.List;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class OrderEleBgVipPricesObserver implements Observer {
    public final OrderEleBgActivity activity;

    public OrderEleBgVipPricesObserver(OrderEleBgActivity orderEleBgActivity) {
        this.activity = orderEleBgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderEleBgActivity orderEleBgActivity = this.activity;
        VipPricesResponse vipPricesResponse = (VipPricesResponse) obj;
        String jbviplist = vipPricesResponse.getJbviplist();
        if (!TextUtils.isEmpty(jbviplist)) {
            // The target list type comes from OrderEleBgVipPriceType; the parsed result replaces
            // vipList even when null or empty, and only a non-empty list reaches the adapter,
            // otherwise a toast shows a string resource.
            List list = (List) new Gson().fromJson(jbviplist, new OrderEleBgVipPriceType(orderEleBgActivity).getType());
            orderEleBgActivity.vipList = list;
            if (list != null && list.size() > 0) {
                orderEleBgActivity.vipAdapter.setNewData(orderEleBgActivity.vipList);
            } else {
                ToastUtils.show(orderEleBgActivity, orderEleBgActivity.getResources().getString(2131690083));
            }
        }
    }
}
