/*
 * Fills the electronic background order screen from an order details response. It copies status,
 * image URL and color settings onto the activity, builds the background color list and selects its
 * first entry. It then starts background processing and shows pixel size, order number and
 * creation time. The color and price views are built last, once every activity field above has
 * been set.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.List;

import app.databinding.ActivityOrderEleBgBinding;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;

public final class OrderEleBgDetailsObserver implements Observer {
    public final OrderEleBgActivity activity;

    public OrderEleBgDetailsObserver(OrderEleBgActivity orderEleBgActivity) {
        this.activity = orderEleBgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String respicpx;
        List list;
        OrderEleBgActivity activity = this.activity;
        OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) obj;
        activity.vipStatus = orderDetailsResponse.getCrgstatus();
        activity.imageUrl = orderDetailsResponse.getRespic();
        activity.colorsFlag = orderDetailsResponse.getIscolors();
        activity.resBgColor = orderDetailsResponse.getResbgcolor();
        // With no color JSON, isColors is forced to "1" and the list comes from BackgroundColorRepository.getDefaultBackgroundColors().
        // Otherwise the JSON is parsed into the list.
        if (TextUtils.isEmpty(activity.resBgColor)) {
            activity.colorsFlag = "1";
            activity.bgColorList = BackgroundColorRepository.getDefaultBackgroundColors();
        } else {
            // OrderEleBgTypeToken supplies the generic list type Gson needs. The parsed list must
            // hold at least one entry, because the next step reads index 0.
            activity.bgColorList = (List) new Gson().fromJson(activity.resBgColor, new OrderEleBgTypeToken(activity).getType());
        }
        // The first color becomes the default selection, and its name is cached in colorName.
        activity.selectedBgColor = activity.bgColorList.get(0);
        activity.colorName = activity.selectedBgColor.getColor_name();
        activity.processBackground(activity.imageUrl, false);
        respicpx = orderDetailsResponse.getRespicpx();
        if (!TextUtils.isEmpty(respicpx)) {
            // The pixel JSON is read as a list with width at index 0 and height at index 1. For
            // example, [295,413] gives pxWidth 295 and pxHeight 413, and the size text is built
            // from "295*", 413 and "px".
            list = (List) new Gson().fromJson(respicpx, new OrderEleBgVipTypeToken(activity).getType());
            if (list != null && list.size() > 0) {
                activity.pxWidth = (Integer) list.get(0);
                activity.pxHeight = (Integer) list.get(1);
                JsonUtils.setTextWithSuffix(new StringBuilder().append(activity.pxWidth).append("*"), activity.pxHeight, "px", ((ActivityOrderEleBgBinding) activity.binding).pxSizeText);
            }
        }
        activity.userId = PrefsUtils.getUserId(activity.context);
        activity.userName = PrefsUtils.getUserName(activity.context);
        ((ActivityOrderEleBgBinding) activity.binding).orderNoText.setText(activity.orderId);
        ((ActivityOrderEleBgBinding) activity.binding).createTimeText.setText(BackgroundColorRepository.formatCurrentTime(orderDetailsResponse.getCtime().longValue(), TimeFormat.ALL_TIME));
        activity.initColorViews();
        activity.initPriceViews();
    }
}
