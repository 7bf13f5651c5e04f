/*
 * Runs when a save finishes. It hands the typeset file to the media scanner if the file exists. It
 * then either loads the photo bitmap, when the activity's bitmapUrl is set, or starts the local
 * beauty request when bitmapUrl is empty.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

public final class OrderPaperDetailsObserver4 implements Observer {

    private final OrderPaperDetailsActivity activity;
    
    public @Override
    void onChanged(Object obj) {
        OrderPaperDetailsActivity detailsActivity = this.activity;
        Boolean saved = (Boolean) obj;

        // A missing typeset file only skips the scan and does not stop the step below.
        boolean isFileExist = FileUtils.fileExists(detailsActivity.typesetPath);
        if (isFileExist) {
            FileUtils.scanMediaFile(detailsActivity.context, detailsActivity.typesetPath);
        }

        // The branch tests bitmapUrl, not the typesetPath scanned above.
        String localPath = detailsActivity.bitmapUrl;
        // TextUtils.isEmpty treats null and "" alike, so both lead to requestLocalBeauty.
        if (!TextUtils.isEmpty(localPath)) {
            detailsActivity.loadPhotoBitmap();
        } else {
            detailsActivity.requestLocalBeauty();
        }
    }

    public OrderPaperDetailsObserver4(OrderPaperDetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }
}
