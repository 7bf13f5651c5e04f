/*
 * Shows the message of each observed ErrorBean through the owning fragment's showMessage. The
 * value is cast to ErrorBean, so a value of any other type throws ClassCastException.
 */
package app.home.callbacks;

import app.base.BaseFragment;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

/**
 * 错误观察者
 * 
 * <p>接收错误事件并显示其中的错误信息。</p>
 */
public final class UploadMessageObserver implements androidx.lifecycle.Observer {
    public final BeautyFragment owner;
    
    public UploadMessageObserver(BeautyFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(Object t) {
        BaseFragment owner = this.owner;
        ErrorBean errorBean = (ErrorBean) t;
        owner.showMessage(errorBean.getErrorMsg());
    }
}
