/*
 * Parses the VIP price list, carried as a JSON string in jbviplist, into the cutting pay
 * activity's vipPriceList. It shows the list through vipAdapter, or shows an error toast when the
 * parsed list is null or empty.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import app.util.ToastUtils;

import java.util.List;
import java.util.Objects;

//会员规格
public final class PayEleCuttingVipObserver implements androidx.lifecycle.Observer {
    public final PayEleCuttingActivity activity;

    @Override
    public final void onChanged(Object o) {
        PayEleCuttingActivity payEleCuttingActivity = this.activity;
        VipPricesResponse vipPricesResponse = (VipPricesResponse) o;
        Objects.requireNonNull(payEleCuttingActivity);
        String jbviplist = vipPricesResponse.getJbviplist();
        // A null or empty string leaves vipPriceList and the adapter untouched and shows no toast.
        if (!TextUtils.isEmpty(jbviplist)) {
            // The token's generic type makes Gson build VipPriceBean elements rather than generic
            // maps.
            List<VipPriceBean> vipPriceList = (List) new Gson().fromJson(jbviplist, new PayEleCuttingVipPriceToken(payEleCuttingActivity).getType());
            // vipPriceList is replaced before the check, so an empty parse also clears the
            // previous list.
            payEleCuttingActivity.vipPriceList = vipPriceList;
            if (vipPriceList == null || vipPriceList.size() <= 0) {
                ToastUtils.showErrorToast(payEleCuttingActivity, payEleCuttingActivity.getResources().getString(R.string.txt_vip_empty_vip_pricing_yet));
            } else {
                payEleCuttingActivity.vipAdapter.setNewData(payEleCuttingActivity.vipPriceList);
            }
        }
    }

    public PayEleCuttingVipObserver(PayEleCuttingActivity payEleCuttingActivity) {
        this.activity = payEleCuttingActivity;
    }
}
