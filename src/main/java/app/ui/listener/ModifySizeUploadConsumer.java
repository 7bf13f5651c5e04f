package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import io.reactivex.functions.Consumer;

/**
 * 压缩完成后上传压缩后的图片
 * Receives ImageCompressTask's result (true once the file is written) and starts the upload of
 * that file.
 */
public final class ModifySizeUploadConsumer implements Consumer {
    public final ModifySizeActivity activity;
    public final String filePath;

    public ModifySizeUploadConsumer(ModifySizeActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void accept(Object obj) {
        activity.uploadImage(filePath);
    }
}
