/*
 * Carries a ServiceMessageResponse, so ProblemListAdapter can cast its listener to this type and
 * read the question list when a row is tapped.
 */
package app.ui.adapter;

import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;

public final class ServiceProblemListener implements ProblemListAdapter.OnProblemSelectListener {
    public final ServiceMessageResponse serviceMessageResponse;

    public ServiceProblemListener(ServiceMessageResponse response) {
        this.serviceMessageResponse = response;
    }
}
