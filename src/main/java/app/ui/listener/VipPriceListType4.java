/*
 * Captures the generic type ArrayList<VipPriceBean> for Gson parsing. The constructor's activity
 * argument is not used.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import java.util.ArrayList;

public class VipPriceListType4 extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListType4(OrderEleDetailsActivity activity) {
    }
}
