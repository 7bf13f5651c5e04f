package app.ui.listener;

import com.otaliastudios.cameraview.FileCallback;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;

/**
 * Immutable wrapper around one CustomCameraCallback reference, which may be null.
 * It is the callback of the picture written to a file: the written photo is compressed into the
 * temporary photo directory, and CameraCaptureCallback then shows it.
 */
public final class ResultHolder implements FileCallback {
    public final CustomCameraCallback result;

    public ResultHolder(CustomCameraCallback result) {
        this.result = result;
    }

    @Override
    public void onFileReady(File file) {
        CameraCaptureCallback listener = new CameraCaptureCallback(result);
        // 写入失败时 file 为 null
        if (file == null) {
            listener.onError(new IOException("picture not saved"));
            return;
        }
        // 压缩图片，输出到相片临时目录
        Luban.with(result.activity).load(file).ignoreBy(2048).setTargetDir(result.activity.permission)
                .filter(NonGifFilter.INSTANCE).setCompressListener(listener).launch();
    }
}
