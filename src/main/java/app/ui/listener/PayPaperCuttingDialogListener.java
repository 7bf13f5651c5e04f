package app.ui.listener;

import app.ui.dialog.ConfirmDialog;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

/**   
 * @功能说明：  证件照裁剪返回弹窗事件
 */
public final class PayPaperCuttingDialogListener implements ConfirmDialog.ConfirmListener {
  public final PayPaperCuttingActivity activity;

  public PayPaperCuttingDialogListener(PayPaperCuttingActivity activity) {
    this.activity = activity;
  }

  /**
   * Confirming the saved-photo dialog goes on to the order list, as the electronic screen does.
   */
  @Override public final void onConfirm() {
    PayPaperCuttingActivity activity = this.activity;
    activity.goToOrderList();
  }
}
