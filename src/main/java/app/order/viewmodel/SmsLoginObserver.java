/*
 * Turns a login response into LoginViewModel updates: rc "0" with a model posts the LoginResponse
 * to loginResult, rc "0" without one posts an ErrorBean of "-999" and an empty message, and any
 * other rc posts its own rc and rd.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

public class SmsLoginObserver extends ViewModelObserver
{
    public final LoginViewModel viewModel;

    public SmsLoginObserver(LoginViewModel viewModel, BaseViewModel baseviewmodel)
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
            // The model is cast to LoginResponse, so the response must have been parsed with a
            // matching type.
            LoginResponse loginresponse = (LoginResponse)((BaseResponse) (obj)).getModel();
            if (loginresponse != null)
            {
                viewModel.loginResult.postValue(loginresponse);
                return;
            }
            viewModel.errorData.postValue(new ErrorBean("-999", ""));
            return;
        } else
        {
            viewModel.errorData.postValue(new ErrorBean(rc, ((BaseResponse) (obj)).getRd()));
            return;
        }
    }
}
