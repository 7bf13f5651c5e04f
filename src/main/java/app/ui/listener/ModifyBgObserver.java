package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;

import java.util.HashMap;

import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.DivisionResponseParser;
import app.order.viewmodel.DivisionCallback;
import app.order.viewmodel.HomeViewModel;
import b.o.Observer;

/**
 * For each new image path, starts a "division" request whose response goes to DivisionCallback on
 * the process view model.
 */
public final class ModifyBgObserver implements Observer {
    public final ModifyBgActivity activity;

    public ModifyBgObserver(ModifyBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        String path = (String) object;
        // The path is stored on the activity before the request is sent.
        activity.unusedPath = path;
        HomeViewModel viewModel = activity.processViewModel;
        // Reading the field makes sure ApiConstants is initialized before the request.
        int initState = ApiConstants.initState;
        HashMap map = c.b.a.a.a_2.w("imageurl", path);
        ((c.i.a.k_2) ApiClient.getApi().division(map).g(DivisionResponseParser.INSTANCE).l(d.a.t.a_2.a)
                .i(d.a.n.b.a_2.a()).e(b.u.r.e(activity)))
                .c(new DivisionCallback(viewModel, viewModel));
    }
}
