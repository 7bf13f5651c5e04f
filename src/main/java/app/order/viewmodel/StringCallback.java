/*
 * Delivers a text reply to FeedbackViewModel.message when the code is "0" and the model is
 * non-empty text. Any other code posts the code and rd text to errorData.
 */
package app.order.viewmodel;

import android.text.TextUtils;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

public class StringCallback extends ViewModelObserver
{
    public final FeedbackViewModel viewModel;

    public StringCallback(FeedbackViewModel viewModel, BaseViewModel baseviewmodel)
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
            // The model must be a String or the cast fails. TextUtils.isEmpty treats null and ""
            // alike, and either one posts nothing to message or to errorData.
            String model = (String)((BaseResponse) (obj)).getModel();
            if (!TextUtils.isEmpty(model))
            {
                this.viewModel.message.postValue(model);
                return;
            }
        } else
        {
            this.viewModel.errorData.postValue(new ErrorBean(rc, ((BaseResponse) (obj)).getRd()));
            return;
        }
    }
}
