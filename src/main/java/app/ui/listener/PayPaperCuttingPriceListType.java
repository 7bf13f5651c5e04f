/*
 * Gson type token that lets a JSON array be read back as a typed list of VipPriceBean.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import java.util.ArrayList;

/**
 * The subclass keeps its generic argument, which Gson reads at run time.
 */
public class PayPaperCuttingPriceListType extends TypeToken<ArrayList<VipPriceBean>> {
    public PayPaperCuttingPriceListType(PayPaperCuttingActivity payPaperCuttingActivity) {
    }
}
