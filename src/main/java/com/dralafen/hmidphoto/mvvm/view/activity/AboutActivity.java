/*
 * Shows the about screen. inflateBinding inflates the layout and wraps seven required views in a
 * DetailRowBinding. initView fills in the toolbar title and the current version text. initData
 * attaches click listeners to the privacy and agreement entries and a long-click listener to the
 * icon. The class extends BaseActivity without a type argument, so each use of binding is cast to
 * DetailRowBinding.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;

import app.databinding.DetailRowBinding;
import app.ui.listener.AboutClickListener;
import app.ui.listener.AboutLinkClickListener;
import app.ui.listener.AboutLongClickListener;

/**
 * 关于我们：应用图标、名称、版本，以及隐私政策和用户协议入口。长按图标显示渠道号。
 */
public class AboutActivity extends BaseActivity {

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent and not attached, so the root becomes the binding's root view
        // instead of being added to a container here.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // id always names the view being looked up. When a lookup returns null, the nesting falls
        // through to the throw with id still on that view, so if about_links is missing the
        // exception names about_links, not the icon.
        int id = R.id.about_icon;
        ImageView iconImage = view.findViewById(R.id.about_icon);
        if (iconImage != null) {
            id = R.id.about_links;
            LinearLayout linksLayout = view.findViewById(R.id.about_links);
            if (linksLayout != null) {
                id = R.id.about_privacy;
                TextView privacyText = view.findViewById(R.id.about_privacy);
                if (privacyText != null) {
                    id = R.id.about_agreement;
                    TextView agreementText = view.findViewById(R.id.about_agreement);
                    if (agreementText != null) {
                        id = R.id.about_copyright;
                        TextView copyrightText = view.findViewById(R.id.about_copyright);
                        if (copyrightText != null) {
                            id = R.id.about_app_name;
                            TextView appNameText = view.findViewById(R.id.about_app_name);
                            if (appNameText != null) {
                                id = R.id.about_version;
                                TextView versionText = view.findViewById(R.id.about_version);
                                if (versionText != null) {
                                    // The layout's root element must be a LinearLayout; any other
                                    // root type makes this cast throw ClassCastException.
                                    return new DetailRowBinding((LinearLayout) view, iconImage, linksLayout, privacyText,
                                            agreementText, copyrightText, appNameText, versionText);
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
    public void initListeners() {
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.about_title));
        // Starts empty so that, if the package lookup throws, the version line shows only the
        // version_current label.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((DetailRowBinding) binding).descriptionText.setText(getResources().getString(R.string.version_current) + versionName);
    }

    @Override
    public void initData() {
        // 隐私政策、用户协议两个入口不在绑定里，从布局里取
        findViewById(R.id.about_privacy).setOnClickListener(new AboutClickListener(this));
        findViewById(R.id.about_agreement).setOnClickListener(new AboutLinkClickListener(this));
        ((DetailRowBinding) binding).iconImage.setOnLongClickListener(new AboutLongClickListener(this));
    }
}
