/*
 * Fills the paper cutting payment screen from the first address in the observed list whose
 * isdefault is "1". That address and its contact and location fields are copied onto the activity,
 * and the add-address view is swapped for the name, phone and address views. With no default
 * entry, or an empty list, the screen is left unchanged.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import java.util.Iterator;
import java.util.List;

import app.databinding.PayPaperCuttingBinding;
import androidx.lifecycle.Observer;
import app.util.JsonUtils;

public final class PayPaperCuttingAddressObserver implements Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingAddressObserver(PayPaperCuttingActivity payPaperCuttingActivity) {
        this.activity = payPaperCuttingActivity;
    }

    // Shows the first default address, if any
    @Override
    public final void onChanged(Object obj) {
        Iterator it = ((List) obj).iterator();
        while (it.hasNext()) {
            AddressResponse addressResponse = (AddressResponse) it.next();
            if ("1".equals(addressResponse.getIsdefault())) {
                // address is set first because the next lines read phone, location and detail back
                // from it.
                this.activity.address = addressResponse;
                this.activity.contactName = addressResponse.getPeople();
                this.activity.contactPhone = this.activity.address.getPhonenum();
                this.activity.location = this.activity.address.getLocation();
                // The views below use 8 (View.GONE) to hide the add-address prompt and 0
                // (View.VISIBLE) to show the filled fields.
                this.activity.detailAddress = this.activity.address.getAddress();
                ((PayPaperCuttingBinding) this.activity.binding).addAddressView.setVisibility(8);
                ((PayPaperCuttingBinding) this.activity.binding).nameText.setVisibility(0);
                ((PayPaperCuttingBinding) this.activity.binding).phoneText.setVisibility(0);
                ((PayPaperCuttingBinding) this.activity.binding).addressText.setVisibility(0);
                ((PayPaperCuttingBinding) this.activity.binding).nameText.setText(this.activity.contactName);
                ((PayPaperCuttingBinding) this.activity.binding).phoneText.setText(this.activity.contactPhone);
                // The address text starts with location; JsonUtils.setAddressText is then given
                // the builder, detailAddress and the target view.
                StringBuilder sb = new StringBuilder();
                sb.append(this.activity.location);
                JsonUtils.setAddressText(sb, this.activity.detailAddress, ((PayPaperCuttingBinding) this.activity.binding).addressText);
                // Returns at the first default, so any later default entries are ignored.
                return;
            }
        }
    }
}
