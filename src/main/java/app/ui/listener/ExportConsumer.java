package app.ui.listener;

import android.text.TextUtils;

import app.util.AnalyticsUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;

// 执行导出保存的处理者
public final class ExportConsumer implements d.a.q.b_2 {
    public final ExportActivity activity;

    public ExportConsumer(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object it) {
        Boolean result = (Boolean) it;
        // saveMode "0" saves picture files under saveName; any other mode closes the loading
        // dialog and saves or shares by saveChannel.
        if ("0".equals(activity.saveMode)) {
            ArrayList<String> list = new ArrayList<>();
            // The extra picture goes between first and last only when its path is set and the file
            // exists; the boolean passed to savePictures says whether it was included.
            if (!TextUtils.isEmpty(activity.extraPicPath) && FileUtils.fileExists(activity.extraPicPath)) {
                list.add(activity.firstPicPath);
                list.add(activity.extraPicPath);
                list.add(activity.lastPicPath);
                activity.savePictures(list, activity.saveName, true);
            } else {
                list.add(activity.firstPicPath);
                list.add(activity.lastPicPath);
                activity.savePictures(list, activity.saveName, false);
            }
        } else {
            LoadingDialogUtils.dismissLoading();
            // A saveChannel other than "1", "2" or "3" saves nothing here, but quality is still
            // tracked.
            if ("1".equals(activity.saveChannel)) {
                activity.saveToAlbum();
                AnalyticsUtils.trackSaveChannel("\u76f8\u518c");
            } else if ("2".equals(activity.saveChannel)) {
                activity.shareResult = b.u.r.Q(activity, activity.sharePicPath, 0, 500);
                AnalyticsUtils.trackSaveChannel("\u5fae\u4fe1");
            } else if ("3".equals(activity.saveChannel)) {
                activity.shareResult = b.u.r.Q(activity, activity.sharePicPath, 2, 600);
                AnalyticsUtils.trackSaveChannel("QQ");
            }
            // Any qualityType other than "1" is tracked under the second label.
            if ("1".equals(activity.qualityType)) {
                AnalyticsUtils.trackSaveQuality("\u6807\u51c6");
            } else {
                AnalyticsUtils.trackSaveQuality("\u9ad8\u6e05");
            }
        }
    }
}
