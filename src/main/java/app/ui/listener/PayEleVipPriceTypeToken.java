/*
 * A TypeToken subclass that captures ArrayList<VipPriceBean> as its type argument, so Gson can
 * deserialize a JSON array into that generic list.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import java.util.ArrayList;

public class PayEleVipPriceTypeToken extends TypeToken<ArrayList<VipPriceBean>> {
  public PayEleVipPriceTypeToken(PayEleActivity activity) {
    super();
  }
}
