/*
 * On dialog confirmation, shows a loading dialog and posts the activity's picIds under "picids".
 * The response is parsed by ResponseParserO off the main thread. It then reaches an
 * AlbumSaveObserver on the album view model on the main thread, and disposal is tied to the
 * activity's destruction. Cancel is a no-op.
 */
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
import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AlbumPicLoader implements TwoButtonDialog.ButtonListener {
    public final AlbumActivity activity;

    public AlbumPicLoader(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int requestCode = AlbumActivity.REQUEST_CODE;
        LoadingDialogUtils.showLoading(activity, activity.getResources().getString(2131689747));
        AlbumViewModel viewModel = activity.albumViewModel;
        // Read when the button is pressed, not when the listener is built, so the ids current at
        // confirm time are the ones sent.
        String picIds = activity.picIds;
        int state = ApiConstants.STATE;
        HashMap map = JsonUtils.mapOf("picids", picIds);
        ((ObservableSubscribeProxy) ApiClient.getApi().postPicIds(map).map(ResponseParserO.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(activity)))
                .subscribe(new AlbumSaveObserver(viewModel, viewModel));
    }

    @Override
    public void onCancel() {

    }
}
