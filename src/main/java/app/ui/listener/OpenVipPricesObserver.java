/*
 * LiveData observer that fills the VIP purchase screen's price list from the JSON string in a
 * prices response. The string is parsed with Gson through a type token. The first entry is then
 * preselected, its time and VIP type are copied to the activity, and the adapter receives the new
 * list.
 */
package app.ui.listener;

import android.text.TextUtils;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

import java.util.List;

import app.util.ToastUtils;

public final class OpenVipPricesObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipPricesObserver(final OpenVipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final OpenVipActivity activity = this.activity;
        String fromJson = ((VipPricesResponse) obj).getJbviplist();
        // An empty string leaves the current list and shows no toast. A string that parses to null
        // or to an empty list is still assigned to priceList, and an error toast is shown instead.
        if (!TextUtils.isEmpty(fromJson)) {
            activity.priceList = (List<VipPriceBean>) new Gson().fromJson(fromJson, new OpenVipPriceToken(activity).getType());
            if (activity.priceList != null && activity.priceList.size() > 0) {
                VipPriceBean bean = activity.priceList.get(0);
                bean.setSelect(true);
                activity.vipTime = bean.getTime();
                activity.vipType = bean.getViptype();
                Double.parseDouble(bean.getRmb());
                activity.vipAdapter.setNewData(activity.priceList);
                return;
            }
            ToastUtils.showErrorToast(activity, activity.getResources().getString(2131690083));
        }
    }
}
