/*
 * Fills the two-level spec picker from an observed category list. A non-empty list shows the top
 * layout, stores the categories, marks one as selected, takes that category's specs and feeds both
 * adapters. A null or empty list shows the bottom layout instead.
 */
package app.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.DoubleListBinding;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecCategoryActivity;

import java.util.List;

public final class SpecCategoryListObserver implements Observer {
    public final SpecCategoryActivity activity;

    public SpecCategoryListObserver(SpecCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        if (list != null && list.size() > 0) {
            ((DoubleListBinding) activity.binding).topLayout.setVisibility(View.VISIBLE);
            ((DoubleListBinding) activity.binding).bottomLayout.setVisibility(View.GONE);
            activity.categories = list;
            // Example: selectedPosition 2 with five categories selects index 2 and scrolls the
            // side list there. A value of -1 or 7 selects index 0 without scrolling, and
            // selectedPosition keeps its value.
            int index = activity.selectedPosition;
            // Restore the previously selected category, or fall back to the first one.
            if (index >= 0 && index < list.size()) {
                activity.categories.get(activity.selectedPosition).setSelected(true);
                activity.specs = activity.categories.get(activity.selectedPosition).getList();
                ((DoubleListBinding) activity.binding).sideList.scrollToPosition(activity.selectedPosition);
            } else {
                activity.categories.get(0).setSelected(true);
                activity.specs = activity.categories.get(0).getList();
            }
            activity.categoryAdapter.setNewData(activity.categories);
            activity.specAdapter.setNewData(activity.specs);
        } else {
            ((DoubleListBinding) activity.binding).topLayout.setVisibility(View.GONE);
            ((DoubleListBinding) activity.binding).bottomLayout.setVisibility(View.VISIBLE);
        }
    }
}
