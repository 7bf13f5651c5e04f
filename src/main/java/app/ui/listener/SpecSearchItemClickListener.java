/*
 * Handles a tap on a spec search result. It saves the spec name as a history record and reloads
 * the history, then either returns the spec to the calling crop page as JSON or opens
 * SpecDetailsActivity with the spec id and name. The activity's specViewModel supplies the DAO and
 * the history reload.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.order.viewmodel.HistoryViewModel;
import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;
import com.dralafen.hmidphoto.greendao.gen.HistoryEntityDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.greendao.entity.HistoryEntity;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

/**   
 * @功能说明： 搜索结果列表监听事件
 */
public final class SpecSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final SpecSearchActivity activity;

  public SpecSearchItemClickListener(SpecSearchActivity activity) {
    this.activity = activity;
  }

  @Override public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SpecSearchActivity activity = this.activity;
    // position indexes the adapter's current data, so the tapped item is read directly from that
    // list.
    SpecResponse response = (SpecResponse) adapter.getData().get(position);
    int id = response.getSpecid();
    String name = response.getSpecname();
    // 保存搜索记录
    String nameTemp = BackgroundColorRepository.md5Hex(name).substring(8,24);
    HistoryEntity entity = new HistoryEntity(null,nameTemp,name, System.currentTimeMillis());
    HistoryViewModel viewModel = activity.specViewModel;
    HistoryEntityDao historyDao = viewModel.repository.daoSession.historyDao;
    // 插入或替换
    historyDao.insertOrReplace(entity);
    // The history is reloaded right after the insert so it includes this search; 5 is passed
    // through to loadHistory.
    viewModel.loadHistory(5);

    // When sourcePage is "裁剪", the spec goes back to the caller as RESULT_OK with the response
    // serialized under "response", and this page closes. Any other source opens the details page
    // instead.
    if ("裁剪".equals(activity.sourcePage)) {
      // 裁剪返回
      Intent data = new Intent();
      data.putExtra("response", new Gson().toJson(response));
      activity.setResult(Activity.RESULT_OK, data);
      // 移除并结束当前页面
      activity.removeAndFinish();
    } else {
      // 跳转详情页面
      activity.openActivityWithExtras(SpecDetailsActivity.class,
              JsonUtils.buildExtras("spec_id", id, "spec_name", name));
    }
  }
}
