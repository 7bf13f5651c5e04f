/*
 * Shared RxJava consumer whose accept discards any value it is given.
 */
package app.ui.listener;

public final class BooleanIgnoreConsumer implements io.reactivex.functions.Consumer {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final BooleanIgnoreConsumer INSTANCE = new BooleanIgnoreConsumer();

    @Override
    public final void accept(Object obj) {
        // 结果无需处理
    }
}
