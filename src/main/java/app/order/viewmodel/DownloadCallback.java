/*
 * Passes each emitted ResponseBody straight to AppViewModel.downloadBody without reading or saving
 * it. The emitted value must be a ResponseBody or the cast fails.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import okhttp3.ResponseBody;

public class DownloadCallback extends ViewModelObserver
{
    public final AppViewModel viewModel;

    public DownloadCallback(AppViewModel viewModel, BaseViewModel baseviewmodel)
    {
        super(baseviewmodel);
        this.viewModel = viewModel;
    }


    @Override
    public void onNext(Object obj)
    {
        this.viewModel.downloadBody.postValue((ResponseBody)obj);
    }
}
