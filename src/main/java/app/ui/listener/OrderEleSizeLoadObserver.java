/*
 * Fills the electronic-size order screen from a loaded order detail response. It copies the status
 * and result picture URL into the activity and loads the picture with Glide. It then parses the
 * pixel size list and formats the file size and creation time. Finally it asks the activity to
 * refresh upload visibility and recompute the price.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.databinding.OrderEleSizeBinding;
import app.util.CommonUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.JsonUtils;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.Observer;
import app.util2.BackgroundColorRepository;

public final class OrderEleSizeLoadObserver implements Observer {
    public final OrderEleSizeActivity activity;

    public OrderEleSizeLoadObserver(OrderEleSizeActivity orderEleSizeActivity) {
        this.activity = orderEleSizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderEleSizeActivity orderEleSizeActivity = this.activity;
        OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) obj;
        Objects.requireNonNull(orderEleSizeActivity);
        orderEleSizeActivity.uploadStatus = orderDetailsResponse.getCrgstatus();
        String respicurl = orderDetailsResponse.getRespicurl();
        orderEleSizeActivity.sourcePath = respicurl;
        // Glide centre-crops into ivPhoto and caches the transformed result on disk rather than
        // the original download.
        Glide.with(orderEleSizeActivity.context)
                .load(respicurl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(((OrderEleSizeBinding) orderEleSizeActivity.binding).ivPhoto);
        String respicpx = orderDetailsResponse.getRespicpx();
        // A null or empty respicpx skips parsing and leaves photoWidth, photoHeight and the pixel
        // label unchanged.
        if (!TextUtils.isEmpty(respicpx)) {
            List list = (List) new Gson()
                    .fromJson(respicpx, new OrderEleSizeType(orderEleSizeActivity).getType());
            // Entry 0 is taken as width and entry 1 as height, so "[295,413]" gives photoWidth 295
            // and photoHeight 413; a one-entry list passes this check but throws
            // IndexOutOfBoundsException at get(1).
            if (list != null && list.size() > 0) {
                orderEleSizeActivity.photoWidth = (Integer) list.get(0);
                orderEleSizeActivity.photoHeight = (Integer) list.get(1);
                TextView textView = ((OrderEleSizeBinding) orderEleSizeActivity.binding).tvPixelSize;
                JsonUtils.appendSuffixAndSetText(
                        new StringBuilder().append(orderEleSizeActivity.photoWidth).append("*"),
                        orderEleSizeActivity.photoHeight, "px", textView);
            }
        }
        ((OrderEleSizeBinding) orderEleSizeActivity.binding).tvFileSize.setText(
                CommonUtils.formatFileSize(Long.parseLong(orderDetailsResponse.getRespicsize())));
        // rawPrice comes from stored preferences, not from the response.
        orderEleSizeActivity.rawPrice = PrefsUtils.getRawPrice(orderEleSizeActivity.context);
        ((OrderEleSizeBinding) orderEleSizeActivity.binding).tvOrderId.setText(orderEleSizeActivity.orderId);
        ((OrderEleSizeBinding) orderEleSizeActivity.binding).tvCreateTime.setText(
                BackgroundColorRepository.formatCurrentTime(orderDetailsResponse.getCtime().longValue(), TimeFormat.ALL_TIME));
        // These two calls run after uploadStatus, sourcePath, photo size and rawPrice are stored,
        // so anything they read from those fields is current.
        orderEleSizeActivity.updateUploadVisibility();
        orderEleSizeActivity.updateOrderPrice();
    }
}
