/*
 * Fills the cutting-order screen from an order-details response. It first copies the picture,
 * spec, paid-order, VIP-status and image-URL fields onto the activity. When the JSON spec details
 * parse, it also sets the spec name and the pixel and millimetre sizes and shows them. After that
 * it loads the image, reads the cut price from preferences, shows the order id and creation time,
 * and refreshes the VIP and price views.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.databinding.OrderEleCuttingBinding;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util2.BackgroundColorRepository;
import app.util.JsonUtils;

public final class OrderEleCuttingDetailsObserver implements Observer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingDetailsObserver(OrderEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderEleCuttingActivity orderEleCuttingActivity = activity;
        OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) o;
        // These fields are assigned before any view update, so the later calls on the activity see
        // this order's values.
        orderEleCuttingActivity.picId = orderDetailsResponse.getPicid();
        orderEleCuttingActivity.specId = orderDetailsResponse.getNormsid();
        orderEleCuttingActivity.paidOrderId = orderDetailsResponse.getOtherorderid();
        orderEleCuttingActivity.vipState = orderDetailsResponse.getCrgstatus();
        orderEleCuttingActivity.picUrl = orderDetailsResponse.getRespicurl();
        String specDetails = orderDetailsResponse.getSpecdetails();
        // If there are no spec details, the spec labels and size fields keep their earlier values.
        // Loading and pricing still run.
        if (!TextUtils.isEmpty(specDetails)) {
            // The parse result is checked for null, so JSON that yields nothing skips the spec
            // section.
            SpecDetailsResponse specDetailsResponse = (SpecDetailsResponse) JsonUtils.fromJson(specDetails, SpecDetailsResponse.class);
            if (specDetailsResponse != null) {
                orderEleCuttingActivity.specName = specDetailsResponse.getSpecname();
                ((OrderEleCuttingBinding) orderEleCuttingActivity.binding).specNameText.setText(orderEleCuttingActivity.getResources().getString(R.string.spec) + orderEleCuttingActivity.specName);
                orderEleCuttingActivity.pxWidth = specDetailsResponse.getWidthpx();
                orderEleCuttingActivity.pxHeight = specDetailsResponse.getHeightpx();
                ((OrderEleCuttingBinding) orderEleCuttingActivity.binding).pxSizeText.setText(orderEleCuttingActivity.pxWidth + "*" + orderEleCuttingActivity.pxHeight + "px");
                orderEleCuttingActivity.sizeWidth = specDetailsResponse.getWidthmm();
                orderEleCuttingActivity.sizeHeight = specDetailsResponse.getHeightmm();
                TextView textView = ((OrderEleCuttingBinding) orderEleCuttingActivity.binding).mmSizeText;
                // The builder already holds the width and "*". The height, the "mm" suffix and the
                // target view are passed along to JsonUtils.appendAndSet.
                JsonUtils.appendAndSet(new StringBuilder().append(orderEleCuttingActivity.sizeWidth).append("*"), orderEleCuttingActivity.sizeHeight, "mm", textView);
            }
        }
        // The image loads from the picUrl set above, even when the spec section was skipped.
        orderEleCuttingActivity.loadCutImage(orderEleCuttingActivity.picUrl, false);
        orderEleCuttingActivity.price = PrefsUtils.getCutPrice(orderEleCuttingActivity.context);
        ((OrderEleCuttingBinding) orderEleCuttingActivity.binding).orderIdText.setText(orderEleCuttingActivity.orderId);
        ((OrderEleCuttingBinding) orderEleCuttingActivity.binding).createTimeText.setText(BackgroundColorRepository.formatCurrentTime(orderDetailsResponse.getCtime().longValue(), TimeFormat.ALL_TIME));
        // These two refreshes run last, after the price and every order field have been assigned.
        orderEleCuttingActivity.updateVipView();
        orderEleCuttingActivity.updatePrice();
    }
}
