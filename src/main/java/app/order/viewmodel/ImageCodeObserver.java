/*
 * Saves a downloaded image body to filePath and, only when FileUtils.saveStream reports success,
 * posts true to the view model's secondaryResult; a failed save posts nothing.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;
import app.util.FileUtils;

import okhttp3.ResponseBody;

public class ImageCodeObserver extends ViewModelObserver
{
    public final LoginViewModel viewModel;
    public final String filePath;

    public ImageCodeObserver(LoginViewModel viewModel, BaseViewModel baseviewmodel, String filePath)
    {
        // The base observer gets the BaseViewModel; the LoginViewModel is kept separately for
        // posting the result.
        super(baseviewmodel);
        this.viewModel = viewModel;
        this.filePath = filePath;
    }


    @Override
    public void onNext(Object obj)
    {
        obj = (ResponseBody)obj;
        if (FileUtils.saveStream(((ResponseBody) (obj)).byteStream(), filePath))
        {
            viewModel.secondaryResult.postValue(Boolean.valueOf(true));
        }
    }
}
