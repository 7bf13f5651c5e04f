/*
 * Keeps one process-wide list of PayCallback listeners and relays pay results to them on the main
 * thread. Each post method queues one Runnable on the main Looper, and that Runnable walks the
 * list only when it runs. So a callback registered before then is called, and one removed before
 * then is skipped. busFor is a separate static helper: it posts an UpdateOrderEleEvent on the
 * given bus and hands back the default bus.
 */
package app.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 支付结果总线。支付页在打开时 register、关闭时 unregister；WXPayEntryActivity（和 PayUtils）收到结果后
 * 调 postPaySuccess / postPayCancel / postPayFailed，结果在主线程依次交给登记的每个 PayCallback。
 */
public class EventBusHelper {
    private static volatile EventBusHelper instance;

    /**
     * CopyOnWriteArrayList lets a callback unregister itself inside onPaySuccess without
     * ConcurrentModificationException; the loop keeps walking the snapshot it started with.
     */
    private final List<PayCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBusHelper() {
    }

    /**
     * This is double-checked locking: the volatile field makes sure a thread that sees a non-null
     * instance also sees it fully constructed.
     */
    public static EventBusHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (EventBusHelper.class) {
                if (instance == null) {
                    instance = new EventBusHelper();
                }
            }
        }
        return instance;
    }

    public static EventBusHelper get(Context context) {
        return getInstance(context);
    }

    public void register(PayCallback callback) {
        // Null callbacks and duplicates, compared by equals, are ignored, so registering the same
        // page twice still gives one call per result.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(PayCallback callback) {
        callbacks.remove(callback);
    }

    public void postPaySuccess() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PayCallback callback : callbacks) {
                    callback.onPaySuccess();
                }
            }
        });
    }

    public void postPayCancel() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PayCallback callback : callbacks) {
                    callback.onPayCancel();
                }
            }
        });
    }

    public void postPayFailed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PayCallback callback : callbacks) {
                    callback.onPayFailed();
                }
            }
        });
    }

    /**
     * 通知电子照订单列表刷新（UpdateOrderEleEvent），再返回默认总线，调用方接着发冲印订单的事件。
     */
    public static EventBus busFor(boolean refresh, EventBus bus) {
        bus.post(new UpdateOrderEleEvent(refresh));
        return EventBus.getDefault();
    }
}
