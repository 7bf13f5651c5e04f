/*
 * Marks a request as done on AppViewModel: code "0" posts true to feedbackStatus, and any other
 * code posts the code and rd text to errorData. The reply's model is ignored.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

public class FlagCallback extends ViewModelObserver
{
    public final AppViewModel viewModel;

    public FlagCallback(AppViewModel viewModel, BaseViewModel baseviewmodel)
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
            viewModel.feedbackStatus.postValue(Boolean.valueOf(true));
            return;
        } else
        {
            viewModel.errorData.postValue(new ErrorBean(rc, ((BaseResponse) (obj)).getRd()));
            return;
        }
    }
}
