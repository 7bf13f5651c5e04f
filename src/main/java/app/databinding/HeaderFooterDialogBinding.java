/*
 * Wraps a dialog's FrameLayout root, its header and footer ConstraintLayouts and its title
 * TextView as final fields, and getRoot returns the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderFooterDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns the first four arguments to the fields in the same order. The later TextView and
     * stub views can be reached only through the caller's own references.
     */
    public HeaderFooterDialogBinding(@NonNull FrameLayout rootLayout, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout, @NonNull TextView titleText, @NonNull TextView extraText, @NonNull View cancelViewStub, @NonNull View confirmViewStub, @NonNull View contentViewStub) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
