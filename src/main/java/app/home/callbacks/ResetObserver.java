package app.home.callbacks;

/**
 * 列表重置观察者
 * 
 * <p>收到通知后将页码重置为1，清空订单列表并重新加载。</p>
 * 
 * @see OrderListFragment 订单列表Fragment
 */
public final class ResetObserver implements b.o.p {
    public final OrderListFragment owner;
    
    public ResetObserver(OrderListFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(Object t) {
        OrderListFragment owner = this.owner;
        // The page index returns to 1 and orders are cleared before loading, so the list restarts
        // from its first page.
        owner.pageIndex = 1;
        owner.orders.clear();
        owner.loadOrders();
    }
}
