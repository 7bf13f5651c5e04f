/*
 * Makes the tapped clothes category the only selected one and shows its clothes in the clothing
 * adapter. It then refreshes the tab adapter so the selection marks redraw.
 */
package app.home.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 点击操作
 */
public final class TabItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final BeautyFragment fragment;

    public TabItemClickListener(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Positions outside clothesCategories are ignored, and so are taps on an empty list.
        if (fragment.clothesCategories.size() == 0 || position < 0 || position >= fragment.clothesCategories.size()) {
            return;
        }

        // Every category is visited so that the old selection is cleared. For example, tapping
        // position 2 of 4 marks 0, 1 and 3 unselected and only 2 selected.
        for (int i = 0; i < fragment.clothesCategories.size(); i++) {
            if (i == position) {
                fragment.clothesCategories.get(i).setSelected(true);

                fragment.clothesList = fragment.clothesCategories.get(i).getList();
                fragment.clothingAdapter.setNewData(fragment.clothesList);
            } else {
                fragment.clothesCategories.get(i).setSelected(false);
            }
        }

        fragment.clothingTabAdapter.notifyDataSetChanged();
    }
}
