/*
 * Observer for DefaultFragment that restarts its order list on any notification: it sets the page
 * back to 1, empties the orders, then reloads them.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

/**
 * 列表重置观察者
 * 
 * <p>收到通知后将页码重置为1，清空订单列表并重新加载。</p>
 * 
 * @see DefaultFragment 订单列表Fragment
 */
public final class ResetObserver implements Observer {
    public final DefaultFragment owner;
    
    public ResetObserver(DefaultFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(Object t) {
        DefaultFragment owner = this.owner;
        owner.pageIndex = 1;
        // Orders are cleared before loadOrders, so the reload begins from an empty list on page 1.
        owner.orders.clear();
        owner.loadOrders();
    }
}
