/*
 * Reacts to an error on the album screen: it casts the observed value to ErrorBean, closes the
 * shared loading dialog, then shows the error's message as a toast on the activity.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class AlbumErrorObserver implements Observer {
    public final AlbumActivity activity;

    public AlbumErrorObserver(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AlbumActivity albumActivity = this.activity;
        // Any value other than an ErrorBean fails this cast with ClassCastException.
        ErrorBean errorBean = (ErrorBean) obj;
        LoadingDialogUtils.dismissLoading();
        ToastUtils.show(albumActivity, errorBean.getErrorMsg());
    }
}
