/*
 * Stand-in for Matisse (com.zhihu.matisse.Matisse), the image picker, which no registry here
 * serves. Written for this project from the app's callers: Matisse.from(host).choose(types, ..)
 * gives a SelectionCreator whose forResult(requestCode) opens ui.MatisseActivity, a plain grid
 * of the device's images; the picked paths come back in the extra "extra_result_selection_path".
 */
package com.zhihu.matisse;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class Matisse {

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    /** The picker's result goes to this activity's onActivityResult. */
    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    /** The picker's result goes to this fragment's onActivityResult. */
    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    /**
     * Starts a selection limited to these types. mediaTypeExclusive only matters when images and
     * videos are mixed; this picker shows images only.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }
}
