package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.db.manager.ServiceMessageDaoHolder;

import com.dralafen.hmidphoto.greendao.entity.ServiceMessageEntity;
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
    /** 站点消息数据库 */
    public ServiceMessageDaoHolder database;

    /**
     * The shared holder is created lazily with a double check. Every instance of this view model
     * then uses the same holder.
     */
    public ServiceMessageViewModel() {
        // 懒加载数据库单例
        if (ServiceMessageDaoHolder.instance == null) {
            // Locking on the holder class stops two view models created at the same time from each
            // building a holder.
            synchronized (ServiceMessageDaoHolder.class) {
                if (ServiceMessageDaoHolder.instance == null) {
                    ServiceMessageDaoHolder.instance = new ServiceMessageDaoHolder();
                }
            }
        }
        database = ServiceMessageDaoHolder.instance;
    }

    /**
     * 向数据库中插入站点消息
     * @param message   站点消息
     */
    public void insertMessage(ServiceMessageEntity message) {
        // This runs on whatever thread calls it, because no scheduler is applied here.
        database.daoSession.serviceMessageEntityDao.insert(message);
    }
}
