/*
 * Handles a local beauty result. Code 200 passes the result's file name to submitMakeResult with
 * "1" and true; any other code shows a failure toast and closes all loading dialogs.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import java.util.Objects;

//美颜
public final class PayPaperBeautyObserver implements Observer {
    public final PayPaperActivity activity;

    @Override
    public final void onChanged(Object o) {
        PayPaperActivity payPaperActivity = this.activity;
        LocalBeautyResponse localBeautyResponse = (LocalBeautyResponse) o;
        Objects.requireNonNull(payPaperActivity);
        // getCode() is unboxed, so a response with a null code throws here.
        if (localBeautyResponse.getCode().intValue() == 200) {
            // On success the loading dialogs stay open.
            payPaperActivity.submitMakeResult("1", localBeautyResponse.getResult().getFile_name(), true);
            return;
        }
        ToastUtils.showErrorToast(payPaperActivity, payPaperActivity.getResources().getString(R.string.txt_local_local_beauty_fail));
        LoadingDialogUtils.dismissAll();
    }

    public PayPaperBeautyObserver(PayPaperActivity activity) {
        this.activity = activity;
    }
}
