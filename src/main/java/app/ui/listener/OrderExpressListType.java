/*
 * Gson TypeToken subclass that carries the generic type ArrayList<ExpressBean>, so a JSON array
 * can be parsed into that list.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import java.util.ArrayList;

public class OrderExpressListType extends TypeToken<ArrayList<ExpressBean>> {
    public OrderExpressListType(OrderPaperCuttingActivity activity) {
        super();
    }
}
