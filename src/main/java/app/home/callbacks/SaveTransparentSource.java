/*
 * Writes the fragment's originalBitmap to fileName when subscribed, asks the media scanner to
 * index the file if it now exists, and then emits Boolean.TRUE.
 */
package app.home.callbacks;

import app.util.BitmapUtils;
import app.util.FileUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 保存图片操作实现类
 * 
 * <p>完成以下操作：</p>
 * <ol>
 *   <li>将Bitmap保存为文件</li>
 *   <li>文件存在时触发媒体库扫描</li>
 *   <li>通知操作结果</li>
 * </ol>
 */
public final class SaveTransparentSource implements ObservableOnSubscribe {
    public final BeautyFragment owner;
    public final String fileName;
    
    public SaveTransparentSource(BeautyFragment owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }
    
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        BeautyFragment owner = this.owner;
        String fileName = this.fileName;
        BitmapUtils.saveBitmap(fileName, owner.originalBitmap);
        if (FileUtils.fileExists(fileName)) {
            FileUtils.scanMediaFile(owner.context, fileName);
        }
        // TRUE is emitted whether or not the file exists, so a subscriber learns only that the
        // save step ran.
        emitter.onNext(Boolean.TRUE);
    }
}
