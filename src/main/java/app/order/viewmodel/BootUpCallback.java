/*
 * Delivers the boot-up reply to AppViewModel.bootUpResponse when the code is "0", and otherwise
 * posts the code with the rd text to AppViewModel's errorData.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

public class BootUpCallback extends ViewModelObserver
{
    public final AppViewModel viewModel;

    public BootUpCallback(AppViewModel viewModel, BaseViewModel baseviewmodel)
    {
        super(baseviewmodel);
        this.viewModel = viewModel;
    }


    @Override
    public void onNext(Object obj)
    {
        BaseResponse baseresponse = (BaseResponse)obj;
        String rc = baseresponse.getRc();
        if ("0".equals(rc))
        {
            AppBootUpResponse appboot = (AppBootUpResponse)baseresponse.getModel();
            // A success whose model is null falls out of the method without posting, so observers
            // of bootUpResponse and errorData both stay silent.
            if (appboot != null)
            {
                this.viewModel.bootUpResponse.postValue(appboot);
                return;
            }
        } else
        {
            this.viewModel.errorData.postValue(new ErrorBean(rc, baseresponse.getRd()));
            return;
        }
    }
}
