package app.ui.listener;

import app.ui.dialog.AgreementDialog;

import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

/**
 * Holds the splash activity for AgreementDialog click callbacks. No handling is defined here.
 */
public class SplashListener implements AgreementDialog.OnAgreementClickListener {
    public final SplashActivity activity;

    public SplashListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
