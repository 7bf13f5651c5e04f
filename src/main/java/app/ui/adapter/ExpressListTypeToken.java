/*
 * Captures the generic type ArrayList<ExpressBean> in a subclass, so Gson can turn a JSON array
 * into a list of ExpressBean despite type erasure.
 */
package app.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.OrderPaperAdapter;

import java.util.ArrayList;

public class ExpressListTypeToken extends TypeToken<ArrayList<ExpressBean>> {
    public ExpressListTypeToken(OrderPaperAdapter adapter) {
    }
}
