package app.ui.listener;

/**
 * Stateless, so one shared INSTANCE serves every caller and drops every value.
 */
public final class BooleanIgnoreConsumer implements d.a.q.b_2 {
    public static final BooleanIgnoreConsumer INSTANCE = new BooleanIgnoreConsumer();

    @Override
    public final void a(Object obj) {
        // 结果无需处理
    }
}
