package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;
import androidx.lifecycle.Observer;

/**   
 * @功能说明：   请求结束后关闭加载框
 */
public final class PayEleBgObserver3 implements Observer {
  public final PayEleBgActivity activity;

  public PayEleBgObserver3(PayEleBgActivity activity) {
    this.activity = activity;
  }

  /**
   * Closes the loading dialog whenever a result arrives, whatever its Boolean value.
   */
  @Override public final void onChanged(Object response) {
    PayEleBgActivity activity = this.activity;
    Boolean aBoolean = (Boolean) response;
    LoadingDialogUtils.dismissLoading();
  }
}
