/*
 * App-update dialog. The caller sets imageUrl and then shows the dialog. onCreate inflates the
 * layout, loads the image and centres the window at full width. The action button either deals
 * with storage permission or opens UpdateActivity with the update's APK and description URLs. The
 * close button can exit the app. Both buttons cast the listener to MainActivityCallback.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity.MainActivityCallback;
import com.dralafen.hmidphoto.mvvm.view.activity.UpdateActivity;

import app.util.CommonUtils;
import app.util.PrefsUtils;

/**
 * 更新弹框
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * Set through setOnClickBottomListener. When it is null, the action button does nothing and
     * the close button only dismisses.
     */
    public OnBottomClickListener listener;
    public ImageView iconImageView, closeImage;
    public TextView actionButton;
    /**
     * Read only in onCreate, so it has to be assigned before the dialog is first shown.
     */
    public String imageUrl;

    public interface OnBottomClickListener {
        /**
         * Only MainActivity.showImageDialog's listener implements this; onClick never calls it.
         */
        default void onConfirmClick() {
        }
    }

    public UpdateDialog(Context context) {
        // CustomDialog style is applied at construction, before any window attributes are changed
        // in onCreate.
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);

        iconImageView = findViewById(R.id.icon_image_view);
        actionButton = findViewById(R.id.action_text);
        actionButton.setOnClickListener(this);
        closeImage = findViewById(R.id.close_image);
        closeImage.setOnClickListener(this);

        // When there is no URL, no image is requested and the view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(iconImageView)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iconImageView);
        }

        Window window = getWindow();
        // The attributes are changed in place and then written back with setAttributes, because
        // changes to the copy alone are not applied.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER; // 设置对话框位置为屏幕居中
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public void setOnClickBottomListener(OnBottomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_text) {
            if (listener != null) {
                // The listener must be a MainActivityCallback, otherwise both buttons throw
                // ClassCastException.
                MainActivityCallback callback = (MainActivityCallback) listener;
                // 没有存储权限时先申请权限
                if (!CommonUtils.hasStoragePermission(callback.activity.context)) {
                    // The refuse_storage preference (default false) chooses between showing a tip
                    // and asking again, so a stored refusal gets a message instead of a new
                    // request.
                    if (PrefsUtils.getBooleanPref(callback.activity.context, "refuse_storage", false)) {
                        String tip = callback.activity.getResources().getString(R.string.storage_permission_denied);
                        callback.activity.showPermissionTip(tip);
                    } else {
                        // In both permission branches the dialog stays open, so the user can tap
                        // again once the permission is granted.
                        callback.activity.requestStoragePermission();
                    }
                } else {
                    MainActivity activity = callback.activity;
                    // Without updateInfo, nothing is launched but the dialog is still dismissed
                    // below.
                    if (activity.updateInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", activity.updateInfo.getApkurl());
                        bundle.putString("updateInfo", activity.updateInfo.getDespimgurl());
                        bundle.putBoolean("isAuto", true);
                        activity.launchActivity(UpdateActivity.class, bundle);
                    }
                    // This dismisses the dialog held by the callback, not this instance directly.
                    callback.dialog.dismiss();
                }
            }
        } else if (v.getId() == R.id.close_image) {
            if (listener != null) {
                MainActivityCallback callback = (MainActivityCallback) listener;
                // With exitOnClose set, closing the dialog exits the app.
                if (callback.exitOnClose) {
                    callback.activity.exitApp();
                }
            }
            // Reached on every close click, whether or not a listener is set.
            dismiss();
        }
    }
}
