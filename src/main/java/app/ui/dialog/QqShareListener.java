/*
 * Click handler for sharing to QQ from ExportDialog. It closes the dialog, then, when an export
 * listener is set, searches the installed packages for the QQ package name. If QQ is missing, it
 * shows a toast on the export activity. If QQ is present, it sets the export type to "3" and
 * starts the export.
 */
package app.ui.dialog;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.ExportCallback;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.List;

public final class QqShareListener implements View.OnClickListener {
    public final ExportDialog dialog;

    public QqShareListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExportDialog dialog = this.dialog;
        // Dismissal comes first, so the dialog closes whether or not QQ is found or a listener is
        // set.
        dialog.dismiss();
        if (dialog.exportListener != null) {
            // exportListener must be an ExportCallback, otherwise this cast throws
            // ClassCastException.
            ExportCallback callback = (ExportCallback) dialog.exportListener;
            // 遍历已安装应用，判断是否安装了QQ
            PackageManager packageManager = callback.activity.context.getPackageManager();
            boolean installed = false;
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            // A null package list is treated the same as one without QQ, so the not-installed
            // toast is shown.
            if (installedPackages != null) {
                for (int index = 0; index < installedPackages.size(); index++) {
                    // The match is an exact comparison of package names, and the loop stops at the
                    // first hit.
                    if (installedPackages.get(index).packageName.equals("com.tencent.mobileqq")) {
                        installed = true;
                        break;
                    }
                }
            }
            if (!installed) {
                AppCompatActivity activity = callback.activity;
                ToastUtils.show(activity, activity.getResources().getString(R.string.qq_not_installed));
            } else {
                ExportActivity activity = callback.activity;
                // lastType must be set before exportPhoto() is called, because the export reads it from
                // the activity.
                activity.lastType = "3";
                activity.exportPhoto();
            }
        }
    }
}
