/*
 * Shows each ErrorBean delivered to this lifecycle observer as a toast of its error message on
 * AlbumActivity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

import app.util.ToastUtils;

// 错误展示器
public final class AlbumErrorObserver2 implements Observer {
    public final AlbumActivity activity;

    public AlbumErrorObserver2(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // Delivering any value that is not an ErrorBean makes this cast throw.
        ErrorBean bean = (ErrorBean) it;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
