/*
 * Reports the outcome of an SMS code request to LoginViewModel: rc "0" posts true to
 * operationSucceeded, and anything else posts an ErrorBean of rc and rd to errorData.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

public class SmsCodeObserver extends ViewModelObserver
{
    public final LoginViewModel viewModel;

    public SmsCodeObserver(LoginViewModel viewModel, BaseViewModel baseviewmodel)
    {
        super(baseviewmodel);
        this.viewModel = viewModel;
    }


    @Override
    public void onNext(Object obj)
    {
        obj = (BaseResponse)obj;
        String rc = ((BaseResponse) (obj)).getRc();
        // A null rc fails this test and is reported as an error carrying a null code.
        if ("0".equals(rc))
        {
            viewModel.operationSucceeded.postValue(Boolean.valueOf(true));
            return;
        } else
        {
            viewModel.errorData.postValue(new ErrorBean(rc, ((BaseResponse) (obj)).getRd()));
            return;
        }
    }
}
