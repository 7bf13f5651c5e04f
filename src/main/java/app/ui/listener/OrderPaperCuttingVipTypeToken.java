/*
 * Gson TypeToken subclass that captures ArrayList<VipPriceBean>, so getType() yields the full
 * generic type needed to deserialize a VIP price list.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import java.util.ArrayList;

public class OrderPaperCuttingVipTypeToken extends TypeToken<ArrayList<VipPriceBean>> {
    public OrderPaperCuttingVipTypeToken(OrderPaperCuttingActivity activity) {
    }
}
