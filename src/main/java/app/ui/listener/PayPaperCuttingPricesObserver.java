/*
 * Parses a VIP prices response's jbviplist JSON through Gson and a type token, then stores the
 * result as vipPriceList. A non-empty list is shown in vipAdapter, while a null or empty one
 * produces a string-resource toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import java.util.List;

public final class PayPaperCuttingPricesObserver implements Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingPricesObserver(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        VipPricesResponse response = (VipPricesResponse) value;
        String jbviplist = response.getJbviplist();
        // An empty or null jbviplist leaves vipPriceList and the adapter untouched.
        if (!TextUtils.isEmpty(jbviplist)) {
            List list = new Gson().fromJson(jbviplist, new PayPaperCuttingPriceListType(activity).getType());
            activity.vipPriceList = list;
            if (list != null && list.size() > 0) {
                activity.vipAdapter.setNewData(activity.vipPriceList);
            } else {
                ToastUtils.show(activity, activity.getResources().getString(2131690083));
            }
        }
    }
}
