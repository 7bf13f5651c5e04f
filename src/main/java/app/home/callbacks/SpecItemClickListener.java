/*
 * Turns a tap on a spec list item into opening SpecDetailsActivity with that spec's id and name.
 * It then logs an analytics event named with a fixed prefix plus the spec name.
 */
package app.home.callbacks;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import app.util.AnalyticsUtils;

/**
 * 点击操作
 */
public final class SpecItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SpecListFragment specFragment;

    public SpecItemClickListener(SpecListFragment specFragment) {
        this.specFragment = specFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Taps on an empty list or out of range return early. A click that arrives while specs is
        // empty or shorter than the adapter's rows does nothing, and nothing is logged.
        if (specFragment.specs.size() == 0 || position < 0 || position >= specFragment.specs.size()) {
            return;
        }

        SpecResponse spec = specFragment.specs.get(position);

        int specId = spec.getSpecid();
        String specName = spec.getSpecname();
        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", specId);
        bundle.putString("spec_name", specName);
        specFragment.openActivityWithExtras(SpecDetailsActivity.class, bundle);

        // 事件统计
        AnalyticsUtils.logEvent("分类区—" + specName);
    }
}
