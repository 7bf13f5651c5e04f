/*
 * Gson type token capturing the generic type ArrayList<VipPriceBean> so a price list can be
 * deserialized; the activity passed to the constructor is ignored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import java.util.ArrayList;

public class OrderEleCuttingVipPriceToken extends TypeToken<ArrayList<VipPriceBean>> {
    public OrderEleCuttingVipPriceToken(OrderEleCuttingActivity orderEleCuttingActivity) {
    }
}
