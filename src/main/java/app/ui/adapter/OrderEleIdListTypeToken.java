/*
 * Captures ArrayList<Integer> as a runtime type so Gson can read a JSON array of numbers into a
 * typed list.
 */
package app.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.view.adapter.OrderEleAdapter;

import java.util.ArrayList;

public class OrderEleIdListTypeToken extends TypeToken<ArrayList<Integer>> {
    public OrderEleIdListTypeToken(OrderEleAdapter adapter) {
    }
}
