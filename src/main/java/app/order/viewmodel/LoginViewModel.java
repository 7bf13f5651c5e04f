package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dralafen.hmidphoto.mvvm.model.LoginResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import app.base.BaseViewModel;

/**
 * SmsLoginObserver, RegisterCallback and TokenLoginObserver all post to loginResult.
 * SmsCodeObserver sets operationSucceeded, and ImageCodeObserver sets secondaryResult.
 */
public class LoginViewModel extends BaseViewModel
{
    public MutableLiveData<LoginResponse> loginResult;
    public MutableLiveData<Boolean> operationSucceeded;
    public MutableLiveData<Boolean> secondaryResult;
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> errorStatus = errorData;
    public MutableLiveData<ErrorBean> loginError = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> loadingState = loadingData;
    public MutableLiveData<Boolean> payState = loadingData;

    public LoginViewModel()
    {
        loginResult = new MutableLiveData();
        operationSucceeded = new MutableLiveData();
        secondaryResult = new MutableLiveData();
        // instance is created and discarded
        new MutableLiveData();
    }
}
