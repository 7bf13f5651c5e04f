/*
 * Bottom-docked dialog fragment that inflates its form layout, binds the required views by id and
 * attaches click listeners built with itself to the submit and cancel texts. createBinding either
 * returns a complete EditFormDialogBinding or throws an exception naming the first view it could
 * not find. setWindowStyle docks the window along the bottom edge at full width over a transparent
 * background. A caller's OnCuttingClickListener is kept in the public cuttingListener field.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseBindingDialogFragment;
import app.databinding.EditFormDialogBinding;

/**
 * 自定义裁剪对话框
 */
public class CuttingDialog extends BaseBindingDialogFragment<EditFormDialogBinding> {
    public OnCuttingClickListener cuttingListener;
    public String widthMm = "";
    public String heightMm = "";
    public String dpi = "300";

    @Override
    public EditFormDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427431, container, false);
        // id always holds the id of the latest lookup, so after a break it names the view that was
        // missing.
        int id;
        // The labeled block is left by break at the first null lookup, and its return runs only
        // when every lookup succeeds. Example: if the third lookup fails, id holds that third id
        // and the exception message names that view.
        missingView:
        {
            id = 2131231001;
            EditText dpiEdit = view.findViewById(id);
            if (dpiEdit == null) {
                break missingView;
            }
            id = 2131231002;
            EditText heightPxEdit = view.findViewById(id);
            if (heightPxEdit == null) {
                break missingView;
            }
            id = 2131231003;
            EditText widthPxEdit = view.findViewById(id);
            if (widthPxEdit == null) {
                break missingView;
            }
            id = 2131231005;
            EditText firstExtraEdit = view.findViewById(id);
            if (firstExtraEdit == null) {
                break missingView;
            }
            id = 2131231006;
            EditText secondExtraEdit = view.findViewById(id);
            if (secondExtraEdit == null) {
                break missingView;
            }
            id = 2131231512;
            TextView submitText = view.findViewById(id);
            if (submitText == null) {
                break missingView;
            }
            id = 2131231541;
            TextView cancelText = view.findViewById(id);
            if (cancelText == null) {
                break missingView;
            }
            id = 2131231554;
            TextView firstLabel = view.findViewById(id);
            if (firstLabel == null) {
                break missingView;
            }
            id = 2131231563;
            TextView secondLabel = view.findViewById(id);
            if (secondLabel == null) {
                break missingView;
            }
            id = 2131231565;
            TextView thirdLabel = view.findViewById(id);
            if (thirdLabel == null) {
                break missingView;
            }
            id = 2131231579;
            TextView fourthLabel = view.findViewById(id);
            if (fourthLabel == null) {
                break missingView;
            }
            id = 2131231581;
            TextView fifthLabel = view.findViewById(id);
            if (fifthLabel == null) {
                break missingView;
            }
            id = 2131231722;
            TextView sixthLabel = view.findViewById(id);
            if (sixthLabel == null) {
                break missingView;
            }
            // The root view is cast to FrameLayout, so the layout's top element must be one or
            // this throws ClassCastException.
            return new EditFormDialogBinding((FrameLayout) view, dpiEdit, heightPxEdit, widthPxEdit,
                    firstExtraEdit, secondExtraEdit, submitText, cancelText, firstLabel, secondLabel,
                    thirdLabel, fourthLabel, fifthLabel, sixthLabel);
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setWindowStyle() {
        // 设置dialog窗口：底部弹出，宽度铺满
        Window window = getDialog().getWindow();
        // getDialog() must return the created dialog when this runs. The params object is edited
        // in place and only takes effect once written back with setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // 设置窗口背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindClickListeners() {
        // Each text gets its own listener object, and both are built with this dialog as their
        // argument.
        binding.submitText.setOnClickListener(new DismissClickListener(this));
        binding.cancelText.setOnClickListener(new CustomSpecClickListener(this));
    }

    /**
     * 裁剪点击回调
     */
    public interface OnCuttingClickListener {
    }

    /**
     * Stores the callback in cuttingListener, replacing any earlier one.
     */
    public void setOnClickCustomCuttingListener(OnCuttingClickListener cuttingListener) {
        this.cuttingListener = cuttingListener;
    }
}
