/*
 * Gson type token for ArrayList<VipPriceBean>, so JSON price lists parse into typed beans; the
 * constructor keeps nothing.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import java.util.ArrayList;

public class PayEleBgVipListToken extends TypeToken<ArrayList<VipPriceBean>> {
    public PayEleBgVipListToken(PayEleBgActivity context) {

    }
}
