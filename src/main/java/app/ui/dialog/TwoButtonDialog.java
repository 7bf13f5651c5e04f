/*
 * A plain centered dialog with a title, a message and confirm and cancel buttons. onCreate
 * inflates the layout, keeps the four views, points both buttons at this, and copies each text
 * field over the layout's default only when the field is non-empty. onClick notifies the listener
 * before dismissing.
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

/**
 * Plain Dialog whose texts are read once in onCreate. Set title, message, confirmText and
 * cancelText before the first show. Changes made later are not applied.
 */
public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public TextView confirmView;
    public TextView cancelView;

    public String title;
    public String message;
    public String confirmText;
    public String cancelText;

    public ButtonListener listener;

    public TwoButtonDialog(Context context) {
        // Passes a style resource to the Dialog constructor as its theme.
        super(context, 2131755237);
    }

    public interface ButtonListener {

        void onCancel();

        void onConfirm();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427426);

        titleView = findViewById(R.id.title_text);
        messageView = findViewById(R.id.subtitle_text);
        confirmView = findViewById(R.id.btn_modify);
        cancelView = findViewById(R.id.btn_cancel);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // Null or empty fields keep the layout's own text, so assigning "" cannot blank a view.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        // The window is read after setContentView. Centered gravity with full width spans the
        // screen horizontally.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The listener is called before dismiss, so the callback runs while the dialog is still
        // showing. Other IDs are ignored.
        if (id == R.id.btn_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.btn_modify) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener. With null, both buttons only dismiss.
     */
    public void setOnClickBottomListener(ButtonListener listener) {
        this.listener = listener;
    }

}
