/*
 * Gson type token for ArrayList<VipPriceBean>, used to keep the generic element type for
 * deserialization; the activity parameter is ignored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import java.util.ArrayList;

/**
 * * 获取VIP价格集合
 */

public class VipPriceListType5 extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListType5(OrderEleDetailsActivity activity) {

    }
}
