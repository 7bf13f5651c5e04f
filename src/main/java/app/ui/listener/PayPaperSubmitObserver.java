/*
 * On any change, shows the loading dialog and saves the picture through the upload view model. The
 * observed value is ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperSubmitObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperSubmitObserver(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.show(activity, activity.getResources().getString(2131689765));
        String userId = PrefsUtils.getUserId(activity.context);
        // Only picId, resultUrl, listUrl, watermarkUrl, specId, the flag "1" and the stored user
        // id are filled in. Every other savePic argument is an empty string.
        activity.uploadViewModel.savePic(activity, activity.picId, "", "", "", activity.resultUrl, "", activity.listUrl, activity.watermarkUrl, activity.specId, "", "", "", "", "", "1", "", userId);
    }
}
