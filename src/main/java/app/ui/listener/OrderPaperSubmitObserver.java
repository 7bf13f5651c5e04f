/*
 * Observer on the paper order details screen that, whatever value it receives, shows a processing
 * dialog and sends the screen's picture data to the details view model's savePic. The dialog is
 * not closed here; OrderPaperErrorObserver3 dismisses it on error.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;

public final class OrderPaperSubmitObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperSubmitObserver(OrderPaperDetailsActivity orderPaperDetailsActivity) {
        this.activity = orderPaperDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderPaperDetailsActivity orderPaperDetailsActivity = this.activity;
        LoadingDialogUtils.showLoading(orderPaperDetailsActivity, orderPaperDetailsActivity.getResources()
                .getString(R.string.loading_processing));
        // The VIP status read from preferences goes in as the last argument; the fixed "1" and the
        // empty strings fill the remaining slots.
        String string = PrefsUtils.getIsValidVip(orderPaperDetailsActivity.context);
        orderPaperDetailsActivity.detailsViewModel.savePic(orderPaperDetailsActivity,
                orderPaperDetailsActivity.picUrlId, "", "", "",
                orderPaperDetailsActivity.resUrl, "", orderPaperDetailsActivity.listUrl,
                orderPaperDetailsActivity.wmUrl, orderPaperDetailsActivity.specId, "", "",
                "", "", "", "1", "", string);
    }
}
