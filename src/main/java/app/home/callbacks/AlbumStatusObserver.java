/*
 * Ignores every posted value; because it keeps no state, the one INSTANCE can serve any number of
 * registrations.
 */
package app.home.callbacks;

/**
 * 一个空的Observer，用于在没有实际操作时监听Boolean类型的LiveData。
 * 它不执行任何逻辑，仅占位。
 */
public final class AlbumStatusObserver implements androidx.lifecycle.Observer {
    public static final AlbumStatusObserver INSTANCE = new AlbumStatusObserver();

    @Override
    public final void onChanged(Object value) {
    }
}
