/*
 * Copies a loaded order's details onto OrderPaperCuttingActivity and redraws its views from them.
 * First it stores the charge status, image, copy count, delivery mode and logistics number on the
 * activity, and switches the layout to its paid or unpaid form. Then it parses the nested spec
 * JSON for prices, the express option and sizes, and fills the remaining texts. refreshPriceView
 * runs last, after every price and count field has been set.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.widget.TextView;

import app.databinding.OrderPaperCuttingBinding;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util2.BackgroundColorRepository;
import app.util.JsonUtils;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import java.util.ArrayList;
import java.util.List;

public final class OrderPaperDetailsLoadObserver implements androidx.lifecycle.Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperDetailsLoadObserver(OrderPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderDetailsResponse response = (OrderDetailsResponse) o;
        response.getNormsid().intValue();
        // Later steps read these fields: chargeStatus picks the layout, deliveryMode selects the
        // express option, copies fills the count text and logisticsNumber decides whether the
        // tracking rows show.
        activity.chargeStatus = response.getCrgstatus();
        activity.imageUrl = response.getRespicurl();
        activity.copies = response.getCynum();
        activity.deliveryMode = response.getDismode();
        activity.logisticsNumber = response.getLogisticsnum();
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. Status "1" hides the unpaid views and
        // the pay bar, shows paidView and disables orderEditLayout. Any other value, null
        // included, does the reverse.
        if ("1".equals(activity.chargeStatus)) {
            ((OrderPaperCuttingBinding) activity.binding).unpaidTipView.setVisibility(8);
            ((OrderPaperCuttingBinding) activity.binding).unpaidPriceView.setVisibility(8);
            ((OrderPaperCuttingBinding) activity.binding).orderEditLayout.setEnabled(false);
            ((OrderPaperCuttingBinding) activity.binding).unpaidActionView.setVisibility(8);
            ((OrderPaperCuttingBinding) activity.binding).unpaidExtraView.setVisibility(8);
            ((OrderPaperCuttingBinding) activity.binding).paidView.setVisibility(0);
            ((OrderPaperCuttingBinding) activity.binding).payBottomLayout.setVisibility(8);
        } else {
            ((OrderPaperCuttingBinding) activity.binding).unpaidTipView.setVisibility(0);
            ((OrderPaperCuttingBinding) activity.binding).unpaidPriceView.setVisibility(0);
            ((OrderPaperCuttingBinding) activity.binding).orderEditLayout.setEnabled(true);
            ((OrderPaperCuttingBinding) activity.binding).unpaidActionView.setVisibility(0);
            ((OrderPaperCuttingBinding) activity.binding).unpaidExtraView.setVisibility(0);
            ((OrderPaperCuttingBinding) activity.binding).paidView.setVisibility(8);
            ((OrderPaperCuttingBinding) activity.binding).payBottomLayout.setVisibility(0);
        }
        // When specdetails is empty or does not parse to an object, the prices, express choice,
        // spec name and sizes keep whatever values they held before.
        String specdetails = response.getSpecdetails();
        if (!TextUtils.isEmpty(specdetails)) {
            SpecDetailsResponse specDetails = (SpecDetailsResponse) JsonUtils.fromJson(specdetails, SpecDetailsResponse.class);
            if (specDetails != null) {
                activity.printPrice = specDetails.getPrintprice();
                activity.extraCopyPrice = specDetails.getZzjyprice();
                // pick the price and name of the chosen delivery mode
                List<ExpressBean> expressBeans = (List<ExpressBean>) (List) new Gson()
                        .fromJson(specDetails.getExpress(), new OrderExpressListType(activity).getType());
                // A null express list becomes an empty one, so the loop does nothing. If several
                // beans match the delivery mode's exid, the last one sets the price and name. If
                // none match, expressPrice is unchanged. A non-numeric exprice makes parseDouble
                // throw.
                for (ExpressBean bean : expressBeans != null ? expressBeans : new ArrayList<ExpressBean>()) {
                    if (activity.deliveryMode.equals(bean.getExid())) {
                        activity.expressPrice = Double.parseDouble(bean.getExprice());
                        ((OrderPaperCuttingBinding) activity.binding).expressNameText.setText(bean.getExname());
                    }
                }
                activity.specName = specDetails.getSpecname();
                ((OrderPaperCuttingBinding) activity.binding).specNameText.setText(activity.getResources().getString(2131689629) + activity.specName);
                // The pixel text is width, "*", height and "px", so 295 and 413 give "295*413px".
                activity.cropWidth = specDetails.getWidthpx();
                activity.cropHeight = specDetails.getHeightpx();
                ((OrderPaperCuttingBinding) activity.binding).pixelSizeText.setText(activity.cropWidth + "*" + activity.cropHeight + "px");
                activity.widthMm = specDetails.getWidthmm();
                activity.heightMm = specDetails.getHeightmm();
                TextView view = ((OrderPaperCuttingBinding) activity.binding).mmSizeText;
                // The millimetre text is handed over as a builder holding the width and "*", with
                // the height and "mm" passed separately, for JsonUtils.appendAndShow to put into
                // mmSizeText.
                JsonUtils.appendAndShow(new StringBuilder().append(activity.widthMm).append("*"), activity.heightMm, "mm", view);
            }
        }
        activity.loadBitmap(activity.imageUrl, false);
        ((OrderPaperCuttingBinding) activity.binding).countText.setText(String.valueOf(activity.copies));
        // photoPrice comes from the cut price saved in preferences, not from this response. A
        // non-numeric stored value throws NumberFormatException.
        activity.photoPrice = Double.parseDouble(PrefsUtils.getCutPrice(activity.context));
        ((OrderPaperCuttingBinding) activity.binding).orderIdText.setText(activity.orderId);
        // The tracking title, number text and copy view are hidden together when logisticsNumber
        // is empty or null, and shown together otherwise.
        if (TextUtils.isEmpty(activity.logisticsNumber)) {
            ((OrderPaperCuttingBinding) activity.binding).logisticsTitleView.setVisibility(8);
            ((OrderPaperCuttingBinding) activity.binding).logisticsNumberText.setVisibility(8);
            ((OrderPaperCuttingBinding) activity.binding).logisticsCopyView.setVisibility(8);
        } else {
            ((OrderPaperCuttingBinding) activity.binding).logisticsTitleView.setVisibility(0);
            ((OrderPaperCuttingBinding) activity.binding).logisticsNumberText.setVisibility(0);
            ((OrderPaperCuttingBinding) activity.binding).logisticsCopyView.setVisibility(0);
            ((OrderPaperCuttingBinding) activity.binding).logisticsNumberText.setText(activity.logisticsNumber);
        }
        ((OrderPaperCuttingBinding) activity.binding).createTimeText.setText(BackgroundColorRepository.formatCurrentTime(response.getCtime().longValue(), TimeFormat.ALL_TIME));
        ((OrderPaperCuttingBinding) activity.binding).addressText.setText(response.getAddress());
        activity.refreshPriceView();
    }
}
