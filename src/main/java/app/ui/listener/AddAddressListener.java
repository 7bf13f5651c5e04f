/*
 * Region listener for the address dialog; its only state is the add-address activity reference,
 * fixed once at construction.
 */
package app.ui.listener;

import app.ui.dialog.AddressDialog;

import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;

public final class AddAddressListener implements AddressDialog.RegionListener {
    public final AddAddressActivity activity;

    public AddAddressListener(AddAddressActivity addAddressActivity){
        super();
        this.activity = addAddressActivity;
    }
}
