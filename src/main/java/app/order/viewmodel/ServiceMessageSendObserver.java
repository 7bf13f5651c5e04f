/*
 * Passes a service-message list response to ServiceMessageViewModel: rc "0" with at least one
 * message posts the list to serviceMessages, and any other rc posts an ErrorBean of rc and rd to
 * error.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.List;

/**
 * 服务站点消息
 */
public class ServiceMessageSendObserver extends ViewModelObserver<BaseResponse<List<ServiceMessageResponse>>> {
    public final ServiceMessageViewModel owner;

    public ServiceMessageSendObserver(ServiceMessageViewModel owner, BaseViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }

    @Override
    public void onNext(BaseResponse<List<ServiceMessageResponse>> response) {
        String code = response.getRc();
        if ("0".equals(code)) {
            List<ServiceMessageResponse> models = response.getModel();
            // A success with a null or empty list posts nothing at all, so observers see neither
            // data nor an error.
            if (models != null && models.size() > 0) {
                owner.serviceMessages.postValue(models);
            }
        } else
            owner.error.postValue(new ErrorBean(code, response.getRd()));
    }
}
