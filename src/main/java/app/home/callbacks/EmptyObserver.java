package app.home.callbacks;

public final class EmptyObserver implements b.o.p {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final EmptyObserver INSTANCE = new EmptyObserver();

    @Override
    public final void onChanged(Object value) {
        // The result needs no handling here.
    }
}
