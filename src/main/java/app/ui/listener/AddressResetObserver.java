/*
 * Handles the result of an address reset. It shows the R.string.error_reset toast, clears the
 * activity's address list and reloads it, then moves the activity from mode 1 back to mode 0.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;

/**   
 * @功能说明：   地址重置回调
 */
public final class AddressResetObserver implements Observer {
  public final AddressActivity activity;

  public AddressResetObserver(AddressActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    AddressActivity activity = this.activity;
    Boolean aBoolean = (Boolean) response;
    ToastUtils.showErrorToast(activity,activity.getResources().getString(R.string.error_reset));
    // The list is cleared before loadAddresses(false) so that reloaded entries do not pile onto
    // the old ones.
    activity.addresses.clear();
    activity.loadAddresses(false);
    if (activity.mode == 1){// 模式为1时切换到模式0
      activity.setMode(0);
    }
  }
}
