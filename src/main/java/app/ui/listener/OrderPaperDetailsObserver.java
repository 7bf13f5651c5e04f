/*
 * Stateless observer that ignores every value; one shared instance is kept in INSTANCE.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

public final class OrderPaperDetailsObserver implements Observer {
    public static final OrderPaperDetailsObserver INSTANCE = new OrderPaperDetailsObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 结果无需处理
    }
}
