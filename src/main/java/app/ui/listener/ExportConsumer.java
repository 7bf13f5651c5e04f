/*
 * Finishes an export once a result is received. In upload mode it gathers local picture paths and
 * calls uploadImages. Otherwise it dismisses the loading dialog, opens the save dialog or shares
 * the upload URLs to another app, and records the save channel and quality in analytics. The
 * branch depends on the activity's isExport, lastType and exportType strings.
 */
package app.ui.listener;

import android.text.TextUtils;
import app.util2.BackgroundColorRepository;
import io.reactivex.functions.Consumer;

import app.util.AnalyticsUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;

// 执行导出保存的处理者
public final class ExportConsumer implements Consumer {
    public final ExportActivity activity;

    public ExportConsumer(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object it) {
        Boolean result = (Boolean) it;
        // isExport "0" uploads the saved pictures under colorName; any other value closes the
        // loading dialog and saves or shares by lastType.
        if ("0".equals(activity.isExport)) {
            ArrayList<String> list = new ArrayList<>();
            // List order and flag follow the result file: a non-empty, existing resultSuffix gives
            // source, result, copy and true. For example, an empty resultSuffix gives the two-item
            // list source, copy and false.
            if (!TextUtils.isEmpty(activity.resultSuffix) && FileUtils.fileExists(activity.resultSuffix)) {
                list.add(activity.sourceSuffix);
                list.add(activity.resultSuffix);
                list.add(activity.copySuffix);
                activity.uploadImages(list, activity.colorName, true);
            } else {
                list.add(activity.sourceSuffix);
                list.add(activity.copySuffix);
                activity.uploadImages(list, activity.colorName, false);
            }
        } else {
            LoadingDialogUtils.dismissLoading();
            // A lastType other than "1", "2" or "3" saves nothing here, but quality is still
            // tracked.
            if ("1".equals(activity.lastType)) {
                activity.showExportDialog();
                AnalyticsUtils.trackSaveChannel("\u76f8\u518c");
            } else if ("2".equals(activity.lastType)) {
                // The returned URIs replace the activity's uriList; the two share calls differ
                // only in their integer arguments.
                activity.uriList = BackgroundColorRepository.shareImagesToApp(activity, activity.uploadUrls, 0, 500);
                AnalyticsUtils.trackSaveChannel("\u5fae\u4fe1");
            } else if ("3".equals(activity.lastType)) {
                activity.uriList = BackgroundColorRepository.shareImagesToApp(activity, activity.uploadUrls, 2, 600);
                AnalyticsUtils.trackSaveChannel("QQ");
            }
            // Any exportType other than "1" is tracked under the second label.
            if ("1".equals(activity.exportType)) {
                AnalyticsUtils.trackSaveQuality("\u6807\u51c6");
            } else {
                AnalyticsUtils.trackSaveQuality("\u9ad8\u6e05");
            }
        }
    }
}
