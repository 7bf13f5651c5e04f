/*
 * Runnable that keeps the string given to its constructor; run performs no work.
 */
package app.ui.listener;

public final class LoginRunnable2 implements Runnable {
    public final String activity;

    public LoginRunnable2(String activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
