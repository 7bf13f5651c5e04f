/*
 * Handles the confirm button of a two-button dialog by posting the stored address ids to the
 * server. A loading dialog is shown first. The request runs on the IO scheduler and its response
 * is mapped by ObjectResponseParser. The result is delivered on the main thread to an
 * AddressDefaultObserver built on the activity's view model, and the subscription is disposed when
 * the activity is destroyed. Cancel does nothing.
 */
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

import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressLoader implements TwoButtonDialog.ButtonListener {
    public final AddressActivity activity;
    /**
     * Sent unchanged as the "addressids" value; the constructor does not check it.
     */
    public final String addressIds;

    public AddressLoader(AddressActivity activity, String addressIds) {
        this.activity = activity;
        this.addressIds = addressIds;
    }

    @Override
    public void onConfirm() {
        int requestCode = AddressActivity.REQUEST_CODE;
        LoadingDialogUtils.showLoading(activity, activity.getResources().getString(2131689745));
        AddressViewModel viewModel = activity.viewModel;
        int state = ApiConstants.STATE;
        HashMap map = JsonUtils.mapOf("addressids", addressIds);
        ((ObservableSubscribeProxy) ApiClient.getApi().postAddressIds(map).map(ObjectResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(activity)))
                .subscribe(new AddressDefaultObserver(viewModel, viewModel));
    }

    @Override
    public void onCancel() {

    }
}
