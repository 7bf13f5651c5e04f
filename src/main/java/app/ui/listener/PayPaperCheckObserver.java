/*
 * Handles the make-check response for the paper payment. On code 200 it converts the result to a
 * MakeCheckBean and stores its print flag and file names on the activity. It then either submits a
 * make result of type "1" for the first file or starts the local-beauty step. Other codes toast
 * the response's error text.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.JsonUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckBean;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperCheckObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperCheckObserver(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        MakeCheckResponse response = (MakeCheckResponse) value;
        if (response.getCode().intValue() == 200) {
            // The result is written to JSON with Gson and read back as a MakeCheckBean; a null
            // bean stops the flow with no message.
            MakeCheckBean bean = (MakeCheckBean) JsonUtils.fromJson(new Gson().toJson(response.getResult()),
                    MakeCheckBean.class);
            if (bean != null) {
                activity.isPrint = bean.getIs_print();
                activity.firstFileName = (activity.fileNames = bean.getFile_name()).get(0);
                if (activity.isPrint.intValue() == 1) {
                    activity.submitMakeResult("1", activity.firstFileName, false);
                } else {
                    activity.submitLocalBeauty();
                }
            }
        } else {
            ToastUtils.show(activity, response.getError());
        }
    }
}
