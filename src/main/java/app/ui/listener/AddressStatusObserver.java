/*
 * Observes completion of an address request and closes the shared loading dialog, whatever Boolean
 * value is delivered.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;

/**   
 * @功能说明：  请求结束后关闭加载框
 */
public final class AddressStatusObserver implements Observer {
  public final AddressActivity activity;

  public AddressStatusObserver(AddressActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    AddressActivity activity = this.activity;
    Boolean aBoolean = (Boolean) response;
    LoadingDialogUtils.dismissLoading();
  }
}
