/*
 * Runs after a save result arrives. It hands the activity's output file to the media scanner if
 * that file exists, then shows a confirmation dialog. The dialog's title, content and button text
 * come from string resources, and its button clicks go to OrderEleSizeDialogListener.INSTANCE.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.ui.dialog.ConfirmDialog;
import app.util.FileUtils;

public final class OrderEleSizeDialogObserver implements Observer {

    private final OrderEleSizeActivity activity;

    public @Override
    void onChanged(Object obj) {
        OrderEleSizeActivity sizeActivity = this.activity;
        Boolean saved = (Boolean) obj;

        // The posted Boolean is not read, so the scan check and the dialog follow any value.
        boolean isFileExist = FileUtils.fileExists(sizeActivity.outputPath);
        if (isFileExist) {
            FileUtils.scanMediaFile(sizeActivity.context, sizeActivity.outputPath);
        }

        // The three texts are set on the dialog fields before show() so they appear when it opens.
        ConfirmDialog dialog = new ConfirmDialog(sizeActivity.context);
        dialog.titleText = sizeActivity.getResources().getString(2131690043);
        dialog.contentText = sizeActivity.getResources().getString(2131690029);
        dialog.confirmText = sizeActivity.getResources().getString(2131690131);
        // 对话框按钮点击事件
        dialog.setOnClickBottomListener(OrderEleSizeDialogListener.INSTANCE);
        dialog.show();
    }

    public OrderEleSizeDialogObserver(OrderEleSizeActivity sizeActivity) {
        this.activity = sizeActivity;
    }
}
