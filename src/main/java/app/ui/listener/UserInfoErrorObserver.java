/*
 * Shows the message of an observed ErrorBean as a toast on the user info activity. No loading
 * dialog is dismissed, and a value of another type fails the cast with ClassCastException.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.UserInfoActivity;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class UserInfoErrorObserver implements Observer {
    public final UserInfoActivity activity;

    public UserInfoErrorObserver(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UserInfoActivity userInfoActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) obj;
        ToastUtils.show(userInfoActivity, errorBean.getErrorMsg());
    }
}
