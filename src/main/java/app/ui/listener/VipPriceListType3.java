/*
 * Gson type token for an ArrayList of VipPriceBean; getType on an instance gives fromJson the full
 * generic list type.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import java.util.ArrayList;

public class VipPriceListType3 extends TypeToken<ArrayList<VipPriceBean>> {

    public VipPriceListType3(PayEleSizeActivity activity) {
        super();
    }
}
