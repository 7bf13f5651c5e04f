package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

/**
 * StringCallback fills message and FeedbackCallback fills feedbackSuccess.
 */
public class FeedbackViewModel extends BaseViewModel
{
    public MutableLiveData<String> message;
    public MutableLiveData<Boolean> feedbackSuccess;

    public FeedbackViewModel()
    {
        message = new MutableLiveData();
        feedbackSuccess = new MutableLiveData();
    }
}
