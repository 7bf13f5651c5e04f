/*
 * Closes the loading dialog once the stream delivers its Boolean, then shows a retry-payment
 * confirm dialog. The dialog uses the alert, alert_err_2 and re_pay strings, and its bottom
 * buttons go to PayEleBgCallback.
 */
package app.ui.listener;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;
import io.reactivex.functions.Consumer;

/**   
 * @功能说明：   关闭加载框并弹出重新支付提示框
 */
public final class PayEleBgSubscriber implements Consumer {
  public final PayEleBgActivity activity;

  public PayEleBgSubscriber(PayEleBgActivity activity) {
    this.activity = activity;
  }

  @Override public final void accept(Object result) {
    PayEleBgActivity activity = this.activity;
    Boolean aBoolean = (Boolean) result;
    LoadingDialogUtils.dismissLoading();
    ConfirmDialog dialog = new ConfirmDialog(activity.context);
    dialog.titleText = activity.getResources().getString(R.string.alert);
    dialog.contentText = activity.getResources().getString(R.string.alert_err_2);
    dialog.confirmText = activity.getResources().getString(R.string.re_pay);
    // Because the dialog is not cancelable, back presses and outside taps leave it open.
    dialog.setCancelable(false);
    dialog.setOnClickBottomListener(new PayEleBgCallback(activity));
    dialog.show();
  }
}
