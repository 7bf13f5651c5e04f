/*
 * Bottom-docked dialog fragment whose layout holds a header area, a footer area, a title, a
 * subtitle and three plain views. createBinding finds them all or throws an exception naming the
 * first one missing. The footer, header and title each get a listener built with this dialog.
 * setOnClickExportListener keeps a caller's OnExportClickListener in the public exportListener
 * field.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseBindingDialogFragment;
import app.databinding.HeaderFooterDialogBinding;

/**
 * 导出下载对话框
 */
public class ExportDialog extends BaseBindingDialogFragment<HeaderFooterDialogBinding> {
    public OnExportClickListener exportListener;

    @Override
    public HeaderFooterDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427433, container, false);
        // id tracks the lookup in progress, so the exception after the block can name the first
        // view that returned null.
        int id;
        missingView:
        {
            id = 2131230921;
            ConstraintLayout headerLayout = view.findViewById(id);
            if (headerLayout == null) {
                break missingView;
            }
            id = 2131230937;
            ConstraintLayout footerLayout = view.findViewById(id);
            if (footerLayout == null) {
                break missingView;
            }
            id = 2131231512;
            TextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingView;
            }
            id = 2131231696;
            TextView subtitleText = view.findViewById(id);
            if (subtitleText == null) {
                break missingView;
            }
            id = 2131231771;
            // These three are typed only as View, so any view class at those ids satisfies the
            // binding.
            View firstDivider = view.findViewById(id);
            if (firstDivider == null) {
                break missingView;
            }
            id = 2131231772;
            View secondDivider = view.findViewById(id);
            if (secondDivider == null) {
                break missingView;
            }
            id = 2131231781;
            View thirdDivider = view.findViewById(id);
            if (thirdDivider == null) {
                break missingView;
            }
            // Reached only when all seven lookups succeed, and the root must be a FrameLayout for
            // the cast to hold.
            return new HeaderFooterDialogBinding((FrameLayout) view, headerLayout, footerLayout,
                    titleText, subtitleText, firstDivider, secondDivider, thirdDivider);
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setWindowStyle() {
        // 设置dialog窗口：底部弹出，宽度铺满
        Window window = getDialog().getWindow();
        // Requires getDialog() to be non-null here. The params are edited and then written back
        // with setAttributes for the window to apply them.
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
        // Each of the three clickable areas gets its own listener object, and all are built with
        // this dialog as their argument.
        binding.footerLayout.setOnClickListener(new WechatShareListener(this));
        binding.headerLayout.setOnClickListener(new QqShareListener(this));
        binding.titleText.setOnClickListener(new CloseDialogListener(this));
    }

    /**
     * 导出点击回调
     */
    public interface OnExportClickListener {
    }

    public void setOnClickExportListener(OnExportClickListener exportListener) {
        this.exportListener = exportListener;
    }
}
