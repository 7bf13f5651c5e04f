/*
 * Shared, stateless observer that ignores every emitted value, so registering it reacts to
 * nothing.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;


public final class OrderPaperDetailsObserver3 implements Observer {
    public static final OrderPaperDetailsObserver3 INSTANCE = new OrderPaperDetailsObserver3();

    @Override
    public final void onChanged(Object object) {
        // No action needed.
    }
}
