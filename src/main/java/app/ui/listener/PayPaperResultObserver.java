/*
 * Routes a make-result bean for the paper payment. When fromMakeResult is set, the bean's file
 * name becomes downloadUrl and the result image is downloaded. Otherwise it stores the file name
 * list and big picture URL and branches on the code. Code 200 downloads the typeset sheet, and
 * code 201 downloads the result image or, without a URL, falls back to local beauty.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.model.MakeResultBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperResultObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperResultObserver(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        MakeResultBean bean = (MakeResultBean) value;
        if (bean != null) {
            if (activity.fromMakeResult) {
                activity.downloadUrl = bean.getFile_name();
                activity.downloadResultImage();
            } else {
                activity.fileNameList = bean.getFile_name_list();
                activity.downloadUrl = bean.getBig_pic_url();
                int code = bean.getCode();
                // Codes other than 200 and 201 only leave fileNameList and downloadUrl updated.
                if (code == 200) {
                    // Download the typeset sheet into the save directory.
                    activity.typesettingPath = activity.photoDir + "/" + activity.timeStamp + "_\u6392\u7248" + activity.imageFileName;
                    // isPrint becomes 1 here and 0 on code 201.
                    activity.isPrint = 1;
                    String fileNameList = activity.fileNameList;
                    String typesetPath = activity.typesettingPath;
                    // The loading dialog opens before the download request is made.
                    LoadingDialogUtils.show(activity, activity.getResources().getString(2131689748));
                    activity.vipViewModel.downloadFile(activity, fileNameList, typesetPath);
                } else if (code == 201) {
                    activity.isPrint = 0;
                    if (!TextUtils.isEmpty(activity.downloadUrl)) {
                        activity.downloadResultImage();
                    } else {
                        activity.submitLocalBeauty();
                    }
                }
            }
        }
    }
}
