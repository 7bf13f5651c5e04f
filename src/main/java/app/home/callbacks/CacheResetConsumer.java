/*
 * Reacts to a result from an RxJava stream by hiding the loading dialog and then asking the owning
 * DefaultFragment to show its cancel dialog.
 */
package app.home.callbacks;

import app.util.LoadingDialogUtils;
import io.reactivex.functions.Consumer;

/**
 * 收到结果后的处理回调
 * 先隐藏加载框，再弹出取消对话框
 */
public final class CacheResetConsumer implements Consumer {
    public final DefaultFragment owner;
    
    public CacheResetConsumer(DefaultFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void accept(Object arg) {
        DefaultFragment owner = this.owner;
        // The dialog is dismissed before the cancel dialog is shown, so the two never appear at
        // once.
        LoadingDialogUtils.dismiss();
        owner.showCancelDialog();
    }
}
