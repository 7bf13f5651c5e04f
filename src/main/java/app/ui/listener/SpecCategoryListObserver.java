package app.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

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
        // A null or empty list shows the empty layout and keeps the old categories and adapters.
        if (list != null && list.size() > 0) {
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
            activity.binding.emptyLayout.setVisibility(View.GONE);
            activity.categoryList = list;
            int index = activity.selectedIndex;
            // Restore the previously selected category, or fall back to the first one.
            if (index >= 0 && index < list.size()) {
                activity.categoryList.get(activity.selectedIndex).setSelected(true);
                activity.specList = activity.categoryList.get(activity.selectedIndex).getList();
                // Scrolls only when restoring; the fallback to the first item leaves the scroll
                // position alone.
                activity.binding.categoryRecyclerView.scrollToPosition(activity.selectedIndex);
            } else {
                activity.categoryList.get(0).setSelected(true);
                activity.specList = activity.categoryList.get(0).getList();
            }
            // Both adapters are refreshed after specList is chosen, so the two lists match.
            activity.categoryAdapter.setNewData(activity.categoryList);
            activity.specAdapter.setNewData(activity.specList);
        } else {
            activity.binding.contentLayout.setVisibility(View.GONE);
            activity.binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
