/*
 * Implements OaidListener.InitCallback with a constructor that ignores the splash activity.
 */
package app.ui.listener;

import app.util.OaidListener;

import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

public class SplashCallback implements OaidListener.InitCallback {
    public SplashCallback(SplashActivity activity) {

    }
}
