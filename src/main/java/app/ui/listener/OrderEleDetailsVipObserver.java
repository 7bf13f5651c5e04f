/*
 * Parses the VIP price list, carried as a JSON string in jbviplist, into the details activity's
 * vipPrices. It shows the list through vipAdapter, or shows an error toast when the parsed list is
 * null or empty.
 */
package app.ui.listener;

import android.text.TextUtils;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import app.util.ToastUtils;

import java.util.List;
import java.util.Objects;

//会员价格数据
public final class OrderEleDetailsVipObserver implements Observer {
    public final OrderEleDetailsActivity activity;

    @Override
    public final void onChanged(Object o) {
        OrderEleDetailsActivity orderEleDetailsActivity = this.activity;
        VipPricesResponse vipPricesResponse = (VipPricesResponse) o;
        Objects.requireNonNull(orderEleDetailsActivity);
        String jbviplist = vipPricesResponse.getJbviplist();
        // A null or empty string leaves vipPrices and the adapter untouched and shows no toast.
        if (!TextUtils.isEmpty(jbviplist)) {
            // The token's type makes Gson build VipPriceBean elements rather than generic maps.
            List<VipPriceBean> vipPriceList = (List) new Gson().fromJson(jbviplist, new VipPriceListType4(orderEleDetailsActivity).getType());
            // vipPrices is replaced before the emptiness check, so a null or empty parse also
            // overwrites the previous list.
            orderEleDetailsActivity.vipPrices = vipPriceList;
            if (vipPriceList == null || vipPriceList.size() <= 0) {
                ToastUtils.showErrorToast(orderEleDetailsActivity, orderEleDetailsActivity.getResources().getString(R.string.txt_vip_empty_vip_pricing_yet));
            } else {
                // The adapter receives the same list object held in vipPrices.
                orderEleDetailsActivity.vipAdapter.setNewData(orderEleDetailsActivity.vipPrices);
            }
        }
    }

    public OrderEleDetailsVipObserver(OrderEleDetailsActivity orderEleDetailsActivity) {
        this.activity = orderEleDetailsActivity;
    }
}
