/*
 * Confirm handler for SizeConverterDialog that checks the typed photo parameters in a fixed order.
 * The order is width mm, height mm, width px, height px, the min/max value pair, then DPI. The
 * first failing check shows its own message and returns, leaving the dialog open. Only when every
 * check passes is sizeListener given the parsed numbers and the dialog dismissed.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.databinding.InputDialogBinding;
import app.util.JsonUtils;

import com.dralafen.hmidphoto.R;

public final class ParamsConfirmListener implements View.OnClickListener {
    public final SizeConverterDialog dialog;

    public ParamsConfirmListener(SizeConverterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SizeConverterDialog dialog = this.dialog;
        // The raw text is stored on the dialog before it is checked, so a rejected value still
        // stays in dialog.widthMm.
        dialog.widthMm = ((InputDialogBinding) dialog.binding).widthMmEdit.getText().toString();
        if (TextUtils.isEmpty(dialog.widthMm)) {
            JsonUtils.showMessage(dialog, R.string.input_width_mm);
            return;
        }

        // A fallback of 0 makes non-numeric text fail the <= 0 check, so "abc" shows
        // invalid_width_mm.
        int wMm = parseIntOr(dialog.widthMm, 0);
        if (wMm <= 0) {
            JsonUtils.showMessage(dialog, R.string.invalid_width_mm);
            return;
        }

        dialog.heightMm = ((InputDialogBinding) dialog.binding).heightMmEdit.getText().toString();
        if (TextUtils.isEmpty(dialog.heightMm)) {
            JsonUtils.showMessage(dialog, R.string.input_height_mm);
            return;
        }

        int hMm = parseIntOr(dialog.heightMm, 0);
        if (hMm <= 0) {
            JsonUtils.showMessage(dialog, R.string.invalid_height_mm);
            return;
        }

        dialog.widthPx = ((InputDialogBinding) dialog.binding).widthPxEdit.getText().toString();
        if (TextUtils.isEmpty(dialog.widthPx)) {
            JsonUtils.showMessage(dialog, R.string.input_width_px);
            return;
        }

        // A fallback of Integer.MAX_VALUE passes the <= 0 check, so unparsable text such as "12a"
        // reaches the 1050 limit and shows width_px_too_large instead.
        int wPx = parseIntOr(dialog.widthPx, Integer.MAX_VALUE);
        if (wPx <= 0) {
            JsonUtils.showMessage(dialog, R.string.invalid_width_px);
            return;
        }

        if (wPx > 1050) {
            JsonUtils.showMessage(dialog, R.string.width_px_too_large);
            return;
        }

        dialog.heightPx = ((InputDialogBinding) dialog.binding).heightPxEdit.getText().toString();
        if (TextUtils.isEmpty(dialog.heightPx)) {
            JsonUtils.showMessage(dialog, R.string.input_height_px);
            return;
        }

        // Same scheme as the width: unparsable text becomes Integer.MAX_VALUE and fails the 1500
        // limit.
        int hPx = parseIntOr(dialog.heightPx, Integer.MAX_VALUE);
        if (hPx <= 0) {
            JsonUtils.showMessage(dialog, R.string.invalid_height_px);
            return;
        }

        if (hPx > 1500) {
            JsonUtils.showMessage(dialog, R.string.height_px_too_large);
            return;
        }

        String minValueText = ((InputDialogBinding) dialog.binding).minValueEdit.getText().toString();
        // An empty min or max field counts as 0, so leaving both empty gives 0 and 0, which passes
        // the comparison.
        if (TextUtils.isEmpty(minValueText)) {
            minValueText = "0";
        }

        String maxValueText = ((InputDialogBinding) dialog.binding).maxValueEdit.getText().toString();
        if (TextUtils.isEmpty(maxValueText)) {
            maxValueText = "0";
        }

        // The opposite fallbacks make either unparsable field fail the check. A bad max becomes
        // MIN_VALUE and a bad min becomes MAX_VALUE, so max < min holds and invalid_max_value is
        // shown.
        int maxValue = parseIntOr(maxValueText, Integer.MIN_VALUE);
        int minValue = parseIntOr(minValueText, Integer.MAX_VALUE);
        if (maxValue < minValue) {
            JsonUtils.showMessage(dialog, R.string.invalid_max_value);
            return;
        }

        dialog.dpi = ((InputDialogBinding) dialog.binding).dpiEdit.getText().toString();
        if (TextUtils.isEmpty(dialog.dpi)) {
            dialog.dpi = "300"; // 默认DPI值
        }

        // An empty field has already become "300". Unparsable text turns into -1 and is rejected
        // as too small, so any accepted DPI is at least 300.
        int dpiValue = parseIntOr(dialog.dpi, -1);
        if (dpiValue < 300) {
            JsonUtils.showMessage(dialog, R.string.dpi_too_small);
            return;
        }

        if (dialog.sizeListener != null) {
            // Min and max are passed multiplied by 1024, for example 20 becomes 20480.
            dialog.sizeListener.onSizeSelected(wMm, hMm, wPx, hPx, minValue * 1024, maxValue * 1024, dpiValue);
        }
        // The dialog is dismissed whether or not a listener is set, but only after all checks have
        // passed.
        dialog.dismiss();
    }

    /**
     * Returns the parsed int, or the caller's fallback when Integer.parseInt throws
     * NumberFormatException.
     */
    private static int parseIntOr(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
