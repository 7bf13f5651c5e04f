/*
 * Loads VIP price options into the activity's adapter. The response's jbviplist is a JSON string,
 * which is parsed with Gson into a list. A non-empty list replaces the adapter data. An empty or
 * null parse result shows the pay_vip_empty toast instead.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import java.lang.reflect.Type;
import java.util.List;

import app.util.ToastUtils;

public final class OrderEleSizeVipObserver implements Observer {
    public final OrderEleSizeActivity activity;

    public OrderEleSizeVipObserver(OrderEleSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderEleSizeActivity orderEleSizeActivity = activity;
        VipPricesResponse vipPricesResponse = (VipPricesResponse) o;
        String jbviplistStr = vipPricesResponse.getJbviplist();
        // An empty jbviplist changes nothing and shows no toast.
        if (!TextUtils.isEmpty(jbviplistStr)) {
            Gson gson = new Gson();
            // VipPriceListType supplies the list Type that Gson uses to parse the string.
            Type type = new VipPriceListType(orderEleSizeActivity).getType();
            List vipPriceList = gson.fromJson(jbviplistStr, type);
            // The field is assigned before the check, so an empty or null result also replaces any
            // earlier list.
            orderEleSizeActivity.vipPriceList = vipPriceList;
            if (vipPriceList != null && vipPriceList.size() > 0) {
                orderEleSizeActivity.vipAdapter.setNewData(orderEleSizeActivity.vipPriceList);
                // A usable list returns here, which skips the empty-list toast below.
                return;
            }
            ToastUtils.showErrorToast(orderEleSizeActivity, orderEleSizeActivity.getResources().getString(R.string.pay_vip_empty));
        }
    }
}
