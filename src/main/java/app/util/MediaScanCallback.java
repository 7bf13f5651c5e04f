/*
 * Listener for MediaScannerConnection that re-broadcasts each scanned file's Uri. It keeps the
 * application context when one exists, so a finished activity is not retained.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 媒体扫描完成后，广播该文件的 Uri，让相册立即刷新。
 */
public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    private final Context context;

    public MediaScanCallback(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // A null Uri means the scan failed, so nothing is sent.
        if (uri != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }
}
