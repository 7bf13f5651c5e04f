/*
 * Single shared click callback for the login authorization UI. Its only action is reading
 * LoginActivity.TAG into a local, and none of the three click arguments is read.
 */
package app.ui.listener;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

public final class LoginAuthClickListener implements AuthUIControlClickListener {
    public static final LoginAuthClickListener INSTANCE = new LoginAuthClickListener();

    @Override
    public final void onClick(String str, Context context, String str2) {
        String str3 = LoginActivity.TAG;
    }
}
