/*
 * Handles the payment-status reply for a paper order. Status "1" counts as paid: it hides the
 * payment panels, shows the status panel, creates the watermark and output directories if needed,
 * and submits the order. Status "0" queries the status again while payCheckCount is below three.
 * Once the limit is reached it reports an unknown result and opens the order list. Any other
 * status is treated as a failure.
 */
package app.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.databinding.PayPaperBinding;
import app.util.AnalyticsUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class PayPaperStatusObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperStatusObserver(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PayPaperActivity payPaperActivity = activity;
        OrderStatusResponse orderStatusResponse = (OrderStatusResponse) o;
        // The dialog is closed up front. The retry branch shows it again before it queries.
        LoadingDialogUtils.dismiss();
        String status = orderStatusResponse.getStatus();
        // "0": still pending, query again up to three times
        if ("0".equals(status)) {
            // If payCheckCount starts at 0, the first three pending replies re-query with counts
            // 1, 2 and 3. The fourth pending reply falls through to pay_unknown.
            if (payPaperActivity.payCheckCount < 3) {
                payPaperActivity.payCheckCount++;
                LoadingDialogUtils.show(payPaperActivity, payPaperActivity.getResources().getString(R.string.submitting));
                payPaperActivity.paymentViewModel.queryOrderStatus(payPaperActivity, payPaperActivity.payOrderId);
                return;
            }
            ToastUtils.showErrorToast(payPaperActivity, payPaperActivity.getResources().getString(R.string.pay_unknown));
            payPaperActivity.goToOrders();
        } else if ("1".equals(status)) {
            ToastUtils.showErrorToast(payPaperActivity, payPaperActivity.getResources().getString(R.string.pay_success));
            AnalyticsUtils.reportPayStatus(payPaperActivity.analyticsSource);
            ((PayPaperBinding) payPaperActivity.binding).walletLayout.setVisibility(View.GONE);
            ((PayPaperBinding) payPaperActivity.binding).priceLayout.setVisibility(View.GONE);
            ((PayPaperBinding) payPaperActivity.binding).payLayout.setVisibility(View.GONE);
            ((PayPaperBinding) payPaperActivity.binding).tipLayout.setVisibility(View.GONE);
            ((PayPaperBinding) payPaperActivity.binding).statusLayout.setVisibility(View.VISIBLE);
            // Both directories are created before submitOrder, so they exist when the order is
            // submitted.
            if (!FileUtils.fileExists(payPaperActivity.watermarkDir)) {
                FileUtils.createDirectory(payPaperActivity.watermarkDir);
            }
            if (!FileUtils.fileExists(payPaperActivity.outputDir)) {
                FileUtils.createDirectory(payPaperActivity.outputDir);
            }
            payPaperActivity.submitOrder();
        } else {
            ToastUtils.showErrorToast(payPaperActivity, payPaperActivity.getResources().getString(R.string.pay_failed));
            payPaperActivity.goToOrders();
        }
    }
}
