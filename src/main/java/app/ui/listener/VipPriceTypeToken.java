/*
 * Gson type token, made as a subclass, that captures ArrayList of VipPriceBean so the generic type
 * is kept at runtime.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import java.util.ArrayList;

public class VipPriceTypeToken extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceTypeToken(OrderEleSizeActivity activity) {
    }
}
