/*
 * Observable source run for a cropped photo: writes the bitmap to the activity's savePath, asks
 * the media scanner to index the file when it exists, then emits true.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**   
 * @功能说明： 保存裁剪后的图片
 */
public final class BitmapUploadTask implements ObservableOnSubscribe {
  public final CuttingSpecActivity activity;

  public final Bitmap bitmap;

  public BitmapUploadTask(CuttingSpecActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override public final void subscribe(ObservableEmitter e) {
    CuttingSpecActivity activity = this.activity;
    Bitmap bitmap = this.bitmap;
    BitmapUtils.saveBitmap(activity.savePath,bitmap);
    // 扫描图片，进行图库刷新
    boolean exists = FileUtils.fileExists(activity.savePath);
    if (exists){
      FileUtils.scanMediaFile(activity.context,activity.savePath);
    }
    // True is emitted whether or not the file was written; the existence check only gates the
    // scan.
    e.onNext(Boolean.TRUE);
  }
}
