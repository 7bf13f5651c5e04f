/*
 * Gson type token for ArrayList<VipPriceBean>, so JSON can be parsed into a typed list; the
 * activity argument is not kept.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

import java.util.ArrayList;

public class OpenVipPriceTypeToken extends TypeToken<ArrayList<VipPriceBean>> {

    public OpenVipPriceTypeToken(OpenVipActivity activity) {
    }
}
