/*
 * Handles the make-check response for a paper order. A 200 code turns the result into a
 * MakeCheckBean and stores its print flag and file list on the activity, then either submits the
 * make result or requests local beautify. Any other code shows the server's error text.
 */
package app.ui.listener;

import app.util.JsonUtils;
import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckBean;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

/**
 * @功能说明：   证件照订单校验回调
 */
public final class OrderPaperMakeCheckObserver implements Observer {
  public final OrderPaperDetailsActivity activity;

  public OrderPaperMakeCheckObserver(OrderPaperDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    OrderPaperDetailsActivity activity = this.activity;
    MakeCheckResponse entity = (MakeCheckResponse) response;
      if (entity.getCode() == 200){
        // The result goes through a Gson round trip so JsonUtils can build a typed MakeCheckBean
        // from it.
        String json = new Gson().toJson(entity.getResult());
        MakeCheckBean bean = (MakeCheckBean) JsonUtils.fromJson(json,MakeCheckBean.class);
        if (bean != null){
          activity.quantity = bean.getIs_print();
          activity.picIds = bean.getFile_name();
          // firstPic is read from index 0, so picIds needs at least one entry. A quantity of 1
          // submits the make result with it, and any other value requests local beautify.
          activity.firstPic = activity.picIds.get(0);
          if (activity.quantity == 1){
            activity.submitMakeResult("1",activity.firstPic,false);
          } else {
            activity.requestLocalBeauty();
          }
        }
      } else {
        ToastUtils.showErrorToast(activity,entity.getError());
    }
  }
}
