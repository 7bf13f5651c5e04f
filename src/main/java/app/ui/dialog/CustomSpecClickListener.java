/*
 * Validates a custom pixel size typed into a CuttingDialog and, once every check passes, converts
 * it to millimetres and writes the spec into the CuttingSpecActivity behind the dialog's
 * cuttingListener. Each failed check shows an error message and returns with the dialog still
 * open. On success the activity switches to the custom spec, every listed spec is deselected and
 * the dialog closes.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.databinding.CropPageBinding;
import app.databinding.EditFormDialogBinding;
import app.ui.listener.CuttingSpecCallback;
import app.util.PrefsUtils;

import app.util.JsonUtils;

import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

public final class CustomSpecClickListener implements View.OnClickListener {
    public final CuttingDialog dialog;

    public CustomSpecClickListener(CuttingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        /* 自定义尺寸在弹窗内完成输入校验，通过后换算出毫米尺寸并回填到规格页。 */

        dialog.widthMm = ((EditFormDialogBinding) dialog.binding).emailEdit.getText().toString();
        // widthMm receives the typed pixel width and stays on the dialog even when a later check
        // fails.
        if (TextUtils.isEmpty(dialog.widthMm)) {
            JsonUtils.showErrorMessage(dialog, 2131690068);
            return;
        }
        int width = Integer.parseInt(dialog.widthMm);
        if (width <= 0) {
            JsonUtils.showErrorMessage(dialog, 2131690069);
            return;
        }
        // Width must be 1 to 1050 px; the height below must be 1 to 1500 px.
        if (width > 1050) {
            JsonUtils.showErrorMessage(dialog, 2131690070);
            return;
        }
        dialog.heightMm = ((EditFormDialogBinding) dialog.binding).phoneEdit.getText().toString();
        if (TextUtils.isEmpty(dialog.heightMm)) {
            JsonUtils.showErrorMessage(dialog, 2131690065);
            return;
        }
        int height = Integer.parseInt(dialog.heightMm);
        if (height <= 0) {
            JsonUtils.showErrorMessage(dialog, 2131690066);
            return;
        }
        if (height > 1500) {
            JsonUtils.showErrorMessage(dialog, 2131690067);
            return;
        }
        String sizeMin = ((EditFormDialogBinding) dialog.binding).remarkEdit.getText().toString();
        // An empty min or max counts as 0, so both empty passes, but min 10 with an empty max
        // fails because 0 < 10.
        if (TextUtils.isEmpty(sizeMin)) {
            sizeMin = "0";
        }
        String sizeMax = ((EditFormDialogBinding) dialog.binding).addressEdit.getText().toString();
        if (TextUtils.isEmpty(sizeMax)) {
            sizeMax = "0";
        }
        if (Integer.parseInt(sizeMax) < Integer.parseInt(sizeMin)) {
            JsonUtils.showErrorMessage(dialog, 2131690053);
            return;
        }
        dialog.dpi = ((EditFormDialogBinding) dialog.binding).nameEdit.getText().toString();
        // An empty DPI defaults to 300, and any DPI below 300 is rejected.
        if (TextUtils.isEmpty(dialog.dpi)) {
            dialog.dpi = "300";
        }
        int dpiNum = Integer.parseInt(dialog.dpi);
        if (dpiNum < 300) {
            JsonUtils.showErrorMessage(dialog, 2131690050);
            return;
        }
        // Pixels to millimetres at 25.4 mm per inch, rounded: 413 px at 300 DPI gives 10490.2 /
        // 300 = 34.97, so 35 mm; 579 px gives 49 mm.
        int widthMmNew = (int) Math.round(width * 25.4 / dpiNum);
        int heightMmNew = (int) Math.round(height * 25.4 / dpiNum);

        int sizeMinInt = Integer.parseInt(sizeMin);
        int sizeMaxInt = Integer.parseInt(sizeMax);
        CuttingDialog.OnCuttingClickListener cuttingListener = dialog.cuttingListener;
        if (cuttingListener != null) {
            // The listener must be a CuttingSpecCallback; its activity receives the custom values.
            CuttingSpecActivity activity = ((CuttingSpecCallback) cuttingListener).activity;
            activity.selectedSpecId = PrefsUtils.getIntPref(activity.context, "custom_spec_id");
            activity.specName = "\u81ea\u5b9a\u4e49\u5c3a\u5bf8";
            activity.specWidthPx = width;
            activity.specHeightPx = height;
            activity.specWidthMm = widthMmNew;
            activity.specHeightMm = heightMmNew;
            activity.minFileSize = sizeMinInt;
            activity.maxFileSize = sizeMaxInt;
            activity.dpi = dpiNum;
            ((CropPageBinding) activity.binding).specText.setVisibility(View.VISIBLE);
            ((CropPageBinding) activity.binding).specText
                    .setText(JsonUtils.newBuilder("\u5f53\u524d\u89c4\u683c\uff1a").append(activity.specName).toString());
            // Runs after the new sizes, file-size bounds and DPI are stored on the activity.
            activity.applyCropRatio();
            ((CropPageBinding) activity.binding).customSpecButton.setSelected(true);
            // 自定义尺寸生效后取消列表中所有规格的选中状态
            for (SpecResponse response : activity.specs) {
                response.setSelected(false);
            }
            // Refreshes the list so the cleared selections show.
            activity.specAdapter.notifyDataSetChanged();
        }
        // Dismiss runs even when no cuttingListener is set.
        dialog.dismiss();
    }
}
