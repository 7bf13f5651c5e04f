/*
 * Gson type token for ArrayList<Integer>; the activity argument is accepted but not stored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import java.util.ArrayList;

//尺寸集合类型
public class OrderEleSizeType extends TypeToken<ArrayList<Integer>> {
    public OrderEleSizeType(OrderEleSizeActivity activity) {

    }
}
