/*
 * Gson type token that captures ArrayList<VipPriceBean> for deserializing a price list; the
 * constructor's activity argument is accepted but not stored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.ArrayList;

public class OrderEleBgVipPriceToken extends TypeToken<ArrayList<VipPriceBean>> {
    public OrderEleBgVipPriceToken(OrderEleBgActivity orderEleBgActivity) {
    }
}
