/*
 * Runnable that deletes the activity's cacheDirPath recursively and does nothing when that path
 * does not exist, so a second run after deletion has no effect.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.SettingsActivity;

import java.io.File;

import app.util.FileUtils;

public final class SettingsCacheCleaner implements Runnable {
    public final SettingsActivity activity;

    @Override
    public final void run() {
        if (FileUtils.fileExists(activity.cacheDirPath)) {
            FileUtils.deleteRecursively(new File(activity.cacheDirPath));
        }
    }

    public SettingsCacheCleaner(SettingsActivity activity) {
        this.activity = activity;
    }
}
