/*
 * Observes the account log-off request and dismisses the loading dialog once it reports back,
 * whatever Boolean it carries.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.LogOffActivity;
import androidx.lifecycle.Observer;

/**   
 * @功能说明：  注销账户回调
 */
public final class LogOffObserver implements Observer {
  public final LogOffActivity activity;

  public LogOffObserver(LogOffActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    LogOffActivity activity = this.activity;
    Boolean aBoolean = (Boolean) response;
    LoadingDialogUtils.dismissLoading();
  }
}
