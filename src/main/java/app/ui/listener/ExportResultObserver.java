/*
 * Routes an export result to the next step of ExportActivity's image pipeline. It writes
 * previewUrl, listUrlCopy and defaultFlag on the activity, and later emissions and the activity's
 * own methods read these fields. It then calls exactly one of requestCutout, loadSourceBitmap or
 * submitLocalBeauty, or none of them. loadSourceBitmap receives true only on paths where
 * exportType is "3".
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.model.MakeResultBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import androidx.lifecycle.Observer;

public final class ExportResultObserver implements Observer {
    public final ExportActivity activity;

    public ExportResultObserver(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        MakeResultBean result = (MakeResultBean) object;
        // A null result is ignored entirely.
        if (result != null) {
            // When resultPending is set, the file name becomes the preview. For type "3", a
            // non-empty listUrlCopy saved by an earlier emission selects the cutout request
            // instead of a bitmap load.
            if (activity.resultPending) {
                activity.previewUrl = result.getFile_name();
                if ("3".equals(activity.exportType)) {
                    if (!TextUtils.isEmpty(activity.listUrlCopy)) {
                        activity.requestCutout(true);
                    } else {
                        activity.loadSourceBitmap(activity.previewUrl, true);
                    }
                } else {
                    activity.loadSourceBitmap(activity.previewUrl, false);
                }
            } else {
                // The big picture URL and the file-name list are stored first. The list is what
                // the pending branch checks on a later emission.
                activity.previewUrl = result.getBig_pic_url();
                activity.listUrlCopy = result.getFile_name_list();
                int code = result.getCode();
                // Any code other than 200 or 201 leaves defaultFlag unchanged and calls nothing,
                // although the two URLs above are already stored.
                if (code == 200) {
                    activity.defaultFlag = 1;
                    if (!TextUtils.isEmpty(activity.previewUrl)) {
                        if ("3".equals(activity.exportType)) {
                            activity.requestCutout(true);
                        } else {
                            activity.loadSourceBitmap(activity.previewUrl, false);
                        }
                    } else {
                        // When there is no preview URL, the activity falls back to
                        // submitLocalBeauty.
                        activity.submitLocalBeauty();
                    }
                } else if (code == 201) {
                    // Unlike code 200, code 201 never requests a cutout. For type "3" it loads the
                    // bitmap with true instead.
                    activity.defaultFlag = 0;
                    if (!TextUtils.isEmpty(activity.previewUrl)) {
                        if ("3".equals(activity.exportType)) {
                            activity.loadSourceBitmap(activity.previewUrl, true);
                        } else {
                            activity.loadSourceBitmap(activity.previewUrl, false);
                        }
                    } else {
                        activity.submitLocalBeauty();
                    }
                }
            }
        }
    }
}
