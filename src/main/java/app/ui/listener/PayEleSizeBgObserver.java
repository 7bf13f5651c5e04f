/*
 * When a Boolean result is posted, asks the media scanner to index the file at tradeNo if it
 * exists. It then shows a non-cancelable retry-payment dialog, whose bottom buttons are handled by
 * PayEleSizeCallback.
 */
package app.ui.listener;

import app.ui.dialog.ConfirmDialog;
import app.util.FileUtils;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;
import androidx.lifecycle.Observer;

/**   
 * @功能说明： 刷新图库后弹出重新支付提示框
 */
public final class PayEleSizeBgObserver implements Observer {
  public final PayEleSizeActivity activity;

  public PayEleSizeBgObserver(PayEleSizeActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    PayEleSizeActivity activity = this.activity;
    Boolean bgFile = (Boolean) response;
    // tradeNo is used here as a file path, and the gallery scan only runs when a file exists
    // there.
    boolean exists = FileUtils.fileExists(activity.tradeNo);
    if (exists){
      FileUtils.scanMediaFile(activity.context,activity.tradeNo);
    }
    ConfirmDialog dialog = new ConfirmDialog(activity.context);
    dialog.titleText = activity.getResources().getString(R.string.alert);
    dialog.contentText = activity.getResources().getString(R.string.alert_err_2);
    dialog.confirmText = activity.getResources().getString(R.string.re_pay);
    dialog.setCancelable(false);
    dialog.setOnClickBottomListener(new PayEleSizeCallback(activity));
    dialog.show();
  }
}
