/*
 * Observes the background-change request on the electronic order screen and dismisses the loading
 * dialog once a Boolean result is posted, whatever its value.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;
import androidx.lifecycle.Observer;

/**   
 * @功能说明：  证件照换背景网络请求换图回调
 */
public final class OrderEleBgObserver implements Observer {
  public final OrderEleBgActivity activity;

  public OrderEleBgObserver(OrderEleBgActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    OrderEleBgActivity activity = this.activity;
    Boolean aBoolean = (Boolean) response;
    LoadingDialogUtils.dismissLoading();
  }
}
