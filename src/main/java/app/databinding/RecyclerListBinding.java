/*
 * Pairs a RecyclerView with an empty-state TextView under one FrameLayout root, and getRoot
 * returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    /**
     * Stores the first three arguments. The fourth, extraName, is not assigned to a field.
     */
    public RecyclerListBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull TextView extraName) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
