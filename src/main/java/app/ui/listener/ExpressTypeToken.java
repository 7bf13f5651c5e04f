/*
 * Gson type token for ArrayList<ExpressBean>; its getType() lets Gson parse a JSON array into a
 * typed list.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import java.util.ArrayList;

public class ExpressTypeToken extends TypeToken<ArrayList<ExpressBean>> {
    public ExpressTypeToken(PayPaperCuttingActivity payPaperCuttingActivity) {
    }
}
