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

/**
 * Button listener for the log-off dialog. Only confirm does any work.
 */
public class LogOffListener implements TwoButtonDialog.ButtonListener {
   public final LogOffActivity activity;

   public LogOffListener(LogOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onConfirm() {
      // The loading dialog goes up before the request. The request sends an empty map, and its
      // outcome goes to a FlagCallback built on the activity's view model.
      LoadingDialogUtils.show(this.activity, this.activity.getResources().getString(R.string.loading_text));
      AppViewModel viewModel = this.activity.viewModel;
      HashMap<String, Object> map = new HashMap<>();
      ApiClient.getService().logOff(map).g(BaseResponseParserThree.INSTANCE).l(d.a.t.a_2.a).i(d.a.n.b.a_2.a()).e(b.u.r.e(this.activity)).c(new FlagCallback(viewModel, viewModel));
   }

   @Override
   public void onCancel() {
   }
}
