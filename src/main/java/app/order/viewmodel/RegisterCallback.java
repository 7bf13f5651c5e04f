/*
 * Delivers a registration reply to LoginViewModel. Code "0" with a model posts that LoginResponse
 * to loginResult. Code "0" without a model posts ErrorBean("-999", ""). Any other code posts the
 * code and rd text to errorData.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

/**
 * Handled exactly like SmsLoginObserver and posts to the same loginResult. Observers cannot tell a
 * registration from a login by that LiveData alone.
 */
public class RegisterCallback extends ViewModelObserver
{
    public final LoginViewModel viewModel;

    public RegisterCallback(LoginViewModel viewModel, BaseViewModel baseviewmodel)
    {
        super(baseviewmodel);
        this.viewModel = viewModel;
    }


    @Override
    public void onNext(Object obj)
    {
        obj = (BaseResponse)obj;
        String rc = ((BaseResponse) (obj)).getRc();
        if ("0".equals(rc))
        {
            LoginResponse loginresponse = (LoginResponse)((BaseResponse) (obj)).getModel();
            if (loginresponse != null)
            {
                viewModel.loginResult.postValue(loginresponse);
                return;
            }
            // Unlike AppViewModel.LoginObserver, which posts nothing when the model is null, this
            // case always reaches errorData, so an observer is never left without any result.
            viewModel.errorData.postValue(new ErrorBean("-999", ""));
            return;
        } else
        {
            viewModel.errorData.postValue(new ErrorBean(rc, ((BaseResponse) (obj)).getRd()));
            return;
        }
    }
}
