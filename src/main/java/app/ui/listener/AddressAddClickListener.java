/*
 * Click handler for the address screen: each click asks the owning activity, through its
 * base-class helper, to start the add-address screen.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;

import java.util.Objects;

public final class AddressAddClickListener implements
        View.OnClickListener {
    public final AddressActivity activity;

    public AddressAddClickListener(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        // The null check runs before navigation, so a listener built with a null activity throws
        // instead of silently doing nothing.
        Objects.requireNonNull(baseActivity);
        baseActivity.openActivity(AddAddressActivity.class);
    }
}
