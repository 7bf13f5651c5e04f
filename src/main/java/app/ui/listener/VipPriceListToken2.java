/*
 * A Gson TypeToken subclass that captures the generic type ArrayList<VipPriceBean>, so Gson can
 * parse a JSON array into that list type.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import java.util.ArrayList;

public class VipPriceListToken2 extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListToken2(OrderEleCuttingActivity orderEleCuttingActivity) {
    }
}
