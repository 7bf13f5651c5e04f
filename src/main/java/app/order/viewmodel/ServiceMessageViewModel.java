/*
 * Holds site-message LiveData and writes messages to the local database through one
 * ServiceMessageDaoHolder, which all instances of this view model share.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.db.manager.ServiceMessageDaoHolder;

import com.dralafen.hmidphoto.greendao.entity.ServiceMessageEntity;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.List;

/**
 * Data holder for service message 站点消息业务逻辑处理
 */
public class ServiceMessageViewModel extends BaseViewModel {
    /** 站点消息请求 */
    public MutableLiveData<List<ServiceMessageResponse>> serviceMessages = new MutableLiveData<>();
    /** 数据库中的站点消息 */
    public MutableLiveData<List<ServiceMessageEntity>> dbMessages = new MutableLiveData<>();
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    public MutableLiveData<ErrorBean> errors = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> progress = loadingData;
    /** 站点消息数据库 */
    public ServiceMessageDaoHolder dbManager;

    public ServiceMessageViewModel() {
        // 懒加载数据库单例
        if (ServiceMessageDaoHolder.instance == null) {
            synchronized (ServiceMessageDaoHolder.class) {
                // The second null check runs under the class lock, so two view models created at
                // the same moment cannot each create a holder. Every instance then keeps that same
                // holder in dbManager.
                if (ServiceMessageDaoHolder.instance == null) {
                    ServiceMessageDaoHolder.instance = new ServiceMessageDaoHolder();
                }
            }
        }
        dbManager = ServiceMessageDaoHolder.instance;
    }

    /**
     * 向数据库中插入站点消息
     * @param message   站点消息
     */
    public void saveMessage(ServiceMessageEntity message) {
        // The insert runs on the caller's thread; nothing here moves it to a background scheduler.
        dbManager.daoSession.serviceMessageEntityDao.insert(message);
    }
}
