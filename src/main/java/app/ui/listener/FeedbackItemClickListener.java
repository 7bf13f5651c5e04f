package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

import app.util.CommonUtils;
import app.util.PrefsUtils;

/**
 * Opens the image picker for feedback attachments when the last grid cell is tapped. At most three
 * images can be attached.
 */
public final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedbackActivity activity;

    public FeedbackItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        FeedbackActivity feedbackActivity = activity;
        // Only the last child is the "add image" cell. Taps on any other cell do nothing here.
        if (position == parent.getChildCount() - 1) {
            // With three images already attached, the tap is ignored.
            if (feedbackActivity.selectedImages.size() == 3) {
                return;
            }
            // Without storage access the picker never opens. A stored refusal shows the
            // explanation dialog instead of asking again. Otherwise the system request is made,
            // and the user has to tap again.
            if (!CommonUtils.hasStoragePermission(feedbackActivity.context)) {
                boolean refuseStorage = PrefsUtils.getBooleanPref(feedbackActivity.context, "refuse_storage", false);
                if (refuseStorage) {
                    feedbackActivity.showAuthorizationDialog(feedbackActivity.getResources().getString(R.string.auth_storage_tip));
                    return;
                } else {
                    feedbackActivity.requestStoragePermissions();
                    return;
                }
            }
            // This is the number of free slots; for example, one attached image gives 3 - 1 = 2.
            // The return above keeps it at 1 or more while at most three are attached.
            int imageCount = 3 - feedbackActivity.selectedImages.size();
            WeakReference<Activity> activityRef = new WeakReference<>(feedbackActivity);
            WeakReference<Fragment> fragmentRef = new WeakReference<>(null);
            EnumSet<c.n.a.a_2> mimeTypes = EnumSet.of(c.n.a.a_2.JPEG, c.n.a.a_2.PNG);
            // reset the shared picker spec to its defaults
            c.n.a.c.a.b_2 spec = c.n.a.c.a.b_2.b_3.a;
            spec.a = null;
            spec.b = true;
            spec.c_4 = false;
            spec.d = com.zhihu.matisse.R.style.Matisse_Zhihu;
            spec.e = 0;
            spec.f = 1;
            spec.g = 3;
            spec.h = 0.5F;
            spec.i = new c.n.a.b.a.a_2();
            spec.j = true;
            spec.k = false;
            spec.l = Integer.MAX_VALUE;
            spec.m = true;
            // JPEG/PNG only, up to the remaining free image slots
            spec.a = mimeTypes;
            spec.b = false;
            spec.e = -1;
            spec.g = 3;
            if (imageCount < 1) {
                throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
            }
            spec.f = imageCount;
            spec.e = 1;
            spec.i = new c.n.a.b.a.a_2();
            spec.h = 0.85F;
            spec.c_4 = true;
            spec.m = false;
            spec.k = false;
            // The picker opens only if the activity is still reachable. The result comes back
            // under request code 100.
            Activity hostActivity = activityRef.get();
            if (hostActivity != null) {
                Intent intent = new Intent(hostActivity, MatisseActivity.class);
                Fragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 100);
                } else {
                    hostActivity.startActivityForResult(intent, 100);
                }
            }
        }
    }
}
