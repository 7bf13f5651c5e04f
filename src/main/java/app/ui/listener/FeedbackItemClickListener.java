/*
 * Handles taps on the feedback image grid. Only a tap on the grid's last child starts image
 * selection, and at most three images can be attached in total. Before the picker opens, storage
 * permission is checked. Missing permission leads either to an explanation dialog or to a fresh
 * permission request, depending on a stored flag.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;
import com.zhihu.matisse.ui.MatisseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

import app.util.CommonUtils;
import app.util.PrefsUtils;

public final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedbackActivity activity;

    public FeedbackItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        FeedbackActivity feedbackActivity = activity;
        // Taps on any other position are ignored. getChildCount counts the grid's current child
        // views, so the last one is the trailing cell.
        if (position == parent.getChildCount() - 1) {
            // With three images already chosen, the tap does nothing.
            if (feedbackActivity.selectedImages.size() == 3) {
                return;
            }
            if (!CommonUtils.hasStoragePermission(feedbackActivity.context)) {
                // A true "refuse_storage" preference shows the authorization tip dialog instead of
                // asking the system again. Otherwise permissions are requested. Either way the
                // picker does not open on this tap.
                boolean refuseStorage = PrefsUtils.getBooleanPref(feedbackActivity.context, "refuse_storage", false);
                if (refuseStorage) {
                    feedbackActivity.showAuthorizationDialog(feedbackActivity.getResources().getString(R.string.auth_storage_tip));
                    return;
                } else {
                    feedbackActivity.requestStoragePermissions();
                    return;
                }
            }
            // Only the free slots can be filled: with one image already selected, imageCount is 3
            // - 1 = 2.
            int imageCount = 3 - feedbackActivity.selectedImages.size();
            // JPEG/PNG only, up to the remaining free image slots. The result comes back under
            // request code 100.
            Matisse.from(feedbackActivity).choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false).spanCount(3).maxSelectable(imageCount).restrictOrientation(1).imageEngine(new GlideEngine()).thumbnailScale(0.85F).showSingleMediaType(true).showPreview(false).originalEnable(false).forResult(100);
        }
    }
}
