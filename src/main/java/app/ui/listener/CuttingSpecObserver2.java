/*
 * Fills the cutting-spec screen when a list of spec categories arrives. It stores the whole list
 * on the activity, then takes the specs of the first category and hands them to the spec adapter,
 * so that category's items are shown.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

import java.util.List;

public final class CuttingSpecObserver2 implements Observer {

    private final CuttingSpecActivity activity;

    public @Override
    void onChanged(Object o) {
        CuttingSpecActivity cuttingActivity = this.activity;
        List categoryList = (List) o;

        // 渲染
        if (categoryList != null && categoryList.size() > 0) {
            cuttingActivity.categories = categoryList;
            // Index 0 exists because of the size check above; with three categories, only the
            // first one's specs are shown.
            SpecCategoryResponse category = (SpecCategoryResponse) categoryList.get(0);
            List specList = category.getList();
            cuttingActivity.specs = specList;
            cuttingActivity.specAdapter.setNewData(cuttingActivity.specs);
        }
    }

    public CuttingSpecObserver2(CuttingSpecActivity cuttingActivity) {
        this.activity = cuttingActivity;
    }
}
