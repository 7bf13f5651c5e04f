/*
 * Gson type token for ArrayList<VipPriceBean>, used to parse JSON into a typed list; the activity
 * argument is not kept.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import java.util.ArrayList;

public class PayEleVipPriceTypeToken2 extends TypeToken<ArrayList<VipPriceBean>> {

    public PayEleVipPriceTypeToken2(PayEleSizeActivity activity) {
    }
}
