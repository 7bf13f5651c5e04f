/*
 * When an album response arrives on the paper payment screen, shows a confirm dialog with the
 * alert, alert_err_2 and re_pay strings, whose bottom buttons go to PaperPayCallback. It then
 * records the source and quality analytics labels.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.ui.dialog.ConfirmDialog;
import app.util.AnalyticsUtils;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

/**   
 * @功能说明：  证件照打印获取图册回调
 */
public final class PayPaperAlbumObserver implements Observer {
  public final PayPaperActivity activity;

  public PayPaperAlbumObserver(PayPaperActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    PayPaperActivity activity = this.activity;
    AlbumResponse albumResponse = (AlbumResponse) response;
    ConfirmDialog confirmDialog = new ConfirmDialog(activity.context);
    confirmDialog.titleText = activity.getResources().getString(R.string.alert);
    confirmDialog.contentText = activity.getResources().getString(R.string.alert_err_2);
    confirmDialog.confirmText = activity.getResources().getString(R.string.re_pay);
    // PaperPayCallback receives this activity so its button handling can act on the payment
    // screen.
    confirmDialog.setOnClickBottomListener(new PaperPayCallback(activity));
    confirmDialog.show();

    // 统计来源与清晰度
    AnalyticsUtils.trackSource("相册");
    // Both analytics calls use fixed labels and run after the dialog is shown, whatever the album
    // response contains.
    AnalyticsUtils.trackQuality("高清");
  }
}
