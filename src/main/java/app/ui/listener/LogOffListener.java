/*
 * Handles the two-button log-off dialog. On confirm it shows a loading dialog and calls the logOff
 * endpoint on an IO thread with an empty parameter map. The response is mapped through
 * BaseResponseParserThree and delivered on the main thread to a FlagCallback built from the
 * activity's view model. The subscription passes through the AutoDispose converter from
 * BackgroundColorRepository, which binds it to the activity. Cancel does nothing.
 */
package app.ui.listener;

import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.FlagCallback;
import app.network.ApiClient;
import app.network.BaseResponseParserThree;
import app.ui.dialog.TwoButtonDialog;
import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.LogOffActivity;

import java.util.HashMap;
import app.util2.BackgroundColorRepository;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogOffListener implements TwoButtonDialog.ButtonListener {
   public final LogOffActivity activity;

   public LogOffListener(LogOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onConfirm() {
      LoadingDialogUtils.show(this.activity, this.activity.getResources().getString(R.string.loading_text));
      AppViewModel viewModel = this.activity.viewModel;
      HashMap<String, Object> map = new HashMap<>();
      ((ObservableSubscribeProxy) ApiClient.getService().logOff(map).map(BaseResponseParserThree.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this.activity))).subscribe(new FlagCallback(viewModel, viewModel));
   }

   @Override
   public void onCancel() {
   }
}
