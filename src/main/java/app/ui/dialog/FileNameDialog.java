/*
 * Asks for a picture name in a centred, full-width dialog with confirm and cancel buttons.
 * onCreate applies the text fields set beforehand. On confirm the trimmed name is checked, cut to
 * 8 characters and written into the MakePhotoNewActivity reached through bottomListener, updating
 * its title view and photo fragment. Cancel and a valid confirm close the dialog, while an invalid
 * name only shows an error toast.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.TabPagerBinding;
import app.ui.listener.MakePhotoNewCallback;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;

public class FileNameDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public Context context;
    public EditText nameInput;
    public String titleText;
    public String initialName;
    public String confirmText;
    public String cancelText;

    /* 文件名输入对话框，校验用户输入的名称后回填到制作页面。 */

    public interface BottomListener {

    }

    public BottomListener bottomListener;

    /**
     * Uses the same dialog style resource as ConfirmDialog and keeps the context for resource
     * lookups and toasts in onClick.
     */
    public FileNameDialog(Context context) {
        super(context, 2131755237);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_bg:
                dismiss();
                break;
            case R.id.confirm_bg:
                // Trimmed first, so a name of only spaces counts as empty.
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showErrorToast(context, context.getResources().getString(2131690062));
                    return;
                }
                // Any one of . \ / : * ? < > | anywhere rejects the name, so "pic.1" fails while
                // "pic 1" passes.
                if (name.contains(".") || name.contains("\\")
                        || name.contains("/") || name.contains(":")
                        || name.contains("*") || name.contains("?")
                        || name.contains("<") || name.contains(">")
                        || name.contains("|")) {
                    ToastUtils.showErrorToast(context, context.getResources().getString(2131690074));
                    return;
                }
                if (bottomListener != null) {
                    // The listener must be a MakePhotoNewCallback; the name goes to its activity.
                    MakePhotoNewActivity activity = ((MakePhotoNewCallback) bottomListener).activity;
                    activity.picName = name;
                    if (!TextUtils.isEmpty(name)) {
                        // 名称最多保留 8 个字符
                        if (activity.picName.length() > 8) {
                            // Cuts by UTF-16 chars: "ABCDEFGHIJ" becomes "ABCDEFGH".
                            activity.picName = activity.picName.substring(0, 8);
                        }
                        ((TabPagerBinding) activity.binding).secondTitle.setText(activity.picName);
                        // The title view and the fragment get the same shortened name.
                        activity.photoFragment.picName = activity.picName;
                    }
                }
                // Reached with or without a listener, and only after validation passed.
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text fields are read here once, so they must be set before the first show().
        setContentView(2131427442);
        titleView = findViewById(R.id.title_layout);
        nameInput = findViewById(R.id.name_edit);
        confirmButton = findViewById(R.id.confirm_bg);
        confirmButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel_bg);
        cancelButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(initialName)) {
            nameInput.setText(initialName);
            nameInput.setSelection(initialName.length());
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        /* 居中对话框的窗口样式。 */

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Must be set before confirm is tapped; with a null listener a valid name just closes the
     * dialog.
     */
    public void setOnClickBottomListener(BottomListener listener) {
        this.bottomListener = listener;
    }
}
