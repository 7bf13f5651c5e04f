/*
 * Handles the make-check response on the export screen. A 200 code unpacks the result into a
 * MakeCheckBean, copies its print flag and file list onto the activity, then goes on with either
 * submitMakeResult or submitLocalBeauty. Any other code shows the server's error text as a toast.
 */
package app.ui.listener;

import com.google.gson.Gson;
import app.util.JsonUtils;
import androidx.lifecycle.Observer;
import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckBean;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

/**
 * @功能说明：   导出页面校验数据回调
 */
public final class ExportMakeCheckObserver implements Observer {
  public final ExportActivity activity;

  public ExportMakeCheckObserver(ExportActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    ExportActivity activity = this.activity;
    MakeCheckResponse entity = (MakeCheckResponse) response;
    if (entity.getCode() == 200){
      // The result is written back out as JSON and parsed with JsonUtils to get a typed
      // MakeCheckBean.
      String json = new Gson().toJson(entity.getResult());
      MakeCheckBean bean = (MakeCheckBean) JsonUtils.fromJson(json,MakeCheckBean.class);
      if (bean != null){
        activity.defaultFlag = bean.getIs_print();
        activity.pathList = bean.getFile_name();
        // The first file name becomes sourceTag, so the returned list needs at least one entry. A
        // defaultFlag of 1 submits the make result with that tag, and any other value runs local
        // beautify.
        activity.sourceTag = activity.pathList.get(0);
        if (activity.defaultFlag == 1){
          activity.submitMakeResult("1",activity.sourceTag,false);
        } else {
          activity.submitLocalBeauty();
        }
      }
    } else {
      ToastUtils.showErrorToast(activity,entity.getError());
    }
  }
}
