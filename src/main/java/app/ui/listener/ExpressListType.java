/*
 * Gson type token for an ArrayList of ExpressBean; getType on an instance gives fromJson the full
 * generic list type.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.ArrayList;

public class ExpressListType extends TypeToken<ArrayList<ExpressBean>> {

    public ExpressListType(PayPaperActivity activity) {
        super();
    }
}
