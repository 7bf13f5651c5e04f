/*
 * Builds a bottom-anchored, full-width dialog fragment over a HeaderPanelBinding whose subtitle
 * shows a resource string with one run of characters coloured. createBinding inflates the layout
 * and checks eleven required views, and initData styles the subtitle. applyWindowStyle positions
 * the window over a transparent background. bindListeners sends taps on headerLayout, bodyLayout
 * and titleText to ElectronicPhotoListener, PrintPhotoListener and CancelClickListener, each given
 * this fragment, and savePhotoListener is assigned through its setter.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseBindingDialogFragment;
import app.databinding.HeaderPanelBinding;

public class PrivacyDialogFragment extends BaseBindingDialogFragment {

    /**
     * The SavePhotoListener interface declares no methods, so this field only carries an object
     * reference.
     */
    public SavePhotoListener savePhotoListener;

    @Override
    public androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427438, container, false);
        /* 逐个查找视图，缺少任一视图时按其资源名抛出异常。 */
        int id = 2131230901;
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(2131230901);
        if (layout != null) {
            id = 2131230913;
            ConstraintLayout layout1 = (ConstraintLayout) view.findViewById(2131230913);
            if (layout1 != null) {
                id = 2131231121;
                ImageView view1 = (ImageView) view.findViewById(2131231121);
                if (view1 != null) {
                    id = 2131231146;
                    ImageView view2 = (ImageView) view.findViewById(2131231146);
                    if (view2 != null) {
                        id = 2131231512;
                        TextView view3 = (TextView) view.findViewById(2131231512);
                        if (view3 != null) {
                            id = 2131231566;
                            TextView view4 = (TextView) view.findViewById(2131231566);
                            if (view4 != null) {
                                id = 2131231634;
                                TextView view5 = (TextView) view.findViewById(2131231634);
                                if (view5 != null) {
                                    id = 2131231730;
                                    TextView view6 = (TextView) view.findViewById(2131231730);
                                    if (view6 != null) {
                                        id = 2131231770;
                                        View view7 = view.findViewById(2131231770);
                                        if (view7 != null) {
                                            id = 2131231771;
                                            View view8 = view.findViewById(2131231771);
                                            if (view8 != null) {
                                                id = 2131231781;
                                                View view9 = view.findViewById(2131231781);
                                                if (view9 != null) {
                                                    // The root must be a FrameLayout for this cast; the
                                                    // eleven found views go to the constructor in lookup
                                                    // order.
                                                    return new HeaderPanelBinding((FrameLayout) view, layout, layout1,
                                                            view1, view2, view3, view4, view5, view6, view7, view8,
                                                            view9);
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
        // Turns the numeric ID into a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The span range below depends on this string's length: it must have at least 16
        // characters or setSpan throws IndexOutOfBoundsException.
        style.append(getResources().getString(2131689674));
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#177FF9"));
        // Colours characters 9 through 15, since end index 16 is exclusive;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        style.setSpan(foregroundColorSpan, 9, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((HeaderPanelBinding) binding).subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        ((HeaderPanelBinding) binding).subtitleText.setText(style);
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
        // A transparent window background leaves only the layout's own drawing visible around its
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each listener gets this fragment, so it can reach the fragment's public fields such as
     * savePhotoListener.
     */
    @Override
    public void bindListeners() {
        ((HeaderPanelBinding) binding).headerLayout.setOnClickListener(new ElectronicPhotoListener(this));
        ((HeaderPanelBinding) binding).bodyLayout.setOnClickListener(new PrintPhotoListener(this));
        ((HeaderPanelBinding) binding).titleText.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * 保存图片回调
     */
    public interface SavePhotoListener {

    }

    public void setOnClickSavePhotoListener(SavePhotoListener listener) {
        this.savePhotoListener = listener;
    }

    @Override
    public void initObservers() {

    }

}
