/*
 * Runnable built from two string values stored at construction; its run method only reads the
 * login activity's TAG into locals and changes no state.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

public final class LoginRunnable implements Runnable {

    private final String firstValue;
    private final String secondValue;

    public @Override
    void run() {
        String tag = LoginActivity.TAG;
        String tag2 = LoginActivity.TAG;
    }

    public LoginRunnable(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
