/*
 * Runnable that checks the main activity's defaultText path and, only when FileUtils reports it
 * exists, wraps it in a File and hands it to FileUtils.deleteRecursively; otherwise it does
 * nothing.
 */
package app.ui.listener;

import app.util.FileUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

import java.io.File;

/**
 * 删除文件
 */
public final class DeleteTempFileTask implements Runnable {
    public final MainActivity activity;

    public DeleteTempFileTask(MainActivity mainActivity){
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        if (FileUtils.fileExists(activity.defaultText)) {
            File file = new File(activity.defaultText);
            FileUtils.deleteRecursively(file);
        }
    }
}
