/*
 * Shows the installed version name and asks the view model to check for a newer version as soon as
 * the screen opens. The check result comes back through checkVersionResponse to
 * VersionCheckObserver, which receives this activity and stores the result in versionResponse.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.CheckVersionResponse;

import app.databinding.StatCardBinding;
import app.order.viewmodel.AppViewModel;
import app.ui.listener.VersionCheckObserver;
import app.ui.listener.VersionLongClickListener;
import app.ui.listener.VersionUpdateClickListener;

/**
 * 版本信息：显示当前版本并检查更新。有新版本（uptype 1 或 2）时显示“发现新版本”，点击进入下载页。
 */
public class VersionActivity extends BaseActivity {

    /**
     * 最近一次检查更新的结果，由 VersionCheckObserver 写入
     */
    public CheckVersionResponse versionResponse;

    /**
     * Created in initListeners; initData calls checkVersion on it, so initListeners must have run
     * first.
     */
    public AppViewModel viewModel;

    /**
     * Checked lookup chain: id follows the view being checked so the exception names the first
     * missing one.
     */
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_version, null, false);
        int id = R.id.version_icon;
        ImageView iconImage = view.findViewById(R.id.version_icon);
        if (iconImage != null) {
            id = R.id.version_app_name;
            TextView appNameText = view.findViewById(R.id.version_app_name);
            if (appNameText != null) {
                id = R.id.version_name_text;
                TextView versionNameText = view.findViewById(R.id.version_name_text);
                if (versionNameText != null) {
                    id = R.id.version_new_text;
                    TextView newVersionText = view.findViewById(R.id.version_new_text);
                    if (newVersionText != null) {
                        id = R.id.version_check_text;
                        TextView checkText = view.findViewById(R.id.version_check_text);
                        if (checkText != null) {
                            return new StatCardBinding((LinearLayout) view, iconImage, appNameText, versionNameText,
                                    newVersionText, checkText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // Results of the checkVersion call made in initData are delivered here.
        viewModel.checkVersionResponse.observe(this, new VersionCheckObserver(this));
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.version_title));
        // Starts empty, so a NameNotFoundException leaves the label as just the current-version
        // prefix.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Looked up by id on the activity's content instead of through the binding.
        TextView versionNameText = findViewById(R.id.version_name_text);
        versionNameText.setText(getResources().getString(R.string.version_current) + versionName);
    }

    @Override
    public void initData() {
        StatCardBinding binding = (StatCardBinding) this.binding;
        // Tap and long-press handlers are attached before the check is started.
        binding.valueText.setOnClickListener(new VersionUpdateClickListener(this));
        binding.iconImage.setOnLongClickListener(new VersionLongClickListener(this));
        // Starts the version check; its response arrives through the observer added in
        // initListeners.
        viewModel.checkVersion(this);
    }
}
