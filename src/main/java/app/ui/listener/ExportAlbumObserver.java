/*
 * After an export, routes the result by the activity's lastType: "1" opens the export dialog,
 * while "2" and "3" share uploadUrls to another app with different arguments and store the
 * returned URIs in uriList. Each of these branches records its own share-channel label. Any other
 * lastType shares nothing, but export quality is still recorded from exportType.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import app.util2.BackgroundColorRepository;
import androidx.lifecycle.Observer;

import app.util.AnalyticsUtils;

public final class ExportAlbumObserver implements Observer {
    public final ExportActivity activity;

    @Override
    public final void onChanged(Object o) {
                if ("1".equals(this.activity.lastType)) {
            this.activity.showExportDialog();
            AnalyticsUtils.trackShareChannel("相册");
        } else if ("2".equals(this.activity.lastType)) {
            this.activity.uriList = BackgroundColorRepository.shareImagesToApp(this.activity, this.activity.uploadUrls, 0, 500);
            AnalyticsUtils.trackShareChannel("微信");
        } else if ("3".equals(this.activity.lastType)) {
            this.activity.uriList = BackgroundColorRepository.shareImagesToApp(this.activity, this.activity.uploadUrls, 2, 600);
            AnalyticsUtils.trackShareChannel("QQ");
        }
        // Only "1" and "2" have their own labels; every other exportType, including null, is
        // recorded under the third label.
        if ("1".equals(this.activity.exportType)) {
            AnalyticsUtils.trackExportQuality("标准");
        } else if ("2".equals(this.activity.exportType)) {
            AnalyticsUtils.trackExportQuality("高清");
        } else {
            AnalyticsUtils.trackExportQuality("排版");
        }
    }

    public ExportAlbumObserver(ExportActivity activity) {
        this.activity = activity;
    }
}
