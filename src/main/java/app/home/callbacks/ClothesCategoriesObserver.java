/*
 * Loads a posted category list into the BeautyFragment: the first category is selected, its items
 * become the clothes list, and the tab and item adapters get the new data.
 */
package app.home.callbacks;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ClothesCategoriesObserver implements Observer {
    public final BeautyFragment viewModel;

    public ClothesCategoriesObserver(BeautyFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        BeautyFragment photoEditViewModel = this.viewModel;
        photoEditViewModel.clothesCategories = (List) obj;
        // Needs a non-empty list; an empty one throws IndexOutOfBoundsException here.
        photoEditViewModel.clothesCategories.get(0).setSelected(true);
        BeautyFragment photoEditViewModel2 = this.viewModel;
        photoEditViewModel2.clothesList = photoEditViewModel2.clothesCategories.get(0).getList();
        this.viewModel.clothingTabAdapter.setNewData(this.viewModel.clothesCategories);
        this.viewModel.clothingAdapter.setNewData(this.viewModel.clothesList);
    }
}
