/*
 * Observer for the address list on the paper pay screen. It scans the list for the first entry
 * flagged as default and copies that entry's fields into the activity. It then hides the
 * no-address layout and shows the contact name, the phone and the combined address.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import android.widget.TextView;

import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.databinding.PayPaperBinding;
import app.util.JsonUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PayPaperAddressObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperAddressObserver(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayPaperActivity payPaperActivity = this.activity;
        Objects.requireNonNull(payPaperActivity);
        // A null list throws NullPointerException; an empty list, or one with no default, leaves
        // the activity's address fields and views as they were.
        Iterator it = ((List) obj).iterator();
        while (it.hasNext()) {
            AddressResponse addressResponse = (AddressResponse) it.next();
            // With the literal first, a null isdefault counts as not default instead of throwing.
            if ("1".equals(addressResponse.getIsdefault())) {
                payPaperActivity.addressInfo = addressResponse;
                payPaperActivity.addressName = addressResponse.getPeople();
                payPaperActivity.addressPhone = payPaperActivity.addressInfo.getPhonenum();
                payPaperActivity.addressLocation = payPaperActivity.addressInfo.getLocation();
                // The later fields are read back through addressInfo, which now holds this same
                // entry; after this, visibility 8 (GONE) hides the placeholder and 0 (VISIBLE)
                // shows the contact and address views.
                payPaperActivity.addressDetail = payPaperActivity.addressInfo.getAddress();
                ((PayPaperBinding) payPaperActivity.binding).layoutNoAddress.setVisibility(8);
                ((PayPaperBinding) payPaperActivity.binding).tvContactName.setVisibility(0);
                ((PayPaperBinding) payPaperActivity.binding).tvContactPhone.setVisibility(0);
                ((PayPaperBinding) payPaperActivity.binding).tvAddress.setVisibility(0);
                ((PayPaperBinding) payPaperActivity.binding).tvContactName.setText(payPaperActivity.addressName);
                ((PayPaperBinding) payPaperActivity.binding).tvContactPhone.setText(payPaperActivity.addressPhone);
                TextView textView = ((PayPaperBinding) payPaperActivity.binding).tvAddress;
                JsonUtils.appendAndSetText(new StringBuilder().append(payPaperActivity.addressLocation),
                        payPaperActivity.addressDetail, textView);
                // Returning stops at the first default, so a later entry also marked default
                // cannot overwrite it.
                return;
            }
        }
    }
}
