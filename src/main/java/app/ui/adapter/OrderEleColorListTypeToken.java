/*
 * Captures ArrayList<BackgroundColorBean> as a runtime type so Gson can parse a JSON array
 * straight into a list of BackgroundColorBean objects.
 */
package app.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.OrderEleAdapter;

import java.util.ArrayList;

public class OrderEleColorListTypeToken extends TypeToken<ArrayList<BackgroundColorBean>> {
    public OrderEleColorListTypeToken(OrderEleAdapter adapter) {
    }
}
