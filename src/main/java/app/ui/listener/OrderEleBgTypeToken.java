/*
 * Gson type token that captures ArrayList<BackgroundColorBean>, so a JSON list can be parsed into
 * that generic type; the activity argument is not stored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.ArrayList;

public class OrderEleBgTypeToken extends TypeToken<ArrayList<BackgroundColorBean>> {
    public OrderEleBgTypeToken(OrderEleBgActivity orderEleBgActivity) {
    }
}
