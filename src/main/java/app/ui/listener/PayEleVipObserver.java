/*
 * Parses the VIP price list, carried as a JSON string in jbviplist, into the pay activity's
 * vipPriceList. It shows the list through vipAdapter, or shows an error toast when the parsed list
 * is null or empty.
 */
package app.ui.listener;

import android.text.TextUtils;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.util.ToastUtils;

import java.util.List;
import java.util.Objects;

//会员规格
public final class PayEleVipObserver implements Observer {
    public final PayEleActivity activity;

    @Override
    public final void onChanged(Object o) {
        PayEleActivity payEleActivity = this.activity;
        VipPricesResponse vipPricesResponse = (VipPricesResponse) o;
        Objects.requireNonNull(payEleActivity);
        String jbviplist = vipPricesResponse.getJbviplist();
        // A null or empty string leaves the stored list and adapter as they were, without a toast.
        if (!TextUtils.isEmpty(jbviplist)) {
            // The token's generic type gives Gson VipPriceBean as the element type.
            List<VipPriceBean> vipPriceList = (List) new Gson().fromJson(jbviplist, new VipPriceTypeToken2(payEleActivity).getType());
            // The field is overwritten before the emptiness check, even with null.
            payEleActivity.vipPriceList = vipPriceList;
            if (vipPriceList == null || vipPriceList.size() <= 0) {
                ToastUtils.showErrorToast(payEleActivity, payEleActivity.getResources().getString(R.string.txt_vip_empty_vip_pricing_yet));
            } else {
                payEleActivity.vipAdapter.setNewData(payEleActivity.vipPriceList);
            }
        }
    }

    public PayEleVipObserver(PayEleActivity payEleActivity) {
        this.activity = payEleActivity;
    }
}
