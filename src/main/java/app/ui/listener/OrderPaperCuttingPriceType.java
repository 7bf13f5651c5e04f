/*
 * Gson type token for ArrayList<VipPriceBean>, the shape of the JSON text held in
 * VipPricesResponse.jbviplist.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import java.util.ArrayList;

public class OrderPaperCuttingPriceType
        extends TypeToken<ArrayList<VipPriceBean>> {
    public OrderPaperCuttingPriceType(OrderPaperCuttingActivity activity) {
        // The TypeToken constructor reads the list type from this subclass's declaration.
        super();
    }
}
