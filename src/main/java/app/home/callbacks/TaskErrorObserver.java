/*
 * Observer for DefaultFragment that expects each value to be an ErrorBean and shows that bean's
 * error message through the base fragment's showMessage.
 */
package app.home.callbacks;

import app.base.BaseFragment;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

/**
 * 任务错误观察者
 * 
 * <p>接收错误事件并显示其中的错误信息。</p>
 * 
 * @see DefaultFragment 订单列表Fragment
 */
public final class TaskErrorObserver implements Observer {
    public final DefaultFragment owner;
    
    public TaskErrorObserver(DefaultFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(Object t) {
        BaseFragment owner = this.owner;
        // The cast throws ClassCastException for any other type, and getErrorMsg fails on a null
        // value.
        ErrorBean errorBean = (ErrorBean) t;
        owner.showMessage(errorBean.getErrorMsg());
    }
}
