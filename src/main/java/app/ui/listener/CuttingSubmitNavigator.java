/*
 * Once the submission result is observed, builds extras from the activity's spec and size fields
 * and opens either the electronic or the paper cutting payment screen. The observed value itself
 * is never read, so only the activity's state at that moment matters.
 */
package app.ui.listener;

import android.os.Bundle;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.CustomSpecRequest;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.CommonUtils;
import androidx.lifecycle.Observer;

public final class CuttingSubmitNavigator implements Observer {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitNavigator(CuttingSubmitActivity cuttingSubmitActivity) {
        this.activity = cuttingSubmitActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Custom specs carry their sizes as JSON; standard specs send an empty string
        String customJson = "";
        // Only specs that CommonUtils reports as custom get their pixel size, size, dpi and
        // file-size bounds serialized; the next screen receives them under "custom_info".
        if (CommonUtils.isCustomSpec(this.activity.context, this.activity.specId)) {
            customJson = new Gson().toJson(new CustomSpecRequest(this.activity.pxWidth, this.activity.pxHeight, this.activity.sizeWidth, this.activity.sizeHeight, this.activity.dpi, this.activity.fileMin, this.activity.fileMax));
        }
        Bundle data = new Bundle();
        data.putString("resPicUrl", this.activity.orderNo);
        data.putString("typeSetUrl", this.activity.orderId);
        data.putInt("spec_id", this.activity.specId);
        data.putString("spec_name", this.activity.specName);
        data.putInt("px_width", this.activity.pxWidth);
        data.putInt("px_height", this.activity.pxHeight);
        data.putInt("size_width", this.activity.sizeWidth);
        data.putInt("size_height", this.activity.sizeHeight);
        data.putString("custom_info", customJson);
        // A submitType of "1" selects the electronic screen and returns. Any other value,
        // including null, falls through to the paper screen, which also gets an empty "pic_id".
        if ("1".equals(this.activity.submitType)) {
            this.activity.openActivityWithExtras(PayEleCuttingActivity.class, data);
            return;
        }
        data.putString("pic_id", "");
        this.activity.openActivityWithExtras(PayPaperCuttingActivity.class, data);
    }
}
