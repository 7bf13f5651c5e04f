package app.ui.listener;

import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.ResponseParserO;
import app.order.viewmodel.AlbumSaveObserver;
import app.order.viewmodel.AlbumViewModel;
import app.ui.dialog.TwoButtonDialog;
import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

import java.util.HashMap;

/**
 * Confirm handler of a two-button dialog that posts the activity's picIds; cancel does nothing.
 */
public class AlbumPicLoader implements TwoButtonDialog.ButtonListener {
    public final AlbumActivity activity;

    public AlbumPicLoader(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int requestCode = AlbumActivity.REQUEST_CODE;
        LoadingDialogUtils.showLoading(activity, activity.getResources().getString(2131689747));
        AlbumViewModel viewModel = activity.viewModel;
        // picIds is read when confirm runs, so changes made before confirming are included.
        String picIds = activity.picIds;
        int state = ApiConstants.STATE;
        // The result goes to AlbumSaveObserver, built with the view model as both arguments.
        HashMap map = c.b.a.a.a_2.w("picids", picIds);
        ((c.i.a.k_2) ApiClient.getApi().postPicIds(map).g(ResponseParserO.INSTANCE).l(d.a.t.a_2.a).i(d.a.n.b.a_2.a()).e(b.u.r.e(activity)))
                .c(new AlbumSaveObserver(viewModel, viewModel));
    }

    @Override
    public void onCancel() {

    }
}
