/*
 * Holds feedback results. StringCallback posts non-empty text to message and FeedbackCallback
 * posts true to feedbackSuccess, while the aliases expose the inherited errorData and loadingData.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

public class FeedbackViewModel extends BaseViewModel
{
    public MutableLiveData<String> message;
    public MutableLiveData<Boolean> feedbackSuccess;
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> errorMessage = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> feedbackResult = loadingData;

    /**
     * The field initializers, which set up the aliases, have already run when this body creates
     * the two LiveData.
     */
    public FeedbackViewModel()
    {
        message = new MutableLiveData();
        feedbackSuccess = new MutableLiveData();
    }
}
