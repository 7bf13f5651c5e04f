/*
 * Takes the spec details for the paper cutting payment screen and stores them. It parses the
 * express options from their JSON field into the activity, marks the option with id 1 as selected,
 * hands the list to the adapter and then recomputes the price.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PayPaperCuttingSpecObserver implements Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingSpecObserver(PayPaperCuttingActivity payPaperCuttingActivity) {
        this.activity = payPaperCuttingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayPaperCuttingActivity activity = this.activity;
        SpecDetailsResponse response = (SpecDetailsResponse) obj;
        // A null response is ignored entirely, so the price is not refreshed either.
        if (response != null) {
            activity.specDetails = response;
            String express = response.getExpress();
            if (!TextUtils.isEmpty(express)) {
                // The token's type tells Gson which list type to build from the express JSON.
                List<ExpressBean> list = new Gson().fromJson(express, new ExpressTypeToken(activity).getType());
                activity.expressList = list;
                if (list != null && list.size() > 0) {
                    // 默认选中编号为 1 的快递
                    for (ExpressBean bean : activity.expressList) {
                        // Every entry with id 1 is marked. If several match, the last one ends up
                        // in expressBean and remark; if none match, the activity's earlier
                        // selection is left as it was.
                        if ("1".equals(bean.getExid())) {
                            bean.setSelected(true);
                            activity.expressBean = bean;
                            activity.remark = bean.getExid();
                        }
                    }
                    activity.expressAdapter.setNewData(activity.expressList);
                }
            }
            // refreshPrice runs whether or not the express field was present.
            activity.refreshPrice();
        }
    }
}
