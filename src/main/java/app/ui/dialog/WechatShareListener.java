/*
 * Click handler for sharing to WeChat from ExportDialog. It closes the dialog and, when an export
 * listener is set, checks through the WeChat SDK whether WeChat is installed. If it is missing, a
 * toast is shown on the export activity. Otherwise the export type is set to "2" and the export
 * starts.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import app.ui.listener.ExportCallback;
import app.util.ToastUtils;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

public final class WechatShareListener implements View.OnClickListener {
    public final ExportDialog dialog;

    public WechatShareListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExportDialog dialog = this.dialog;
        // Dismissal comes first, so the dialog closes whatever the outcome.
        dialog.dismiss();
        if (dialog.exportListener != null) {
            // exportListener must be an ExportCallback, otherwise this cast throws
            // ClassCastException.
            ExportCallback callback = (ExportCallback) dialog.exportListener;
            // 未安装微信时提示
            if (!WXAPIFactory.createWXAPI(callback.activity.context, AppConfig.wechatAppId).isWXAppInstalled()) {
                AppCompatActivity activity = callback.activity;
                ToastUtils.show(activity, activity.getResources().getString(R.string.wechat_not_installed));
            } else {
                ExportActivity activity = callback.activity;
                // lastType must be set before exportPhoto() is called, because the export reads it from
                // the activity.
                activity.lastType = "2";
                activity.exportPhoto();
            }
        }
    }
}
