package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.order.viewmodel.HistoryViewModel;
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

  /**
   * Saves the tapped spec to history. Then it either returns the spec to the caller in crop mode
   * or opens its details.
   */
  @Override public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SpecSearchActivity activity = this.activity;
    SpecResponse response = (SpecResponse) adapter.getData().get(position);
    int id = response.getSpecid();
    String name = response.getSpecname();
    // 保存搜索记录
    String nameTemp = b.u.r.E(name).substring(8,24);
    HistoryEntity entity = new HistoryEntity(null,nameTemp,name, System.currentTimeMillis());
    HistoryViewModel viewModel = activity.viewModel;
    i.a.a.a_2 historyDao = viewModel.repository.daoSession.historyDao;
    i.a.a.j.e_2 statements = historyDao.f;
    // 懒加载插入或替换语句，并发创建时关闭多余的语句
    if (statements.e == null) {
      // The statement is compiled outside the lock. The check repeats inside it, so only the first
      // statement stored is kept.
      String sql = i.a.a.j.d_2.a("INSERT OR REPLACE INTO ", statements.b, statements.c);
      i.a.a.h.d_2 statement = statements.a.e(sql);
      synchronized (statements) {
        if (statements.e == null) {
          statements.e = statement;
        }
      }
      // A thread whose statement lost the race closes it, so only one compiled statement stays
      // open.
      if (statements.e != statement) {
        statement.a.close();
      }
    }
    historyDao.c(entity, statements.e, true);
    viewModel.loadHistory(5);

    if ("裁剪".equals(activity.pageMode)) {
      // 裁剪返回
      Intent data = new Intent();
      // The caller reads the spec back as JSON under the key "response".
      data.putExtra("response", new Gson().toJson(response));
      activity.setResult(Activity.RESULT_OK, data);
      // 移除并结束当前页面
      activity.removeAndFinish();
    } else {
      // 跳转详情页面
      activity.openActivityWithExtras(SpecDetailsActivity.class,
              c.b.a.a.a_2.I("spec_id", id, "spec_name", name));
    }
  }
}
