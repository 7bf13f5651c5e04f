/*
 * Reacts to each order-status poll on the paper order details screen. Status "0" re-queries up to
 * a limit, and any status other than "0" or "1" shows a busy toast. Status "1" posts an update
 * event, switches the page from its unpaid views to its paid layout and sets state fields. It then
 * saves the photo in one of three ways: by downloading the typeset image, by loadPhotoBitmap, or
 * by loading and saving the original on a background thread. The activity holds all the shared
 * state, including loadingFlag, the URLs, the directories and the file names built here.
 */
package app.ui.listener;

import app.util2.BackgroundColorRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import androidx.lifecycle.Observer;
import android.text.TextUtils;
import android.view.View;

import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import org.greenrobot.eventbus.EventBus;

/**   
 * @功能说明：  证件照下单轮询结果查询的回调
 */
public final class OrderPaperStatusObserver implements Observer {
  public final OrderPaperDetailsActivity activity;

  public OrderPaperStatusObserver(OrderPaperDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    OrderPaperDetailsActivity activity = this.activity;
    OrderStatusResponse statusResponse = (OrderStatusResponse) response;
    // The loading dialog is closed first, for every status, before any branch shows a new one.
    LoadingDialogUtils.dismissLoading();
    String status = statusResponse.getStatus();
    if ("0".equals(status)) {
      // 重新查询3次，否则提示超时
      if (activity.loadingFlag < 3){
        activity.loadingFlag ++;
        activity.orderViewModel.queryOrderStatus(activity,activity.orderNo);
      }else {
        ToastUtils.showErrorToast(activity,activity.getResources().getString(R.string.order_failed));
      }
    } else if ("1".equals(status)) {
      ToastUtils.showErrorToast(activity,activity.getResources().getString(R.string.order_loading));
      // 更新证件照订单
      EventBus.getDefault().post(new UpdateOrderEleEvent(true));
      // 统计查询状态页面浏览
      AnalyticsUtils.trackPageView(activity.analyticsSource);
      // 更新UI状态
      activity.binding.unpaidLayout.setVisibility(View.GONE);
      activity.binding.unpaidTip.setVisibility(View.GONE);
      activity.binding.payButton.setVisibility(View.GONE);
      activity.binding.cancelButton.setVisibility(View.GONE);
      activity.binding.paidLayout.setVisibility(View.VISIBLE);

      // statusValue "2" and printFlag "1" record the new order state on the activity before the
      // file work starts.
      activity.statusValue = "2";
      activity.printFlag = "1";
      activity.fileSuffix = CommonUtils.getImageExtension(activity.sourceUrl);
      // fileName comes from the current time, and fileSuffix is taken from sourceUrl, so each save
      // path combines the two.
      activity.fileName = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
      // 判断是否是下载文件
      if ("1".equals(activity.isExport)) {
        // 判断是否有返回的大图链接地址
        activity.listUrlCopy = activity.listUrl;
        activity.bitmapUrl = activity.wmUrl;
        if (!TextUtils.isEmpty(activity.listUrlCopy)) {
          // The path is built as saveDir, "/", fileName, "_排版" and fileSuffix. For example,
          // saveDir "/d", fileName "T" and suffix ".jpg" give "/d/T_排版.jpg".
          activity.typesetPath = activity.saveDir
                  + "/"
                  + activity.fileName
                  + "_排版"
                  + activity.fileSuffix;
          String url = activity.listUrlCopy;
          LoadingDialogUtils.showLoading(activity,activity.getResources().getString(R.string.loading_file));
          // The typeset image is downloaded from listUrlCopy to typesetPath. When listUrl is
          // empty, the else branch falls back to loadPhotoBitmap.
          activity.addressViewModel.downloadFile(activity,url,activity.typesetPath);
        } else {
          LoadingDialogUtils.showLoading(activity,activity.getResources().getString(R.string.loading_file));
          activity.loadPhotoBitmap();
        }
      } else {
        LoadingDialogUtils.showLoading(activity,activity.getResources().getString(R.string.loading_original));
        // originalFile must be assigned before the Observable is created, because
        // OrderPaperBitmapSubscriber reads it on the io thread. Results return on the main thread,
        // and loadDisposable keeps the subscription on the activity.
        activity.originalFile = activity.originalDir
                + "/"
                + activity.fileName
                + "_原图"
                + activity.fileSuffix;
        // 后台加载并保存原图
        activity.loadDisposable = Observable.create(new OrderPaperBitmapSubscriber(activity)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new OrderPaperDetailsConsumer(activity),new OrderPaperDetailsErrorConsumer(activity));
      }
    } else {
      // 其他状态则直接提示系统繁忙
      ToastUtils.showErrorToast(activity,activity.getResources().getString(R.string.order_sys_busy));
    }
  }
}
