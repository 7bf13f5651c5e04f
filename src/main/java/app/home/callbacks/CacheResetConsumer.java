package app.home.callbacks;

import app.util.LoadingDialogUtils;

/**
 * 收到结果后的处理回调
 * 先隐藏加载框，再弹出取消对话框
 */
public final class CacheResetConsumer implements d.a.q.b_2 {
    public final OrderListFragment owner;
    
    public CacheResetConsumer(OrderListFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void a(Object arg) {
        OrderListFragment owner = this.owner;
        // The loading dialog is hidden first, so the cancel dialog appears on its own.
        LoadingDialogUtils.dismiss();
        owner.showCancelDialog();
    }
}
