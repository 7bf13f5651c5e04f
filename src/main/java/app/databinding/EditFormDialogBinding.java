/*
 * Holds typed references to an edit-form dialog's five EditText inputs and its submit and cancel
 * TextViews, under a FrameLayout root that getRoot returns. There is no inflate method here, so
 * whoever builds the binding must find the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditFormDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView cancelText;

    /**
     * Argument order matters: submitText is the seventh argument and cancelText the last, with six
     * other TextView arguments between them. Of those six, only the first four views after the
     * root and the two named text views are assigned to fields.
     */
    public EditFormDialogBinding(@NonNull FrameLayout rootLayout, @NonNull EditText nameEdit, @NonNull EditText phoneEdit, @NonNull EditText emailEdit, @NonNull EditText addressEdit, @NonNull EditText remarkEdit, @NonNull TextView submitText, @NonNull TextView extraText, @NonNull TextView nameLabelText, @NonNull TextView phoneLabelText, @NonNull TextView emailLabelText, @NonNull TextView addressLabelText, @NonNull TextView remarkLabelText, @NonNull TextView cancelText) {
        this.rootLayout = rootLayout;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.addressEdit = addressEdit;
        this.remarkEdit = remarkEdit;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
