/*
 * Captures the generic type ArrayList<VipPriceBean> for Gson; the PayEleBgActivity passed in is
 * not kept.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import java.util.ArrayList;

public class VipPriceListToken extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListToken(PayEleBgActivity context) {

    }
}
