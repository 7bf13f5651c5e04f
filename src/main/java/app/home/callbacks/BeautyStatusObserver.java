package app.home.callbacks;

public final class BeautyStatusObserver implements androidx.lifecycle.Observer {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final BeautyStatusObserver INSTANCE = new BeautyStatusObserver();

    @Override
    public final void onChanged(Object value) {
        // The result needs no handling here.
    }
}
