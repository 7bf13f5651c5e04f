/*
 * Runs inside Observable.create to fetch the image at sourceUrl and write it to originalFile. When
 * that file exists afterwards, it asks the media scanner to index it so the gallery shows it.
 */
package app.ui.listener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

/**   
 * @功能说明：  根据地址转化成图片进行缓存
 */
public final class OrderPaperBitmapSubscriber implements ObservableOnSubscribe {
  public final OrderPaperDetailsActivity activity;

  public OrderPaperBitmapSubscriber(OrderPaperDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public final void subscribe(ObservableEmitter e) {
    OrderPaperDetailsActivity activity = this.activity;
    Bitmap bitmap = BitmapUtils.loadBitmap(activity.sourceUrl);
    if (bitmap != null){
      BitmapUtils.saveBitmap(activity.originalFile,bitmap);
      // 扫描图片，进行图库刷新
      boolean exists = FileUtils.fileExists(activity.originalFile);
      if (exists){
        FileUtils.scanMediaFile(activity.context,activity.originalFile);
      }
    }
    // TRUE is emitted even when the bitmap failed to load, so the downstream consumer runs in both
    // cases.
    e.onNext(Boolean.TRUE);
  }
}
