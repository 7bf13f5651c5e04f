/*
 * LiveData observer that starts a picture save from the export screen. It sets the activity's
 * export flag, calls its start hook and shows a loading dialog with a resource message. It then
 * asks the process view model to save the picture, passing the activity's ids and URLs and a value
 * read from preferences.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;

public final class ExportDataObserver implements Observer {
    public final ExportActivity activity;

    public ExportDataObserver(final ExportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final ExportActivity activity = this.activity;
        // Set before onExportStart so that later exports already see the flag.
        activity.isExport = "1";
        activity.onExportStart();
        String date = activity.getResources().getString(2131689765);
        LoadingDialogUtils.show(activity, date);
        String format = PrefsUtils.getIsValidVip(activity.context);
        // Most text arguments are passed empty, and the emitted value itself is never read.
        activity.processViewModel.savePic(activity, activity.picId, "", "", "", activity.resUrl, "", activity.listUrl, activity.wmUrl, activity.specId, "", "", "", "", "", "1", "", format);
    }
}
