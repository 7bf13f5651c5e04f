/*
 * Shows a centred, full-width confirm dialog whose title, body and button texts come from public
 * fields, and a tap on the confirm view calls bottomListener before dismissing. onCreate resolves
 * those fields only once, so they must be set before the dialog is first shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralafen.hmidphoto.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    public String titleText;
    public String contentText;
    public String confirmText;
    /**
     * Other names callers use for the same texts: title = titleText, content or message =
     * contentText, buttonText = confirmText. They are read in onCreate when the *Text field is
     * empty.
     */
    public String title;
    public String content;
    public String message;
    public String buttonText;

    /* 通用确认弹窗，点击确认后回调并关闭。 */

    public interface ConfirmListener {

        /**
         * Called on the confirm tap, before the dialog is dismissed.
         */
        void onConfirm();
    }

    public ConfirmListener bottomListener;

    public ConfirmDialog(Context context) {
        super(context, 2131755237);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the confirm view is handled; with a null bottomListener the tap just dismisses.
            case R.id.confirm_bg:
                if (bottomListener != null) {
                    bottomListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427443);
        // The *Text fields win, and the alias fields fill them only when they are null or empty;
        // for the body, content beats message, so contentText "", content "" and message "Saved"
        // give "Saved".
        if (TextUtils.isEmpty(titleText)) {
            titleText = title;
        }
        if (TextUtils.isEmpty(contentText)) {
            contentText = TextUtils.isEmpty(content) ? message : content;
        }
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = buttonText;
        }

        titleView = findViewById(R.id.title_layout);
        contentView = findViewById(R.id.title_text);
        confirmView = findViewById(R.id.confirm_bg);
        confirmView.setOnClickListener(this);
        // An empty resolved text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        // Centres the window and stretches it to full width; the height keeps the window's current
        // value.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    public void setOnClickBottomListener(ConfirmListener listener) {
        this.bottomListener = listener;
    }
}
