/*
 * Gson type token that captures ArrayList of VIP price beans through its generic superclass, so
 * JSON arrays can be parsed into that list type.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import java.util.ArrayList;

public class VipPriceListType extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListType(final OrderEleSizeActivity activity) {
        super();
    }
}
