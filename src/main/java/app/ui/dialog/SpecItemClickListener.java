/*
 * Item-click handler for MoreSpecDialog's spec list. Each click toggles the spec's selected flag
 * and keeps the dialog's selectedSpecs and selectedSpecIds lists in step, then redraws the list.
 * SpecConfirmListener later reads these two lists.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

public final class SpecItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MoreSpecDialog dialog;

    public SpecItemClickListener(MoreSpecDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MoreSpecDialog dialog = this.dialog;
        // Clicks on an empty list or outside its bounds are ignored, so no get() can go out of
        // range.
        if (dialog.allSpecs.size() != 0 && position >= 0 && position < dialog.allSpecs.size()) {
            SpecResponse spec = dialog.allSpecs.get(position);
            if (spec.isSelected()) {
                spec.setSelected(false);
                // Removal is guarded so a spec flagged as selected but missing from the list does
                // not touch either list.
                if (dialog.selectedSpecs.contains(spec)) {
                    dialog.selectedSpecs.remove(spec);
                    dialog.selectedSpecIds.remove(spec.getSpecid());
                }
            } else {
                spec.setSelected(true);
                // The spec and its id are added together so the two lists stay in the same order.
                dialog.selectedSpecs.add(spec);
                dialog.selectedSpecIds.add(spec.getSpecid());
            }
            // The whole list is refreshed rather than one item, which redraws every selection
            // mark.
            dialog.adapter.notifyDataSetChanged();
        }
    }
}
