/*
 * Copies a spec details response onto the pay screen. It stores the response, its name, the pixel
 * and millimetre sizes and the ppi on the activity, then writes the sizes, dpi and two prices into
 * the binding's text views. Finally it asks the activity to recompute its prices and logs the spec
 * name to analytics. A null response changes nothing.
 */
package app.ui.listener;

import android.widget.TextView;
import app.util.JsonUtils;
import androidx.lifecycle.Observer;

import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.databinding.PayEleBinding;
import app.util.CommonUtils;

import java.util.Objects;

//规格大小
public final class PayEleSpecObserver implements Observer {
    public final PayEleActivity activity;

    @Override
    public final void onChanged(Object o) {
        PayEleActivity payEleActivity = this.activity;
        SpecDetailsResponse specDetailsResponse = (SpecDetailsResponse) o;
        Objects.requireNonNull(payEleActivity);
        if (specDetailsResponse != null) {
            payEleActivity.specDetails = specDetailsResponse;
            payEleActivity.specName = specDetailsResponse.getSpecname();
            payEleActivity.pxWidth = specDetailsResponse.getWidthpx();
            payEleActivity.pxHeight = specDetailsResponse.getHeightpx();
            // The millimetre width and height are kept in the fields named pendingCount and
            // retryTimes, which feed the mm label below.
            payEleActivity.pendingCount = specDetailsResponse.getWidthmm();
            payEleActivity.retryTimes = specDetailsResponse.getHeightmm();
            payEleActivity.dpi = specDetailsResponse.getPpi();
            TextView textView = ((PayEleBinding) payEleActivity.binding).tvSizePx;
            // The width followed by "*" is passed as a prefix, together with the height and the
            // unit, to setTextWithSuffix for the pixel label.
            JsonUtils.setTextWithSuffix(new StringBuilder().append(payEleActivity.pxWidth).append("*"), payEleActivity.pxHeight, "px", textView);
            TextView textView2 = ((PayEleBinding) payEleActivity.binding).tvSizeMm;
            JsonUtils.setTextWithSuffix(new StringBuilder().append(payEleActivity.pendingCount).append("*"), payEleActivity.retryTimes, "mm", textView2);
            ((PayEleBinding) payEleActivity.binding).tvDpi.setText(payEleActivity.dpi + "dpi");
            // Both prices are formatted with formatTwoDecimals and prefixed with "¥" through
            // priceBuilder.
            double picprice = specDetailsResponse.getPicprice();
            double cloprice = specDetailsResponse.getCloprice();
            ((PayEleBinding) payEleActivity.binding).tvPicPrice.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(picprice)).toString());
            ((PayEleBinding) payEleActivity.binding).tvCloPrice.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(cloprice)).toString());
            // Called after every field above is set, so the price refresh sees the new spec.
            payEleActivity.refreshPriceView();
            // Sends the spec name under the key spec_name with the event
            // pay_ele_property_spec_name.
            MobclickAgent.onEventObject(BaseApplication.appContext, "pay_ele_property_spec_name", JsonUtils.mapOf("spec_name", payEleActivity.specName));
        }
    }

    public PayEleSpecObserver(PayEleActivity activity) {
        this.activity = activity;
    }
}
