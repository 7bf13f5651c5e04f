/*
 * Shows the details of one spec in a bottom-anchored, full-width dialog fragment. onCreate reads
 * the spec as a JSON string from the "spec_str" argument. initData parses it with Gson into a
 * SpecResponse and writes its name, pixel size, size, PPI and file-size range into a
 * SummaryCardBinding built by createBinding. A tap on the icon image dismisses the dialog, and
 * initObservers is empty.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseBindingDialogFragment;
import app.databinding.SummaryCardBinding;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

public class SpecDetailFragment extends BaseBindingDialogFragment implements View.OnClickListener {

    /**
     * Raw JSON from the arguments; it stays null when none were given.
     */
    public String specJson;
    /**
     * Filled by initData from specJson; it stays null until then, or when specJson is empty.
     */
    public SpecResponse spec;

    @Override
    public androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427439, container, false);
        /* 逐个查找视图，缺少任一视图时按其资源名抛出异常。 */
        int id = 2131231101;
        ImageView view1 = (ImageView) view.findViewById(2131231101);
        if (view1 != null) {
            id = 2131231541;
            TextView view2 = (TextView) view.findViewById(2131231541);
            if (view2 != null) {
                id = 2131231554;
                TextView view3 = (TextView) view.findViewById(2131231554);
                if (view3 != null) {
                    id = 2131231558;
                    TextView view4 = (TextView) view.findViewById(2131231558);
                    if (view4 != null) {
                        id = 2131231563;
                        TextView view5 = (TextView) view.findViewById(2131231563);
                        if (view5 != null) {
                            id = 2131231564;
                            TextView view6 = (TextView) view.findViewById(2131231564);
                            if (view6 != null) {
                                id = 2131231579;
                                TextView view7 = (TextView) view.findViewById(2131231579);
                                if (view7 != null) {
                                    id = 2131231580;
                                    TextView view8 = (TextView) view.findViewById(2131231580);
                                    if (view8 != null) {
                                        id = 2131231667;
                                        TextView view9 = (TextView) view.findViewById(2131231667);
                                        if (view9 != null) {
                                            id = 2131231671;
                                            TextView view10 = (TextView) view.findViewById(2131231671);
                                            if (view10 != null) {
                                                id = 2131231708;
                                                TextView view11 = (TextView) view.findViewById(2131231708);
                                                if (view11 != null) {
                                                    id = 2131231713;
                                                    TextView view12 = (TextView) view.findViewById(2131231713);
                                                    if (view12 != null) {
                                                        // The root must be a FrameLayout for this cast; the
                                                        // views go to the constructor in lookup order.
                                                        return new SummaryCardBinding((FrameLayout) view, view1,
                                                                view2, view3, view4, view5, view6, view7, view8,
                                                                view9, view10, view11, view12);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments specJson stays null, and initData leaves the layout's own texts.
        if (getArguments() != null) {
            specJson = getArguments().getString("spec_str");
        }
    }

    @Override
    public void initData() {
        // Null or empty JSON skips parsing, so every view keeps its layout text.
        if (TextUtils.isEmpty(specJson)) {
            return;
        }
        Gson gson = new Gson();
        spec = gson.fromJson(specJson, SpecResponse.class);

        ((SummaryCardBinding) binding).footerText.setText(spec.getSpecname());
        ((SummaryCardBinding) binding).labelText.setText(spec.getPx());
        ((SummaryCardBinding) binding).actionText.setText(spec.getSize());
        ((SummaryCardBinding) binding).titleText.setText(spec.getPpi());
        String minSize = spec.getFilesizemin();
        String maxSize = spec.getFilesizemax();
        // The range is shown when at least one bound is set, and a bound with no text shows as
        // "0KB": min "10240" with no max gives formatFileSize(10240) + "~0KB". With neither bound
        // set, the fallback resource string is used.
        if (!TextUtils.isEmpty(minSize) || !TextUtils.isEmpty(maxSize)) {
            String texSize;
            // These defaults are replaced only when that side has text.
            String minTxt = "0KB";
            String maxTxt = "0KB";
            if (!TextUtils.isEmpty(minSize)) {
                minTxt = CommonUtils.formatFileSize(Long.parseLong(minSize));
            }
            if (!TextUtils.isEmpty(maxSize)) {
                maxTxt = CommonUtils.formatFileSize(Long.parseLong(maxSize));
            }
            texSize = minTxt + "~" + maxTxt;
            ((SummaryCardBinding) binding).valueText.setText(texSize);
        } else {
            ((SummaryCardBinding) binding).valueText.setText(getResources().getString(2131690133));
        }

    }

    @Override
    public void applyWindowStyle() {
        // getDialog() returns null before the dialog is created, so this must run only once it
        // exists.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 底部弹出
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Only the icon image is wired here; onClick dispatches on its ID.
     */
    @Override
    public void bindListeners() {
        ((SummaryCardBinding) binding).iconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Any other view ID falls through the switch with no effect.
            case R.id.icon_image:
                dismiss();
                break;
        }
    }

    @Override
    public void initObservers() {

    }
}
