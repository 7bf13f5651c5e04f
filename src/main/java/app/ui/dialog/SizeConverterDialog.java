/*
 * Bottom-docked dialog that converts a width and a height between millimetres and pixels at an
 * editable DPI. bindClickListeners puts a TextWatcher on the two millimetre edits, the two pixel
 * edits and the DPI edit. A change in a focused millimetre edit writes the pixel value beside it,
 * and a change in a focused pixel edit writes the millimetre value back. A DPI change recomputes
 * pixels from millimetres. Each watcher also records its edit's latest text in a string field,
 * which the DPI watcher reads, and the submit button gets a ParamsConfirmListener built with this
 * dialog.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import app.databinding.InputDialogBinding;

/**
 * 自定义尺寸对话框
 */
public class SizeConverterDialog extends BaseBindingDialogFragment<InputDialogBinding> {
    public OnSizeChangedListener sizeListener;
    /**
     * Each of these mirrors its edit's latest text and is set by that edit's watcher whether or
     * not the edit has focus. dpi starts at "300" and returns to it when the DPI edit is emptied.
     */
    public String widthMm = "";
    public String heightMm = "";
    public String widthPx = "";
    public String heightPx = "";
    public String dpi = "300";

    @Override
    public InputDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427432, container, false);
        // id follows the lookup in progress, so after a break out of the block the exception below
        // names the first view that came back null.
        int id;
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
            id = 2131231012;
            EditText heightMmEdit = view.findViewById(id);
            if (heightMmEdit == null) {
                break missingView;
            }
            id = 2131231013;
            EditText widthMmEdit = view.findViewById(id);
            if (widthMmEdit == null) {
                break missingView;
            }
            id = 2131231541;
            TextView submitButton = view.findViewById(id);
            if (submitButton == null) {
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
            id = 2131231667;
            TextView sixthLabel = view.findViewById(id);
            if (sixthLabel == null) {
                break missingView;
            }
            id = 2131231677;
            TextView seventhLabel = view.findViewById(id);
            if (seventhLabel == null) {
                break missingView;
            }
            id = 2131231722;
            TextView eighthLabel = view.findViewById(id);
            if (eighthLabel == null) {
                break missingView;
            }
            // Reached only after all sixteen lookups succeed, and the root must be a FrameLayout
            // for the cast to hold.
            return new InputDialogBinding((FrameLayout) view, dpiEdit, heightPxEdit, widthPxEdit,
                    firstExtraEdit, secondExtraEdit, heightMmEdit, widthMmEdit, submitButton,
                    firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
                    seventhLabel, eighthLabel);
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setWindowStyle() {
        // 设置dialog窗口：底部弹出，宽度铺满
        Window window = getDialog().getWindow();
        // getDialog() must be non-null when this runs. The edited params only take effect once
        // written back with setAttributes.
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
        binding.widthMmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored before the focus check, so text that another watcher writes here is still
                // recorded in widthMm.
                widthMm = editable.toString();
                // The focus check stops the watchers from calling each other in a loop. setText on
                // widthPxEdit fires that edit's watcher, but since it isn't focused it only
                // records widthPx and writes nothing back.
                if (binding.widthMmEdit.isFocused()) {
                    if (!TextUtils.isEmpty(widthMm)) {
                        int num;
                        try {
                            // Text that is not an int, such as digits beyond the int range, clears
                            // the pixel edit instead.
                            num = Integer.parseInt(widthMm);
                        } catch (NumberFormatException e) {
                            binding.widthPxEdit.setText("");
                            return;
                        }
                        // Zero or negative millimetres leave the pixel edit as it was. Example: 35
                        // mm at 300 dpi gives round(10500 / 25.4) = 413 px.
                        if (num > 0) {
                            // dpi is parsed again on every change, so it must hold an int; the DPI
                            // watcher keeps it non-empty.
                            int _dpi = Integer.parseInt(dpi);
                            int result = mmToPixels(num, _dpi);
                            binding.widthPxEdit.setText(String.valueOf(result));
                            binding.widthPxEdit.setSelection(String.valueOf(result).length()); //设置光标在最后
                        }
                    } else {
                        binding.widthPxEdit.setText("");
                    }
                }
            }
        });
        binding.heightMmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Height works like width: the text is stored first and converted only while
                // heightMmEdit has focus. A parse failure clears heightPxEdit, and non-positive
                // values leave it unchanged.
                heightMm = editable.toString();
                if (binding.heightMmEdit.isFocused()) {
                    if (!TextUtils.isEmpty(heightMm)) {
                        int num;
                        try {
                            num = Integer.parseInt(heightMm);
                        } catch (NumberFormatException e) {
                            binding.heightPxEdit.setText("");
                            return;
                        }
                        if (num > 0) {
                            int _dpi = Integer.parseInt(dpi);
                            int result = mmToPixels(num, _dpi);
                            binding.heightPxEdit.setText(String.valueOf(result));
                            // Moves the cursor to the end of the written number, as for width.
                            binding.heightPxEdit.setSelection(String.valueOf(result).length());
                        }
                    } else {
                        binding.heightPxEdit.setText("");
                    }
                }
            }
        });
        binding.widthPxEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored even without focus, so a value the width millimetre watcher writes here
                // is kept in widthPx for the DPI watcher.
                widthPx = editable.toString();
                if (binding.widthPxEdit.isFocused()) {
                    if (!TextUtils.isEmpty(widthPx)) {
                        int num;
                        try {
                            num = Integer.parseInt(widthPx);
                        } catch (NumberFormatException e) {
                            binding.widthMmEdit.setText("");
                            return;
                        }
                        // Unlike the millimetre watchers there is no positive check, so any parsed
                        // int converts and zero or negative pixels give zero or negative
                        // millimetres. Example: 413 px at 300 dpi gives round(10490.2 / 300) = 35
                        // mm.
                        int _dpi = Integer.parseInt(dpi);
                        int result = pixelsToMm(num, _dpi);
                        binding.widthMmEdit.setText(String.valueOf(result));
                        binding.widthMmEdit.setSelection(String.valueOf(result).length());
                    } else {
                        binding.widthMmEdit.setText("");
                    }
                }
            }
        });
        binding.heightPxEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Height counterpart of the pixel watcher above. Its writes to heightMmEdit don't
                // loop back because that edit lacks focus.
                heightPx = editable.toString();
                if (binding.heightPxEdit.isFocused()) {
                    if (!TextUtils.isEmpty(heightPx)) {
                        int num;
                        try {
                            num = Integer.parseInt(heightPx);
                        } catch (NumberFormatException e) {
                            binding.heightMmEdit.setText("");
                            return;
                        }
                        int _dpi = Integer.parseInt(dpi);
                        int result = pixelsToMm(num, _dpi);
                        binding.heightMmEdit.setText(String.valueOf(result));
                        binding.heightMmEdit.setSelection(String.valueOf(result).length());
                    } else {
                        binding.heightMmEdit.setText("");
                    }
                }
            }
        });
        binding.dpiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied DPI edit falls back to "300", so the parse below never sees an empty
                // string.
                if (!TextUtils.isEmpty(editable.toString())) {
                    dpi = editable.toString();
                } else {
                    dpi = "300";
                }
                int _dpi = Integer.parseInt(dpi);
                // dpi 变化时按毫米重新计算像素
                if (!TextUtils.isEmpty(widthMm) && !TextUtils.isEmpty(widthPx)) {
                    int num = Integer.parseInt(widthMm);
                    int result = mmToPixels(num, _dpi);
                    binding.widthPxEdit.setText(String.valueOf(result));
                    binding.widthPxEdit.setSelection(String.valueOf(result).length());
                }
                // Height is recomputed the same way, independently of width, and each pair is
                // updated only if both of its texts are present.
                if (!TextUtils.isEmpty(heightMm) && !TextUtils.isEmpty(heightPx)) {
                    int num = Integer.parseInt(heightMm);
                    int result = mmToPixels(num, _dpi);
                    binding.heightPxEdit.setText(String.valueOf(result));
                    binding.heightPxEdit.setSelection(String.valueOf(result).length());
                }
            }
        });
        // The confirm listener gets this dialog as its argument.
        binding.submitButton.setOnClickListener(new ParamsConfirmListener(this));
    }

    /**
     * 毫米转像素
     */
    private int mmToPixels(int mm, int dpi) {
        // mm * dpi is int arithmetic and wraps once past Integer.MAX_VALUE, before the division by
        // 25.4 millimetres per inch turns it into a double. Math.round returns a long that is cast
        // back to int, and a DPI of 0 gives 0.
        return (int) Math.round(mm * dpi / 25.4);
    }

    /**
     * 像素转毫米
     */
    private int pixelsToMm(int pixel, int dpi) {
        // A DPI of zero or less returns 0 rather than dividing by it.
        if (dpi <= 0) {
            return 0;
        }
        return (int) Math.round(pixel * 25.4 / dpi);
    }

    /**
     * 点击确定按钮，返回尺寸值
     */
    public interface OnSizeChangedListener {
        /**
         * The callback takes every size as an int, while this dialog keeps its values as strings.
         */
        void onSizeSelected(int widthMM, int heightMM, int widthPX, int heightPX, int dpi,
                            int spec_id, int size);
    }

    /**
     * Stores the callback in sizeListener, replacing any earlier one.
     */
    public void setOnClickCustomSizeListener(OnSizeChangedListener sizeListener) {
        this.sizeListener = sizeListener;
    }
}
