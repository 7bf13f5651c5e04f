/*
 * Runs after the export images are saved and routes on the activity's flags. With isExport "0" it
 * passes the typeset and transparent paths to uploadImages. Otherwise it hides the loading dialog
 * and, depending on lastType, shows the export dialog or shares uploadUrls.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;

import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;
import app.util2.BackgroundColorRepository;
import io.reactivex.functions.Consumer;

public final class ExportShareConsumer implements Consumer {
    public final ExportActivity activity;

    public ExportShareConsumer(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    // Either uploads the saved images or shares them to the chosen target
    @Override
    public final void accept(Object obj) {
        if ("0".equals(this.activity.isExport)) {
            ArrayList<String> suffixs = new ArrayList<>();
            suffixs.add(this.activity.typesettingPath);
            suffixs.add(this.activity.copySuffix);
            // The early return means the upload path keeps the loading dialog and records no
            // analytics here.
            this.activity.uploadImages(suffixs, this.activity.colorName, true);
            return;
        }
        LoadingDialogUtils.hideLoadingDialog();
        if ("1".equals(this.activity.lastType)) {
            this.activity.showExportDialog();
            AnalyticsUtils.trackShare("相册");
        } else if ("2".equals(this.activity.lastType)) {
            this.activity.uriList = BackgroundColorRepository.shareImages(this.activity, this.activity.uploadUrls, 0, 500);
            AnalyticsUtils.trackShare("微信");
        } else if ("3".equals(this.activity.lastType)) {
            this.activity.uriList = BackgroundColorRepository.shareImages(this.activity, this.activity.uploadUrls, 2, 600);
            AnalyticsUtils.trackShare("QQ");
        }
        // Recorded on every non-upload path, including a lastType that matches none of the three
        // branches.
        AnalyticsUtils.trackEvent("排版");
    }
}
