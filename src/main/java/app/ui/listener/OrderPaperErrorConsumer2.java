/*
 * Acts as the RxJava error consumer for the paper order details screen. It dismisses the loading
 * dialog so it does not stay up after a failed stream, then prints the throwable's stack trace.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;
import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

/**   
 * @功能说明：  异常回调：关闭加载框并打印异常
 */
public final class OrderPaperErrorConsumer2 implements Consumer {
  public final OrderPaperDetailsActivity activity;

  public OrderPaperErrorConsumer2(OrderPaperDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public final void accept(Object error) {
    OrderPaperDetailsActivity activity = this.activity;
    Throwable throwable = (Throwable) error;
    LoadingDialogUtils.dismissLoading();
    // 打印异常日志
    throwable.printStackTrace();
  }
}
