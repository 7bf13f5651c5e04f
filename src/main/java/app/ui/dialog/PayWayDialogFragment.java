/*
 * Builds a bottom-anchored, full-width dialog fragment over a HeaderFooterListBinding and routes
 * taps on three of its views to click listener classes that each receive this fragment.
 * createBinding inflates the layout and checks ten required views before building the binding.
 * applyWindowStyle positions the window over a transparent background, and bindListeners attaches
 * the listeners. initData and initObservers are empty, and payWayListener is assigned through
 * setOnClickPayWayListener.
 */
package app.ui.dialog;

import android.graphics.Color;
import androidx.viewbinding.ViewBinding;
import android.graphics.drawable.ColorDrawable;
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
import app.databinding.HeaderFooterListBinding;

/* 支付方式选择对话框，从底部弹出。 */
public class PayWayDialogFragment extends BaseBindingDialogFragment {
    /**
     * The PayWayListener interface declares no methods, so this field only carries an object
     * reference.
     */
    public PayWayListener payWayListener;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427436, container, false);
        /* 逐个查找视图，缺少任一视图时按其资源名抛出异常。 */
        int id = 2131230891;
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(2131230891);
        if (layout != null) {
            id = 2131230937;
            ConstraintLayout layout1 = (ConstraintLayout) view.findViewById(2131230937);
            if (layout1 != null) {
                id = 2131231092;
                ImageView view1 = (ImageView) view.findViewById(2131231092);
                if (view1 != null) {
                    id = 2131231181;
                    ImageView view2 = (ImageView) view.findViewById(2131231181);
                    if (view2 != null) {
                        id = 2131231498;
                        TextView view3 = (TextView) view.findViewById(2131231498);
                        if (view3 != null) {
                            id = 2131231512;
                            TextView view4 = (TextView) view.findViewById(2131231512);
                            if (view4 != null) {
                                id = 2131231754;
                                TextView view5 = (TextView) view.findViewById(2131231754);
                                if (view5 != null) {
                                    id = 2131231770;
                                    View view6 = view.findViewById(2131231770);
                                    if (view6 != null) {
                                        id = 2131231771;
                                        View view7 = view.findViewById(2131231771);
                                        if (view7 != null) {
                                            id = 2131231781;
                                            View view8 = view.findViewById(2131231781);
                                            if (view8 != null) {
                                                // The inflated root itself becomes the binding root,
                                                // so the layout's top element must be a FrameLayout
                                                // or this cast fails.
                                                return new HeaderFooterListBinding((FrameLayout) view, layout, layout1,
                                                        view1, view2, view3, view4, view5, view6, view7, view8);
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
        // getResourceName turns the numeric ID into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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

    @Override
    public void initData() {

    }

    /**
     * Casts binding to HeaderFooterListBinding, the type createBinding returns; footerLayout,
     * headerLayout and titleText each get a listener holding this fragment.
     */
    @Override
    public void bindListeners() {
        ((HeaderFooterListBinding) binding).footerLayout.setOnClickListener(new PayWayFooterClickListener(this));
        ((HeaderFooterListBinding) binding).headerLayout.setOnClickListener(new PayWayHeaderClickListener(this));
        ((HeaderFooterListBinding) binding).titleText.setOnClickListener(new PayWayTitleClickListener(this));
    }

    /**
     * 支付方式选择回调
     */
    public interface PayWayListener {

    }

    public void setOnClickPayWayListener(PayWayListener listener) {
        this.payWayListener = listener;
    }

    @Override
    public void initObservers() {

    }

}
