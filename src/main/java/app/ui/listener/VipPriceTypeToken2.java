/*
 * Gson TypeToken that captures ArrayList<VipPriceBean>, so a JSON array can be parsed into that
 * generic list type.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import java.util.ArrayList;

public class VipPriceTypeToken2 extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceTypeToken2(PayEleActivity activity) {
    }
}
