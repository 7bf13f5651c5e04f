/*
 * Turns a reply that only carries a code into a flag on AppViewModel. Code "0" posts true to
 * downloadResult, and any other code posts the code and the reply's rd text to errorData; the
 * model is never read.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

public class BooleanCallback extends ViewModelObserver
{
    public final AppViewModel viewModel;

    /**
     * Results go to viewModel, while baseviewmodel is only handed to ViewModelObserver.
     */
    public BooleanCallback(AppViewModel viewModel, BaseViewModel baseviewmodel)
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
            this.viewModel.downloadResult.postValue(Boolean.valueOf(true));
            return;
        } else
        {
            this.viewModel.errorData.postValue(new ErrorBean(rc, baseresponse.getRd()));
            return;
        }
    }
}
