/*
 * Item-click handler for the spec category list. It looks up the tapped SpecResponse by adapter
 * position and opens the spec details screen, passing the spec's id and name as extras under
 * "spec_id" and "spec_name".
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import app.util.JsonUtils;

import java.util.Objects;

public final class SpecCategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SpecCategoryActivity activity;

    public SpecCategoryItemClickListener(SpecCategoryActivity specCategoryActivity) {
        this.activity = specCategoryActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view,
            int i) {
        BaseActivity baseActivity = this.activity;
        Objects.requireNonNull(baseActivity);
        // The position indexes the adapter's current data, so a tap on the third row (position 2)
        // opens getData().get(2); every entry must be a SpecResponse or the cast fails.
        SpecResponse specResponse = (SpecResponse) baseQuickAdapter.getData()
                .get(i);
        baseActivity.openActivityWithExtras(SpecDetailsActivity.class,
                JsonUtils.buildExtras("spec_id", specResponse.getSpecid(), "spec_name",
                        specResponse.getSpecname()));
    }
}
