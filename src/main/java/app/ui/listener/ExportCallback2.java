/*
 * Reacts to the end of an export step. In batch mode it passes typesettingPath and copySuffix to
 * uploadImages with the colour name. Otherwise it closes the loading dialog and acts on lastType:
 * "1" shows the export dialog, while "2" and "3" share uploadUrls through shareImagesToApp. Each
 * of these three also logs an event, and every non-batch path logs the stage.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import app.util2.BackgroundColorRepository;
import io.reactivex.functions.Consumer;

import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ExportCallback2 implements Consumer {
    public final ExportActivity activity;
    public final boolean isBatch;

    @Override
    public final void accept(Object obj) {
        ExportActivity exportActivity = this.activity;
        boolean isBatch = this.isBatch;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(exportActivity);
        // Batch mode returns early, so the loading dialog stays open and nothing is tracked here.
        if (isBatch) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(exportActivity.typesettingPath);
            arrayList.add(exportActivity.copySuffix);
            exportActivity.uploadImages(arrayList, exportActivity.colorName, true);
            return;
        }
        LoadingDialogUtils.dismiss();
        // The literal is compared first, so a null lastType matches no branch and only the stage
        // event is logged.
        if ("1".equals(exportActivity.lastType)) {
            exportActivity.showExportDialog();
            AnalyticsUtils.trackEvent("相册");
        } else if ("2".equals(exportActivity.lastType)) {
            // The share result replaces uriList.
            exportActivity.uriList = BackgroundColorRepository.shareImagesToApp(exportActivity, exportActivity.uploadUrls, 0, 500);
            AnalyticsUtils.trackEvent("微信");
        } else if ("3".equals(exportActivity.lastType)) {
            exportActivity.uriList = BackgroundColorRepository.shareImagesToApp(exportActivity, exportActivity.uploadUrls, 2, 600);
            AnalyticsUtils.trackEvent("QQ");
        }
        AnalyticsUtils.trackStage("排版");
    }

    public ExportCallback2(ExportActivity exportActivity, boolean isBatch) {
        this.activity = exportActivity;
        this.isBatch = isBatch;
    }
}
