package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

/**   
 * @功能说明： 保存裁剪后的图片
 */
public final class CuttingSpecSubscriber implements d.a.i_2 {
  public final CuttingSpecActivity activity;

  public final Bitmap bitmap;

  public CuttingSpecSubscriber(CuttingSpecActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  /**
   * Saves the bitmap and has the media scanner index it only if the file exists. It emits TRUE
   * whether or not the file was written.
   */
  @Override public final void a(d.a.h_2 e) {
    CuttingSpecActivity activity = this.activity;
    Bitmap bitmap = this.bitmap;
    BitmapUtils.saveBitmap(activity.savePath,bitmap);
    // 扫描图片，进行图库刷新
    boolean exists = FileUtils.fileExists(activity.savePath);
    if (exists){
      FileUtils.scanMediaFile(activity.context,activity.savePath);
    }
    ((d.a.r.e.c.c_2.a_2) e).b(Boolean.TRUE);
  }
}
