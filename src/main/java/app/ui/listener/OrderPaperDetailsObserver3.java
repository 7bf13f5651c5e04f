package app.ui.listener;

import b.o.p;

/**
 * Shared stateless observer that ignores every value.
 */
public final class OrderPaperDetailsObserver3 implements p {
    public static final OrderPaperDetailsObserver3 INSTANCE = new OrderPaperDetailsObserver3();

    @Override
    public final void onChanged(Object object) {
        // No action needed.
    }
}
