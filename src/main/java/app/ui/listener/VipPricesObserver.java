/*
 * Parses the VIP price list delivered to OrderEleCuttingActivity and shows it. The jbviplist field
 * holds JSON that Gson reads into vipPriceList using the OrderEleCuttingVipPriceToken type.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class VipPricesObserver implements Observer {
    public final OrderEleCuttingActivity activity;

    public VipPricesObserver(OrderEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        VipPricesResponse response = (VipPricesResponse) object;
        String vipData = response.getJbviplist();
        // A null or empty jbviplist leaves the current list and adapter unchanged and shows no
        // toast.
        if (!TextUtils.isEmpty(vipData)) {
            activity.vipPriceList = new Gson().fromJson(vipData,
                    new OrderEleCuttingVipPriceToken(activity).getType());
            // A parse that yields null or an empty list still replaces vipPriceList, and it shows
            // the failure toast instead of updating the adapter.
            if (activity.vipPriceList != null && activity.vipPriceList.size() > 0) {
                activity.vipAdapter.setNewData(activity.vipPriceList);
            } else {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.pay_vip_price_failed));
            }
        }
    }
}
