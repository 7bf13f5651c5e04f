/*
 * Click handler that opens LoginActivity through OrdersFragment's openActivity helper and passes
 * no extras.
 */
package app.home.callbacks;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

/**
 * 打开登录页面
 */
public final class LoginClickListener implements View.OnClickListener {

    public final OrdersFragment viewModel;

    public LoginClickListener(OrdersFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        viewModel.openActivity(LoginActivity.class);
    }
}
