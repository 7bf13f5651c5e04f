/*
 * Captures the generic type ArrayList<Integer> for Gson; the constructor ignores its activity
 * argument.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.ArrayList;

public class OrderEleBgVipTypeToken extends TypeToken<ArrayList<Integer>> {
    public OrderEleBgVipTypeToken(OrderEleBgActivity orderEleBgActivity) {
    }
}
