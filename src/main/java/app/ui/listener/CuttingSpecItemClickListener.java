package app.ui.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

import app.databinding.CropPageBinding;
import app.ui.dialog.SpecDetailFragment;
import app.util.JsonUtils;

public final class CuttingSpecItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CuttingSpecActivity activity;

    public CuttingSpecItemClickListener(CuttingSpecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        CuttingSpecActivity cuttingSpecActivity = activity;
        cuttingSpecActivity.selectedSpec = (SpecResponse)baseQuickAdapter.getData().get(position);
        cuttingSpecActivity.selectedSpecId = cuttingSpecActivity.selectedSpec.getSpecid();
        cuttingSpecActivity.specName = cuttingSpecActivity.selectedSpec.getSpecname();
        String px = cuttingSpecActivity.selectedSpec.getPx();
        if (!TextUtils.isEmpty(px)) {
            // "width*height" with the unit stripped
            String[] sizes = px.replace("px", "").split("\\u002A");
            if (sizes.length > 0) {
                cuttingSpecActivity.specWidthPx = Integer.parseInt(sizes[0]);
                cuttingSpecActivity.specHeightPx = Integer.parseInt(sizes[1]);
            }
        }

        String sz = cuttingSpecActivity.selectedSpec.getSize();
        if (!TextUtils.isEmpty(sz)) {
            String[] sizes = sz.replace("mm", "").split("\\u002A");
            if (sizes.length > 0) {
                cuttingSpecActivity.specWidthMm = Integer.parseInt(sizes[0]);
                cuttingSpecActivity.specHeightMm = Integer.parseInt(sizes[1]);
            }
        }

        ((CropPageBinding) cuttingSpecActivity.binding).thirdText.setVisibility
                (View.VISIBLE);
        ((CropPageBinding) cuttingSpecActivity.binding).thirdText.setText
                (JsonUtils.buildLabel
                        ("\u5f53\u524d\u89c4\u683c\uff1a")
                        .append(cuttingSpecActivity.specName).toString());
        cuttingSpecActivity.applyCropRatio();

        String specJson = new Gson().toJson
                (cuttingSpecActivity.selectedSpec);
        SpecDetailFragment fragment = new SpecDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("spec_str", specJson);
        fragment.setArguments(bundle);
        fragment.show(cuttingSpecActivity.getSupportFragmentManager(), "SpecInfoFragment");
        ((CropPageBinding) cuttingSpecActivity.binding).bottomLayout.setSelected(false);
        for (int i = 0; i < cuttingSpecActivity.specs.size(); i++) {
            if (i == position) {
                cuttingSpecActivity.specs.get(i).setSelected(true);
            } else {
                cuttingSpecActivity.specs.get(i).setSelected(false);
            }
        }
        baseQuickAdapter.notifyDataSetChanged();
    }
}
