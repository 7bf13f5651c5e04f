/*
 * Takes an image path from ModifyBgActivity and starts a division request for it. The path is
 * stored on the activity and wrapped as the imageurl entry of a request map. The request is sent
 * through ApiClient, its response is mapped by DivisionResponseParser, the work runs on the io
 * scheduler, and the result is delivered on the main thread.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;

import java.util.HashMap;

import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.DivisionResponseParser;
import app.order.viewmodel.DivisionCallback;
import app.order.viewmodel.HomeViewModel;
import androidx.lifecycle.Observer;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;

public final class ModifyBgObserver implements Observer {
    public final ModifyBgActivity activity;

    public ModifyBgObserver(ModifyBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        String path = (String) object;
        activity.unusedPath = path;
        // The same view model is passed as both DivisionCallback arguments below.
        HomeViewModel viewModel = activity.divisionViewModel;
        // Reading the field makes sure ApiConstants is initialized before the request.
        int initState = ApiConstants.initState;
        // The chain is converted with autoDisposeOnDestroy(activity), which ties the subscription
        // to this activity and yields the proxy that is subscribed.
        HashMap map = JsonUtils.mapOf("imageurl", path);
        ((ObservableSubscribeProxy) ApiClient.getApi().division(map).map(DivisionResponseParser.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(activity)))
                .subscribe(new DivisionCallback(viewModel, viewModel));
    }
}
