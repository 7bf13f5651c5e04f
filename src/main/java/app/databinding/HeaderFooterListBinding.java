/*
 * Holds a list screen's FrameLayout root, header and footer ConstraintLayouts and title TextView
 * as final fields, and getRoot returns the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderFooterListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView titleText;

    /**
     * titleText is the seventh argument, after closeImage, addImage and listView, and only the
     * root, header, footer and title are assigned to fields. Mixing up the argument order would
     * bind the wrong views.
     */
    public HeaderFooterListBinding(@NonNull FrameLayout rootLayout, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout, @NonNull ImageView closeImage, @NonNull ImageView addImage, @NonNull TextView listView, @NonNull TextView titleText, @NonNull TextView entityNameText, @NonNull View contentViewStub, @NonNull View subTitleViewStub, @NonNull View footerViewStub) {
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
