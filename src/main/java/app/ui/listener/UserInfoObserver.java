/*
 * Dismisses the loading dialog on the user info screen when true is emitted.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.UserInfoActivity;

import app.util.LoadingDialogUtils;

public final class UserInfoObserver implements Observer {
    public final UserInfoActivity activity;

    public UserInfoObserver(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        UserInfoActivity activity = this.activity;
        Boolean user = (Boolean) o;
        // A false value leaves the dialog showing.
        if (user) {
            LoadingDialogUtils.dismiss();
        }
    }
}
