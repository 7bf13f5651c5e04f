/*
 * Fills the spec details screen from a SpecDetailsResponse; a null response changes nothing. For a
 * preset spec the pixel and millimetre sizes, dpi and file size limits come from the response and
 * sizes are copied onto the activity, while a custom spec keeps the activity's own values and
 * limits. It then writes the size, dpi, file type and description texts, highlights the color word
 * in the description, and shows or hides the print views.
 */
package app.ui.listener;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import app.databinding.SpecDetailsBinding;
import app.util.CommonUtils;
import app.util.JsonUtils;

public final class SpecDetailsObserver implements androidx.lifecycle.Observer {
    public final SpecDetailsActivity activity;

    public SpecDetailsObserver(SpecDetailsActivity specDetailsActivity) {
        this.activity = specDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SpecDetailsActivity specDetailsActivity = this.activity;
        SpecDetailsResponse specDetailsResponse = (SpecDetailsResponse) obj;
        if (specDetailsResponse != null) {
            // Whether the spec is custom is decided by CommonUtils from the context and the
            // activity's specId.
            boolean isCustomSpec = CommonUtils.isCustomSpec(specDetailsActivity.context, specDetailsActivity.specId);
            String fileSizeMax = "";
            String fileSizeMin;
            if (!isCustomSpec) {
                specDetailsActivity.pxWidth = specDetailsResponse.getWidthpx();
                specDetailsActivity.pxHeight = specDetailsResponse.getHeightpx();
                specDetailsActivity.sizeWidth = specDetailsResponse.getWidthmm();
                specDetailsActivity.sizeHeight = specDetailsResponse.getHeightmm();
                specDetailsActivity.dpi = specDetailsResponse.getPpi();
                fileSizeMin = specDetailsResponse.getFilesizemin();
                fileSizeMax = specDetailsResponse.getFilesizemax();
            } else {
                // A custom spec keeps its own file size limits, 0 meaning unset
                int customMin = specDetailsActivity.fileMin;
                if (customMin == 0) {
                    fileSizeMin = "";
                } else {
                    fileSizeMin = String.valueOf(customMin);
                }
                int customMax = specDetailsActivity.fileMax;
                if (customMax != 0) {
                    fileSizeMax = String.valueOf(customMax);
                }
            }
            // Example: limits "" and "" show a fixed string resource; "" and "500" show "0KB~"
            // followed by formatFileSize(500); two present limits show both formatted around "~".
            if (TextUtils.isEmpty(fileSizeMin) && TextUtils.isEmpty(fileSizeMax)) {
                ((SpecDetailsBinding) specDetailsActivity.binding).fileSizeText.setText(specDetailsActivity.getResources().getString(2131690133));
            } else {
                // Each non-empty limit must be decimal digits that fit a long, since
                // Long.parseLong throws NumberFormatException on other text.
                String minText = !TextUtils.isEmpty(fileSizeMin) ? CommonUtils.formatFileSize(Long.parseLong(fileSizeMin)) : "0KB";
                String maxText = !TextUtils.isEmpty(fileSizeMax) ? CommonUtils.formatFileSize(Long.parseLong(fileSizeMax)) : "0KB";
                ((SpecDetailsBinding) specDetailsActivity.binding).fileSizeText.setText(minText + "~" + maxText);
            }
            TextView pxSizeText = ((SpecDetailsBinding) specDetailsActivity.binding).pxSizeText;
            // Each line is a StringBuilder prefix handed to JsonUtils.setTextWithSuffix with a
            // second value and a unit; for pxWidth 295 and pxHeight 413 the prefix is "295*" with
            // 413 and "px".
            JsonUtils.setTextWithSuffix(new StringBuilder().append(specDetailsActivity.pxWidth).append("*"), specDetailsActivity.pxHeight, "px", pxSizeText);
            TextView mmSizeText = ((SpecDetailsBinding) specDetailsActivity.binding).mmSizeText;
            JsonUtils.setTextWithSuffix(new StringBuilder().append(specDetailsActivity.sizeWidth).append("*"), specDetailsActivity.sizeHeight, "mm", mmSizeText);
            TextView dpiText = ((SpecDetailsBinding) specDetailsActivity.binding).dpiText;
            JsonUtils.setTextWithSuffix(new StringBuilder(), specDetailsActivity.dpi, "dpi", dpiText);
            ((SpecDetailsBinding) specDetailsActivity.binding).fileTypeText.setText(specDetailsResponse.getFiletype());
            String other = specDetailsResponse.getOther();
            String colorword = specDetailsResponse.getColorword();
            if (TextUtils.isEmpty(colorword)) {
                ((SpecDetailsBinding) specDetailsActivity.binding).otherText.setText(other);
            } else {
                // Highlight the color word inside the description
                int indexOf = other.indexOf(colorword);
                // Only the first occurrence of the color word is highlighted; a word absent from
                // the text leaves the plain description.
                if (indexOf != -1) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(other);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // is not colored; for "Blue background" with colorword "Blue" the span covers
                    // indexes 0 to 4.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB5459")), indexOf,
                            colorword.length() + indexOf, 33);
                    ((SpecDetailsBinding) specDetailsActivity.binding).otherText.setText(spannableStringBuilder);
                } else {
                    ((SpecDetailsBinding) specDetailsActivity.binding).otherText.setText(other);
                }
            }
            // Isprint 1 shows the print label and container with 0 (View.VISIBLE); any other value
            // uses 8 (View.GONE), so both take no layout space.
            if (specDetailsResponse.getIsprint().intValue() == 1) {
                ((SpecDetailsBinding) specDetailsActivity.binding).printLabel.setVisibility(0);
                ((SpecDetailsBinding) specDetailsActivity.binding).printContainer.setVisibility(0);
            } else {
                ((SpecDetailsBinding) specDetailsActivity.binding).printLabel.setVisibility(8);
                ((SpecDetailsBinding) specDetailsActivity.binding).printContainer.setVisibility(8);
            }
        }
    }
}
