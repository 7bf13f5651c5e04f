/*
 * Builds the settings screen from a binding of four cell layouts and five text views. Clicks on
 * the four cells and the title text all go through one onClick switch. Two entries open
 * confirmation dialogs, whose button handling lives in ClearCacheDialogListener and
 * SettingsSignOutListener; the other three open the About, Version and LogOff screens. onResume
 * hides the log-off cell and the title text whenever PrefsUtils reports that the user is not
 * logged in. onDestroy shuts the executor down if one is set.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding.MenuGridBinding;
import app.ui.listener.ClearCacheDialogListener;
import app.ui.listener.SettingsSignOutListener;
import app.ui.dialog.TwoButtonDialog;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;

import java.util.concurrent.ExecutorService;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shut down and set to null in onDestroy when it is non-null.
     */
    public ExecutorService executor;
    /**
     * Cache directory path, read from FileUtils.tempPath when the activity is constructed.
     */
    public String cacheDirPath = FileUtils.tempPath;

    @Override
    public ViewBinding inflateBinding() {
        // Each lookup sets id before it searches, so the exception names the first missing view.
        // All nine views must be present for the MenuGridBinding to be built.
        View view = getLayoutInflater().inflate(2131427391, null, false);
        int id = 2131231199;
        LinearLayout layout = view.findViewById(2131231199);
        if (layout != null) {
            id = 2131231205;
            LinearLayout layout1 = view.findViewById(2131231205);
            if (layout1 != null) {
                id = 2131231220;
                LinearLayout layout2 = view.findViewById(2131231220);
                if (layout2 != null) {
                    id = 2131231227;
                    LinearLayout layout3 = view.findViewById(2131231227);
                    if (layout3 != null) {
                        id = 2131231487;
                        TextView view1 = view.findViewById(2131231487);
                        if (view1 != null) {
                            id = 2131231598;
                            TextView view2 = view.findViewById(2131231598);
                            if (view2 != null) {
                                id = 2131231694;
                                TextView view3 = view.findViewById(2131231694);
                                if (view3 != null) {
                                    id = 2131231698;
                                    TextView view4 = view.findViewById(2131231698);
                                    if (view4 != null) {
                                        id = 2131231741;
                                        TextView view5 = view.findViewById(2131231741);
                                        if (view5 != null) {
                                            return new MenuGridBinding((LinearLayout) view, layout, layout1, layout2,
                                                    layout3, view1, view2, view3, view4, view5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(2131689970));
    }

    @Override
    public void initData() {
        ((MenuGridBinding) binding).secondCell.setOnClickListener(this);
        ((MenuGridBinding) binding).firstCell.setOnClickListener(this);
        ((MenuGridBinding) binding).fourthCell.setOnClickListener(this);
        ((MenuGridBinding) binding).thirdCell.setOnClickListener(this);
        ((MenuGridBinding) binding).titleText.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            // shutdown lets tasks already submitted finish but rejects new ones. Clearing the
            // field makes a repeated call skip this block.
            executor.shutdown();
            executor = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Any id not listed here falls through with no action.
        switch (view.getId()) {
            case R.id.second_cell:
                // Confirmation dialog whose title, message and button labels come from string
                // resources. Its button clicks are handled by ClearCacheDialogListener, which
                // holds this activity.
                TwoButtonDialog builder = new TwoButtonDialog(context);
                builder.title = getResources().getString(2131689610);
                builder.message = getResources().getString(2131690015);
                // The cancel label uses the same string resource in both dialogs.
                builder.cancelText = getResources().getString(2131689584);
                builder.confirmText = getResources().getString(2131689608);
                builder.setOnClickBottomListener(new ClearCacheDialogListener(this));
                builder.show();
                break;
            case R.id.first_cell:
                openActivity(AboutActivity.class);
                break;
            case R.id.fourth_cell:
                openActivity(VersionActivity.class);
                break;
            case R.id.third_cell:
                openActivity(LogOffActivity.class);
                break;
            case R.id.sign_out_text:
                // Second confirmation dialog, built the same way. Its buttons are handled by
                // SettingsSignOutListener.
                TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.title = getResources().getString(2131689775);
                dialog.message = getResources().getString(2131690021);
                dialog.cancelText = getResources().getString(2131689584);
                dialog.confirmText = getResources().getString(2131689667);
                dialog.setOnClickBottomListener(new SettingsSignOutListener(this));
                dialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the views are hidden when the user returns here while logged
        // out. When the user is logged in, their visibility is left unchanged.
        if (!PrefsUtils.isLoggedIn(this)) {
            ((MenuGridBinding) binding).thirdCell.setVisibility(View.GONE);
            ((MenuGridBinding) binding).titleText.setVisibility(View.GONE);
        }
    }
}
