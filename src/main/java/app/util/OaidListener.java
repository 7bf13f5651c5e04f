/*
 * Receives identifiers from the supplier callback and saves the OAID under "oaid" through
 * PrefsUtils, but only when the device reports support.
 */
package app.util;

import app.ui.listener.SplashCallback;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

import java.util.Objects;

public class OaidListener implements IIdentifierListener {
    public InitCallback listener;

    public OaidListener(InitCallback listener) {
        this.listener = listener;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // A null supplier ends the callback before anything is stored.
        if (null == idSupplier)
            return;

        String oaid = idSupplier.getOAID();
        idSupplier.getVAID();
        idSupplier.getAAID();

        if(isSupport){
            PrefsUtils.putString(BaseApplication.appContext, "oaid", oaid);
        }
        if (null != listener) {
            // The cast requires any non-null listener to be a SplashCallback; any other
            // InitCallback would throw ClassCastException here.
            Objects.requireNonNull((SplashCallback) listener);
            String tag = SplashActivity.TAG;
            String tag2 = SplashActivity.TAG;
        }
    }

    public interface InitCallback {
    }
}
