/*
 * Shows the message from each ErrorBean posted for the electronic size order screen as an error
 * toast. Nothing else on the activity changes.
 */
package app.ui.listener;

import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;
import androidx.lifecycle.Observer;

/**   
 * @功能说明：   证件照订单错误回调
 */
public final class OrderEleSizeErrorObserver implements Observer {
  public final OrderEleSizeActivity activity;

  public OrderEleSizeErrorObserver(OrderEleSizeActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    OrderEleSizeActivity activity = this.activity;
    ErrorBean errorBean = (ErrorBean) response;
    ToastUtils.showErrorToast(activity,errorBean.getErrorMsg());
  }
}
