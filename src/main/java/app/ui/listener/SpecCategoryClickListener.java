/*
 * Handles a tap on a category. It marks the tapped category as selected and every other one as
 * unselected, and shows the tapped category's specs in the spec adapter. It then refreshes the
 * category adapter so the highlight follows the tap.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecCategoryActivity;

import java.util.List;

public final class SpecCategoryClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final SpecCategoryActivity activity;

    public @Override
    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SpecCategoryActivity categoryActivity = this.activity;

        // Every index is visited, so only the tapped category stays selected; tapping position 2
        // of 4 clears 0, 1 and 3. A position outside the list clears all of them and leaves the
        // specs unchanged.
        for (int index = 0; index < categoryActivity.categories.size(); index++) {
            if (index == position) {
                // 选中当前项
                categoryActivity.categories.get(index).setSelected(true);
                List tempSpecs = categoryActivity.categories.get(index).getList();
                categoryActivity.specs = tempSpecs;
                categoryActivity.specAdapter.setNewData(categoryActivity.specs);
            } else {
                // 取消选中其它项
                categoryActivity.categories.get(index).setSelected(false);
            }
        }
        // 更新选中状态
        categoryActivity.categoryAdapter.notifyDataSetChanged();
    }

    public SpecCategoryClickListener(SpecCategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }
}
