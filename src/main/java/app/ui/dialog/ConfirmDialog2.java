/*
 * A centered, non-cancellable confirmation dialog fragment that shows the "content" argument and
 * reports the outcome to a ConfirmListener. onCreate reads the argument, initView writes it into
 * the title view, and bindClickListeners routes clicks to onClick. onClick dismisses the dialog
 * first and then calls onCancel or onConfirm according to the clicked view's ID. Because
 * setCancelable(false) blocks outside taps and the back key, the dialog closes only through
 * onClick or an explicit dismiss.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import app.databinding.IconTextItemBinding;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.R;

public class ConfirmDialog2 extends BaseBindingDialogFragment implements View.OnClickListener {

    /**
     * Stays null when no "content" argument exists, and setText(null) then leaves the title empty.
     */
    public String content;

    public ConfirmListener listener;

    public interface ConfirmListener {

        void onCancel();

        void onConfirm();

    }

    // Inflates the layout and binds its required views
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // id tracks the view currently being looked up, so the exception reports the first
        // required view that is missing.
        View view = inflater.inflate(2131427429, container, false);
        int id = R.id.cancel_image;
        ImageView cancelImage = (ImageView) view.findViewById(R.id.cancel_image);
        if (cancelImage != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) view.findViewById(R.id.subtitle_text);
            if (subtitleText != null) {
                id = R.id.btn_modify;
                TextView btnModify = (TextView) view.findViewById(R.id.btn_modify);
                if (btnModify != null) {
                    id = R.id.title_text;
                    TextView titleText = (TextView) view.findViewById(R.id.title_text);
                    if (titleText != null) {
                        return new IconTextItemBinding((FrameLayout) view, cancelImage, subtitleText, btnModify, titleText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null when the fragment was created without setArguments, and that case
        // leaves content unset.
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
    }

    @Override
    public void configureDialog() {
        setCancelable(false); //设置点击外部和物理返回键不隐藏dialog
    }

    @Override
    public void initView() {
        ((IconTextItemBinding) binding).titleText.setText(content);
    }

    @Override
    public void setWindowStyle() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    } //设置显示样式

    @Override
    public void bindClickListeners() {
        ((IconTextItemBinding) binding).iconImage.setOnClickListener(this);
        ((IconTextItemBinding) binding).subtitleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both branches dismiss before notifying, so the listener runs while the dialog is already
        // closing. Views with any other ID are ignored.
        int id = view.getId();
        if (id == R.id.cancel_image) {
            dismiss();
            // With no listener set, the click only closes the dialog.
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.btn_modify) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns both callbacks off.
     */
    public void setOnClickAgreementListener(ConfirmListener listener) {
        this.listener = listener;
    }

}
