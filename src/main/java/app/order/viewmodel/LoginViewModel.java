package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

import app.base.BaseViewModel;

/**
 * LoginCallback, RegisterCallback and ResetPasswordCallback all post to loginResult.
 * ActivationCallback sets operationSucceeded, and FileDownloadCallback sets secondaryResult.
 */
public class LoginViewModel extends BaseViewModel
{
    public MutableLiveData<LoginResponse> loginResult;
    public MutableLiveData<Boolean> operationSucceeded;
    public MutableLiveData<Boolean> secondaryResult;

    public LoginViewModel()
    {
        loginResult = new MutableLiveData();
        operationSucceeded = new MutableLiveData();
        secondaryResult = new MutableLiveData();
        // instance is created and discarded
        new MutableLiveData();
    }
}
