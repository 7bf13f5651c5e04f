/*
 * Gson type token for an ArrayList of VipPriceBean; the constructor ignores the electronic-cutting
 * pay activity it receives.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import java.util.ArrayList;

public class PayEleCuttingVipPriceToken extends TypeToken<ArrayList<VipPriceBean>> {
    public PayEleCuttingVipPriceToken(PayEleCuttingActivity payEleCuttingActivity) {
    }
}
