/*
 * Click handler that has its DefaultFragment open LoginActivity whenever the view is tapped.
 */
package app.home.callbacks;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

/**
 * 默认页面
 */
public final class LoginClickListener2 implements View.OnClickListener {

    public final DefaultFragment fragment;

    public LoginClickListener2(DefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so every view sharing this listener opens the same screen.
        this.fragment.openActivity(LoginActivity.class);
    }

}
