/*
 * Binding that wraps only a RelativeLayout, which is both the sole field and the view getRoot
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    public RelativeLayoutBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
