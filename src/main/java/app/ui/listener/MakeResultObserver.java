/*
 * Handles a MakeResultBean on OrderPaperDetailsActivity. When resultPending is set, it takes
 * file_name as bitmapUrl and loads the photo. Otherwise it stores the file-name list and the big
 * picture URL, then branches on the result code. Code 200 downloads the typeset image, 201 falls
 * back to the single photo, and any other code changes nothing beyond those two fields.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import android.text.TextUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.MakeResultBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;

public final class MakeResultObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    @Override
    public final void onChanged(Object o) {
        MakeResultBean result = (MakeResultBean) o;
                // A null result is ignored, leaving every activity field unchanged.
                if (result == null) {
            return;
        }
        if (this.activity.resultPending) {
            this.activity.bitmapUrl = result.getFile_name();
            this.activity.loadPhotoBitmap();
        } else {
            this.activity.fileNameList = result.getFile_name_list();
            this.activity.bitmapUrl = result.getBig_pic_url();
            int code = result.getCode();
            if (code == 200) {
                // Example: saveDir "/data/x", fileName "p1" and fileSuffix ".jpg" give the
                // typesetPath "/data/x/p1_排版.jpg", which becomes the download target.
                this.activity.typesetPath = this.activity.saveDir + "/" + this.activity.fileName + "_排版" + this.activity.fileSuffix;
                this.activity.quantity = 1;
                String fileNameList = this.activity.fileNameList;
                String savePath = this.activity.typesetPath;
                LoadingDialogUtils.show(this.activity, this.activity.getResources().getString(R.string.downloading_text));
                this.activity.addressViewModel.downloadFile(this.activity, fileNameList, savePath);
            } else if (code == 201) {
                this.activity.quantity = 0;
                // With an empty bitmapUrl it calls requestLocalBeauty; otherwise it loads the
                // bitmap from that URL.
                if (TextUtils.isEmpty(this.activity.bitmapUrl)) {
                    this.activity.requestLocalBeauty();
                } else {
                    this.activity.loadPhotoBitmap();
                }
            }
        }
    }

    public MakeResultObserver(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }
}
