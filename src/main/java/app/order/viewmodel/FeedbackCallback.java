/*
 * Reports a feedback submission to FeedbackViewModel: code "0" posts true to feedbackSuccess, and
 * any other code posts an error.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

public class FeedbackCallback extends ViewModelObserver
{
    public final FeedbackViewModel viewModel;

    public FeedbackCallback(FeedbackViewModel viewModel, BaseViewModel baseviewmodel)
    {
        super(baseviewmodel);
        this.viewModel = viewModel;
    }


    @Override
    public void onNext(Object obj)
    {
        String rc = ((BaseResponse)obj).getRc();
        if ("0".equals(rc))
        {
            this.viewModel.feedbackSuccess.postValue(true);
            return;
        } else
        {
            // The error keeps the server code but uses a fixed message instead of the reply's rd
            // text, so any detail in rd is dropped.
            this.viewModel.errorData.postValue(new ErrorBean(rc, "\u53CD\u9988\u5931\u8D25"));
            return;
        }
    }
}
