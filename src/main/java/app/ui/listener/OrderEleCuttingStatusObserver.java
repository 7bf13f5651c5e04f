/*
 * Reacts to each order-status poll on the electronic cutting screen. Status "0" re-queries until a
 * retry limit is reached. Status "1" shows the order_loading toast, then either reloads the order
 * detail and notifies other screens, or refreshes member data. Any other status shows a busy
 * toast. The activity supplies the shared state: refreshCount, isPaperCut, orderKey, orderId and
 * the view models it drives.
 */
package app.ui.listener;

import app.util.AnalyticsUtils;
import app.util.JsonUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import org.greenrobot.eventbus.EventBus;

/**   
 * @功能说明：  证件照订单轮询结果查询的回调
 */
public final class OrderEleCuttingStatusObserver implements androidx.lifecycle.Observer {
  public final OrderEleCuttingActivity activity;

  public OrderEleCuttingStatusObserver(OrderEleCuttingActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    OrderEleCuttingActivity activity = this.activity;
    OrderStatusResponse statusResponse = (OrderStatusResponse) response;
    String status = statusResponse.getStatus();
    if ("0".equals(status)) {
      // 重新查询3次，否则提示超时
      if (activity.refreshCount < 3){
        activity.refreshCount ++;
        // The loading dialog is shown again before each repeat status request is sent.
        LoadingDialogUtils.showLoading(activity,activity.getResources().getString(R.string.loading_return));
        activity.electronicViewModel.queryOrderStatus(activity, activity.orderKey);
      }else {
        ToastUtils.showErrorToast(activity,activity.getResources().getString(R.string.order_failed));
      }
    } else if ("1".equals(status)) {
      ToastUtils.showErrorToast(activity,activity.getResources().getString(R.string.order_loading));
      // isPaperCut chooses the follow-up. Paper orders reload the detail by orderId, post an
      // update event and track a page view. Other orders refresh member info only when logged in,
      // and track a page exit.
      if (activity.isPaperCut){
        activity.setLoading(true);
        activity.orderViewModel.loadOrderDetail(activity,activity.orderId);
        // 更新证件照订单
        JsonUtils.postOrderEleEvent(true, EventBus.getDefault()).post(
                new UpdateOrderPaperEvent(true));
        // 统计查询状态页面浏览
        AnalyticsUtils.trackPageView(activity.analyticsSource);
      } else {
        // 已登录时刷新会员信息
        if (PrefsUtils.isLoggedIn(activity)){
          activity.setLoading(true);
          activity.vipViewModel.loadUserRich(activity);
        }
        // 统计退出页面浏览
        AnalyticsUtils.trackPageExit(activity.analyticsSource);
      }
    } else {
      // 其他状态则直接提示系统繁忙
      ToastUtils.showErrorToast(activity,activity.getResources().getString(R.string.order_sys_busy));
    }
  }
}
