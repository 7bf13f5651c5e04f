package app.ui.listener;

import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.ObjectResponseParser;
import app.order.viewmodel.AddressDefaultObserver;
import app.order.viewmodel.AddressViewModel;
import app.ui.dialog.TwoButtonDialog;
import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;

import java.util.HashMap;

/**
 * Confirm handler of a two-button dialog that posts the given address ids; cancel leaves
 * everything unchanged.
 */
public class AddressLoader implements TwoButtonDialog.ButtonListener {
    public final AddressActivity activity;
    public final String addressIds;

    public AddressLoader(AddressActivity activity, String addressIds) {
        this.activity = activity;
        this.addressIds = addressIds;
    }

    @Override
    public void onConfirm() {
        int requestCode = AddressActivity.REQUEST_CODE;
        // The loading dialog is shown before the request is sent.
        LoadingDialogUtils.showLoading(activity, activity.getResources().getString(2131689745));
        AddressViewModel viewModel = activity.viewModel;
        int state = ApiConstants.STATE;
        // The ids go into the request map under the key "addressids".
        HashMap map = c.b.a.a.a_2.w("addressids", addressIds);
        ((c.i.a.k_2) ApiClient.getApi().postAddressIds(map).g(ObjectResponseParser.INSTANCE).l(d.a.t.a_2.a).i(d.a.n.b.a_2.a()).e(b.u.r.e(activity)))
                .c(new AddressDefaultObserver(viewModel, viewModel));
    }

    @Override
    public void onCancel() {

    }
}
