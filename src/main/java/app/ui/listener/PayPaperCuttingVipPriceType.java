/*
 * Gson type token for ArrayList<VipPriceBean>. The activity argument is ignored; only the generic
 * supertype is read by getType().
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import java.util.ArrayList;

//会员价
public class PayPaperCuttingVipPriceType extends TypeToken<ArrayList<VipPriceBean>> {
    public PayPaperCuttingVipPriceType(PayPaperCuttingActivity activity) {
        super();
    }
}
