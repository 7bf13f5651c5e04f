/*
 * Turns the jbviplist JSON string from the VIP price response into activity.priceList, using the
 * type from PayEleVipPriceTypeToken2. It then either loads the list into vipAdapter or shows an
 * error toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.util.ToastUtils;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;
import androidx.lifecycle.Observer;

/**   
 * @功能说明：  证件照尺寸VIP价格回调
 */
public final class PayEleSizeVipObserver implements Observer {
  public final PayEleSizeActivity activity;

  public PayEleSizeVipObserver(PayEleSizeActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    PayEleSizeActivity activity = this.activity;
    VipPricesResponse vipResponse = (VipPricesResponse) response;
    String jbViewList = vipResponse.getJbviplist();
    // A null or empty jbviplist skips everything and leaves priceList and the adapter unchanged.
    // Gson throws JsonSyntaxException on malformed JSON.
    if (!TextUtils.isEmpty(jbViewList)) {
      Gson gson = new Gson();
      activity.priceList = gson.fromJson(jbViewList, new PayEleVipPriceTypeToken2(activity).getType());

      // 价格列表为空时提示
      if (activity.priceList != null && activity.priceList.size() > 0){
        // Only a non-null, non-empty parsed list reaches the adapter. An empty or null one shows
        // vip_price_error instead.
        activity.vipAdapter.setNewData(activity.priceList);
      } else {
        ToastUtils.showErrorToast(activity,activity.getResources().getString(R.string.vip_price_error));
      }
    }
  }
}
