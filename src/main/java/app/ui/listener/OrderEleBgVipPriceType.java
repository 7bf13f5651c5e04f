/*
 * Gson type token for ArrayList<VipPriceBean>. The activity argument is ignored; only the generic
 * supertype matters to getType().
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.ArrayList;

//会员价格
public class OrderEleBgVipPriceType extends TypeToken<ArrayList<VipPriceBean>> {
    public OrderEleBgVipPriceType(OrderEleBgActivity activity) {
        super();
    }
}
