package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

/**
 * ViewModel 基类。请求出错时 app.network.ViewModelObserver 把 ErrorBean 发到 errorData，请求结束时把
 * true 发到 loadingData；页面观察这两个 LiveData 来提示错误、关闭加载框。
 */
public class BaseViewModel extends ViewModel {
    public MutableLiveData<ErrorBean> errorData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
}
