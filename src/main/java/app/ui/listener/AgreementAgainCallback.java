package app.ui.listener;

import app.ui.dialog.AgreementAgainFragment;

import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

/**
 * Holds the splash activity for AgreementAgainFragment click callbacks. No handling is defined here.
 */
public class AgreementAgainCallback implements AgreementAgainFragment.OnAgreementClickListener {
    public final SplashActivity activity;

    public AgreementAgainCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
