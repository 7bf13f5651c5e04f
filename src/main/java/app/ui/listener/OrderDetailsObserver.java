/*
 * Fills the order-paper details screen from one OrderDetailsResponse delivered by LiveData. Order
 * fields are first copied onto the activity. Then the price block and spec details are decoded
 * from their JSON strings. Images, express info, time, address and status-dependent sections are
 * then set on the data binding. All state lives on the activity, so this observer keeps only the
 * activity reference and can be re-run for each new value.
 */
package app.ui.listener;

import app.util2.BackgroundColorRepository;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.idphoto.FairLevel;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.JsonUtils;
import app.databinding.OrderPaperDetailsBinding;
import app.util.TimeFormat;

/**
 * Copies an OrderDetailsResponse into OrderPaperDetailsActivity fields and fills the binding from
 * them.
 */
public final class OrderDetailsObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderDetailsObserver(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderPaperDetailsActivity activity = this.activity;
        // A value of any other type throws ClassCastException before anything is written.
        OrderDetailsResponse orderDetails = (OrderDetailsResponse) o;
        // Stored on the activity because specdetails is read back from activity.orderDetails
        // further down.
        activity.orderDetails = orderDetails;

        // These are copied without checks. Nothing here defaults a missing value.
        activity.picUrlId = orderDetails.getPicid();
        activity.specId = orderDetails.getSpecid();
        activity.clothes = orderDetails.getClothes();

        // Of the four URLs, resUrl and listUrl decide below whether Glide loads an image or a
        // colored preview is drawn. sourceUrl picks the background color.
        activity.sourceUrl = orderDetails.getSourceurl();
        activity.resUrl = orderDetails.getResurl();
        activity.listUrl = orderDetails.getListurl();
        activity.wmUrl = orderDetails.getWmurl();

        // fairLevelStr picks the price branch, crgStatus picks which sections show, and expressNo
        // controls the express views.
        activity.fairLevelStr = orderDetails.getFairlevel();
        activity.isExport = orderDetails.getWmident();
        activity.crgStatus = orderDetails.getCrgstatus();
        activity.expressNo = orderDetails.getLogisticsnum();
        activity.expressId = orderDetails.getDismode();
        // quantityCount comes from cynum and fills quantityText. It is separate from quantity,
        // which is set from the spec's isprint.
        activity.quantityCount = orderDetails.getCynum();

        // When fairlevel JSON is present, the seven price and rate fields are overwritten from it.
        if (!TextUtils.isEmpty(activity.fairLevelStr)) {
            // Malformed JSON makes Gson throw JsonSyntaxException, which leaves the fields after
            // this point unset.
            activity.fairLevel = new Gson().fromJson(activity.fairLevelStr, FairLevel.class);
            // The getter names don't match the activity fields. The pairing is leyelarge to
            // sheetLevel, reyelarge to rate1, mouthlarge to rate3, skinwhite to zzjyPrice,
            // skinsoft to expressPrice, coseye to rate2 and facelift to printPrice.
            activity.sheetLevel = activity.fairLevel.getLeyelarge();
            activity.rate1 = activity.fairLevel.getReyelarge();
            activity.rate3 = activity.fairLevel.getMouthlarge();
            activity.zzjyPrice = activity.fairLevel.getSkinwhite();
            activity.expressPrice = activity.fairLevel.getSkinsoft();
            activity.rate2 = activity.fairLevel.getCoseye();
            activity.printPrice = activity.fairLevel.getFacelift();
        } else {
            // Without JSON, a FairLevel is built from the activity's current seven values in the
            // same pairing order. This way fairLevel is still assigned on this path.
            activity.fairLevel = new FairLevel(
                    activity.sheetLevel,
                    activity.rate1,
                    activity.rate3,
                    activity.zzjyPrice,
                    activity.expressPrice,
                    activity.rate2,
                    activity.printPrice);
        }

        // Each change appends one more entry to colorList, so repeated updates add repeat colors.
        activity.selectedColor = BackgroundColorRepository.findBackgroundColorByKeyword(activity.sourceUrl);
        activity.colorList.add(activity.selectedColor);
        // The color returned for sourceUrl is dereferenced here, so the lookup must yield a
        // non-null color.
        activity.colorId = activity.selectedColor.getColor_name();

        ((OrderPaperDetailsBinding) activity.binding).quantityText.setText(String.valueOf(activity.quantityCount));

        // Spec fields and the size, mm and dpi texts keep their old values when specdetails is
        // empty or parses to null.
        String specDetailsStr = activity.orderDetails.getSpecdetails();
        if (!TextUtils.isEmpty(specDetailsStr)) {
            SpecDetailsResponse specDetails = (SpecDetailsResponse) JsonUtils.parse(
                    specDetailsStr, SpecDetailsResponse.class);
            if (specDetails != null) {
                activity.specName = specDetails.getSpecname();

                // isprint feeds quantity, not the quantityCount shown in quantityText.
                activity.quantity = specDetails.getIsprint();

                // The size text reads width*height with a px suffix, for example 295*413px.
                activity.pxWidth = specDetails.getWidthpx();
                activity.pxHeight = specDetails.getHeightpx();
                ((OrderPaperDetailsBinding) activity.binding)
                        .sizeText.setText(activity.pxWidth + "*" + activity.pxHeight + "px");

                // The mm and dpi values are kept on the activity as well as shown, so
                // refreshPriceDisplay can read them.
                activity.mmWidth = specDetails.getWidthmm();
                activity.mmHeight = specDetails.getHeightmm();
                activity.dpi = specDetails.getPpi();

                // The builder already holds the width and "*". Height and the "mm" suffix are
                // passed separately, and mmText is the target view.
                JsonUtils.appendText(
                        new StringBuilder().append(activity.mmWidth).append("*"),
                        activity.mmHeight,
                        "mm",
                        ((OrderPaperDetailsBinding) activity.binding).mmText);
                // An empty builder is passed, so nothing precedes the dpi value before its "dpi"
                // suffix.
                JsonUtils.appendText(
                        new StringBuilder(),
                        activity.dpi,
                        "dpi",
                        ((OrderPaperDetailsBinding) activity.binding).dpiText);
            }
        }

        // An empty result URL falls back to loadColoredPreview(false) for the main preview.
        if (!TextUtils.isEmpty(activity.resUrl)) {
            // DiskCacheStrategy.RESOURCE caches the decoded result rather than the downloaded
            // source data.
            Glide.with(activity.context)
                    .load(activity.resUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(((OrderPaperDetailsBinding) activity.binding).previewImage);
        } else {
            activity.loadColoredPreview(false);
        }

        // An empty list URL falls back to loadColoredPreview(true) for the thumbnail.
        if (!TextUtils.isEmpty(activity.listUrl)) {
            // centerCrop fills the thumbnail view by cropping, whereas the main preview above
            // loads untransformed.
            Glide.with(activity.context)
                    .load(activity.listUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(((OrderPaperDetailsBinding) activity.binding).thumbnailView);
        } else {
            activity.loadColoredPreview(true);
        }

        ((OrderPaperDetailsBinding) activity.binding).orderIdText.setText(orderDetails.getOrderid());

        // All four express views are shown or hidden together. The number text is set only when
        // expressNo is non-empty.
        if (TextUtils.isEmpty(activity.expressNo)) {
            ((OrderPaperDetailsBinding) activity.binding).expressLabel.setVisibility(View.GONE);
            ((OrderPaperDetailsBinding) activity.binding).expressDivider.setVisibility(View.GONE);
            ((OrderPaperDetailsBinding) activity.binding).expressNoText.setVisibility(View.GONE);
            ((OrderPaperDetailsBinding) activity.binding).expressNoLabel.setVisibility(View.GONE);
        } else {
            ((OrderPaperDetailsBinding) activity.binding).expressLabel.setVisibility(View.VISIBLE);
            ((OrderPaperDetailsBinding) activity.binding).expressDivider.setVisibility(View.VISIBLE);
            ((OrderPaperDetailsBinding) activity.binding).expressNoText.setVisibility(View.VISIBLE);
            ((OrderPaperDetailsBinding) activity.binding).expressNoLabel.setVisibility(View.VISIBLE);
            ((OrderPaperDetailsBinding) activity.binding).expressNoText.setText(activity.expressNo);
        }

        ((OrderPaperDetailsBinding) activity.binding).createTimeText.setText(
                BackgroundColorRepository.formatCurrentTime(orderDetails.getCtime().longValue(), TimeFormat.ALL_TIME));
        ((OrderPaperDetailsBinding) activity.binding).addressText.setText(orderDetails.getAddress());

        // Only crgStatus "1" hides the price, copy, size and pay sections and shows cancel. Every
        // other value, null included, does the reverse.
        if ("1".equals(activity.crgStatus)) {
            ((OrderPaperDetailsBinding) activity.binding).priceLayout.setVisibility(View.GONE);
            ((OrderPaperDetailsBinding) activity.binding).copyLayout.setVisibility(View.GONE);
            ((OrderPaperDetailsBinding) activity.binding).sizeLayout.setVisibility(View.GONE);
            ((OrderPaperDetailsBinding) activity.binding).payLayout.setVisibility(View.GONE);
            ((OrderPaperDetailsBinding) activity.binding).cancelButton.setVisibility(View.VISIBLE);
        } else {
            ((OrderPaperDetailsBinding) activity.binding).priceLayout.setVisibility(View.VISIBLE);
            ((OrderPaperDetailsBinding) activity.binding).copyLayout.setVisibility(View.VISIBLE);
            ((OrderPaperDetailsBinding) activity.binding).sizeLayout.setVisibility(View.VISIBLE);
            ((OrderPaperDetailsBinding) activity.binding).payLayout.setVisibility(View.VISIBLE);
            ((OrderPaperDetailsBinding) activity.binding).cancelButton.setVisibility(View.GONE);
        }

        // Called last, after every order and spec field above is assigned.
        activity.refreshPriceDisplay();
    }
}
