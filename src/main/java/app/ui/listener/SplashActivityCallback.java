/*
 * Holds a splash activity for the privacy policy dialog's agree listener type and declares no
 * methods besides its constructor.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

import app.ui.dialog.PrivacyPolicyDialog;

public class SplashActivityCallback implements PrivacyPolicyDialog.AgreeListener {
    public final SplashActivity activity;

    public SplashActivityCallback(final SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
