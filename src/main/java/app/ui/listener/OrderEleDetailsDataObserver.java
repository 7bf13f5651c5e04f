/*
 * Fills the order details screen from an OrderDetailsResponse. It copies the order's fields onto
 * the activity and derives the background color from the source URL. It then parses the embedded
 * spec-details JSON for prices, pixel and millimetre sizes and dpi. Next it loads the result and
 * list images with Glide, or falls back to loadBackgroundImage, and shows each price line with the
 * total stored in activity.price. Order id and creation time are filled in last, then
 * showPriceInfo and updateVipVisibility run so they can read the fields set here.
 */
package app.ui.listener;

import android.text.TextUtils;
import app.util2.BackgroundColorRepository;
import app.util.JsonUtils;
import androidx.lifecycle.Observer;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import java.util.Objects;

import app.databinding.OrderEleDetailsBinding;
import app.util.CommonUtils;
import app.util.TimeFormat;

public final class OrderEleDetailsDataObserver implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsDataObserver(OrderEleDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            OrderEleDetailsActivity activity = this.activity;
            OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) o;
            Objects.requireNonNull(activity);

            activity.picId = orderDetailsResponse.getPicid();
            activity.specId = orderDetailsResponse.getSpecid();
            activity.stateFlag = orderDetailsResponse.getIsclothes();
            activity.colorsFlag = orderDetailsResponse.getIscolors();
            activity.clothesType = orderDetailsResponse.getClothes();
            activity.sourceUrl = orderDetailsResponse.getSourceurl();
            activity.resUrl = orderDetailsResponse.getResurl();
            activity.listUrl = orderDetailsResponse.getListurl();
            activity.watermarkUrl = orderDetailsResponse.getWmurl();
            activity.fairLevel = orderDetailsResponse.getFairlevel();
            activity.isExport = orderDetailsResponse.getWmident();
            activity.vipState = orderDetailsResponse.getCrgstatus();
            activity.paperOrderId = orderDetailsResponse.getOtherorderid();

            // The color is looked up from the source URL and appended to backgroundColors, so each
            // response adds one more entry to that list.
            activity.backgroundColor = BackgroundColorRepository.findBackgroundColorByKeyword(activity.sourceUrl);
            activity.backgroundColors.add(activity.backgroundColor);
            activity.colorKey = activity.backgroundColor.getColor_name();

            ((OrderEleDetailsBinding) activity.binding).imageTypeView.setText(CommonUtils.getImageType(activity.sourceUrl));

            // Prices start at 0.0, so an empty spec-details string or a null parse result leaves
            // all three at zero and the size views untouched.
            double picPrice = 0.0d;
            double clothesPrice = 0.0d;
            double colorPrice = 0.0d;

            final String specDetails = orderDetailsResponse.getSpecdetails();
            if (!TextUtils.isEmpty(specDetails)) {
                final SpecDetailsResponse details = (SpecDetailsResponse) JsonUtils.fromJson(specDetails, SpecDetailsResponse.class);
                if (details != null) {
                    picPrice = details.getPicprice();

                    // Clothes and color prices count only when their order flags equal "1";
                    // otherwise they stay 0.0 and their rows are hidden below.
                    if ("1".equals(activity.stateFlag)) {
                        clothesPrice = details.getCloprice();
                    }

                    if ("1".equals(activity.colorsFlag)) {
                        colorPrice = details.getColprice();
                    }

                    activity.specName = details.getSpecname();

                    activity.pxWidth = details.getWidthpx();
                    // Pixel text joins width and height with "*", so 295 and 413 show as
                    // "295*413px".
                    activity.pxHeight = details.getHeightpx();
                    ((OrderEleDetailsBinding) activity.binding).pixelSizeView.setText(activity.pxWidth + "*" + activity.pxHeight + "px");

                    // The width in mm goes into sizeWidth and the height in mm into sizeHeight. Both
                    // are shown together as one size.
                    activity.sizeWidth = details.getWidthmm();
                    activity.sizeHeight = details.getHeightmm();
                    activity.dpi = details.getPpi();
                    // The builder already holds the width and "*", and setTextWithSuffix receives
                    // the height and "mm" for mmSizeView; the dpi line gets an empty builder
                    // instead.
                    JsonUtils.setTextWithSuffix(new StringBuilder().append(activity.sizeWidth).append("*"), activity.sizeHeight, "mm", ((OrderEleDetailsBinding) activity.binding).mmSizeView);
                    JsonUtils.setTextWithSuffix(new StringBuilder(), activity.dpi, "dpi", ((OrderEleDetailsBinding) activity.binding).dpiView);
                }
            }

            // Without a result URL, loadBackgroundImage(false) supplies the result image; the list
            // image falls back the same way with true.
            if (!TextUtils.isEmpty(activity.resUrl)) {
                Glide.with(activity.context)
                        .load(activity.resUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(((OrderEleDetailsBinding) activity.binding).resImage);
            } else {
                activity.loadBackgroundImage(false);
            }

            if (!TextUtils.isEmpty(activity.listUrl)) {
                Glide.with(activity.context)
                        .load(activity.listUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(((OrderEleDetailsBinding) activity.binding).listImage);
            } else {
                activity.loadBackgroundImage(true);
            }

            ((OrderEleDetailsBinding) activity.binding).priceView.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(picPrice)).toString());

            // A zero price hides both the label and the value; for example, a color flag other
            // than "1" hides colorPriceLabel and colorPriceView.
            if (clothesPrice > 0.0) {
                ((OrderEleDetailsBinding) activity.binding).clothesPriceView.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(clothesPrice)).toString());
            } else {
                ((OrderEleDetailsBinding) activity.binding).clothesPriceLabel.setVisibility(View.GONE);
                ((OrderEleDetailsBinding) activity.binding).clothesPriceView.setVisibility(View.GONE);
            }

            if (colorPrice > 0.0) {
                ((OrderEleDetailsBinding) activity.binding).colorPriceView.setText(JsonUtils.priceBuilder("¥").append(CommonUtils.formatTwoDecimals(colorPrice)).toString());
            } else {
                ((OrderEleDetailsBinding) activity.binding).colorPriceLabel.setVisibility(View.GONE);
                ((OrderEleDetailsBinding) activity.binding).colorPriceView.setVisibility(View.GONE);
            }

            // The total is summed before formatting: 10.0 + 5.0 + 0.0 passes 15.0 to
            // formatTwoDecimals.
            activity.price = CommonUtils.formatTwoDecimals(picPrice + clothesPrice + colorPrice);

            ((OrderEleDetailsBinding) activity.binding).orderIdView.setText(orderDetailsResponse.getOrderid());
            ((OrderEleDetailsBinding) activity.binding).createTimeView.setText(BackgroundColorRepository.formatCurrentTime(orderDetailsResponse.getCtime().longValue(), TimeFormat.ALL_TIME));
            // These run last so they see the prices, flags and vipState set above; getCtime() on
            // the line before is unboxed, so a null creation time throws first.
            activity.showPriceInfo();
            activity.updateVipVisibility();
        }
    }
