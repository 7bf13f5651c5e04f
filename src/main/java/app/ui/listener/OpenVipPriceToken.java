/*
 * Gson type token for an ArrayList of VipPriceBean, used to deserialize a generic price list; the
 * activity argument is ignored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

import java.util.ArrayList;

public class OpenVipPriceToken extends TypeToken<ArrayList<VipPriceBean>> {
    public OpenVipPriceToken(OpenVipActivity openVipActivity) {
    }
}
