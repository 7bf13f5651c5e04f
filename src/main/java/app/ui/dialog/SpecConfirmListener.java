/*
 * Confirm handler for MoreSpecDialog that applies the chosen extra print sizes to the
 * PayPaperActivity behind its listener. It closes the dialog and hands over the selected spec
 * list. Spec id 1 drives the first extra-size row and spec id 10 drives the second. For each row
 * it sets the visibility, the shown flag and the copy count on the activity, then asks the
 * activity to recompute the price.
 */
package app.ui.dialog;

import android.view.View;

import app.databinding.PayPaperBinding;
import app.ui.listener.PayPaperListener;

import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.List;

public final class SpecConfirmListener implements View.OnClickListener {
    public final MoreSpecDialog dialog;

    public SpecConfirmListener(MoreSpecDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MoreSpecDialog dialog = this.dialog;
        dialog.dismiss();
        if (dialog.moreSizeListener != null) {
            List<SpecResponse> specs = dialog.selectedSpecs;
            List<Integer> specIds = dialog.selectedSpecIds;
            // moreSizeListener must be a PayPaperListener, otherwise this cast throws
            // ClassCastException.
            PayPaperActivity activity = ((PayPaperListener) dialog.moreSizeListener).activity;
            // The list is stored even when it is empty or null, so the activity always holds the
            // latest selection.
            activity.specs = specs;
            if (specIds != null && specIds.size() > 0) {
                // 规格1是否选中
                if (specIds.contains(1)) {
                    activity.moreSize1Shown = true;
                    ((PayPaperBinding) activity.binding).firstSpecLayout.setVisibility(View.VISIBLE);
                    // Confirming resets the first row's count to 1, even if that row was already
                    // shown with a higher count.
                    activity.extraCopyCount1 = 1;
                    ((PayPaperBinding) activity.binding).firstSpecCountText.setText(String.valueOf(1));
                } else {
                    activity.moreSize1Shown = false;
                    ((PayPaperBinding) activity.binding).firstSpecLayout.setVisibility(View.GONE);
                    activity.extraCopyCount1 = 0;
                }
                // 规格10是否选中
                if (specIds.contains(10)) {
                    activity.moreSize2Shown = true;
                    ((PayPaperBinding) activity.binding).secondSpecLayout.setVisibility(View.VISIBLE);
                    // Same reset to 1 for the second row on every confirm.
                    activity.extraCopyCount2 = 1;
                    ((PayPaperBinding) activity.binding).secondSpecCountText.setText(String.valueOf(1));
                } else {
                    activity.moreSize2Shown = false;
                    ((PayPaperBinding) activity.binding).secondSpecLayout.setVisibility(View.GONE);
                    activity.extraCopyCount2 = 0;
                }
            } else {
                activity.extraCopyCount1 = 0;
                activity.extraCopyCount2 = 0;
                activity.moreSize1Shown = false;
                activity.moreSize2Shown = false;
                ((PayPaperBinding) activity.binding).firstSpecLayout.setVisibility(View.GONE);
                ((PayPaperBinding) activity.binding).secondSpecLayout.setVisibility(View.GONE);
            }
            // 加印尺寸的份数变了，合计随之重算
            activity.refreshPrice();
        }
    }
}
