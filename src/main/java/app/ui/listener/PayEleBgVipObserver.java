/*
 * Fills the VIP price list from the jbviplist JSON string in each prices response, which Gson
 * parses into VipPriceBean items.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import java.util.List;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class PayEleBgVipObserver implements Observer {
    public final PayEleBgActivity activity;

    @Override
    public final void onChanged(Object object) {
        VipPricesResponse response = (VipPricesResponse) object;
        String jbviplist = response.getJbviplist();
        // An empty or null jbviplist leaves the current prices and adapter untouched and shows no
        // message.
        if (!TextUtils.isEmpty(jbviplist)) {
            List list = (List) new Gson().fromJson(jbviplist, new PayEleBgVipListToken(activity).getType());
            // vipPrices is replaced even when parsing gives null or an empty list; only a
            // non-empty list reaches the adapter, otherwise a fixed string is toasted.
            activity.vipPrices = list;
            if (list != null && list.size() > 0) {
                activity.vipAdapter.setNewData(activity.vipPrices);
            } else {
                ToastUtils.show(activity, activity.getResources().getString(2131690083));
            }
        }
    }

    public PayEleBgVipObserver(PayEleBgActivity activity) {
        this.activity = activity;
    }
}
