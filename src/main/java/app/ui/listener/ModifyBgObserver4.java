/*
 * Observes the background-change image request on the modify-background screen and closes the
 * loading dialog when it finishes, ignoring which Boolean arrives.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;
import androidx.lifecycle.Observer;

/**   
 * @功能说明：  证件照换背景网络请求换图回调
 */
public final class ModifyBgObserver4 implements Observer {
  public final ModifyBgActivity activity;

  public ModifyBgObserver4(ModifyBgActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    ModifyBgActivity activity = this.activity;
    Boolean aBoolean = (Boolean) response;
    LoadingDialogUtils.dismissLoading();
  }
}
