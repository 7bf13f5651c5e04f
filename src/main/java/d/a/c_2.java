/*
 * a checks that the observer is non-null, then delegates to the subclass's b. A
 * NullPointerException passes through unchanged. Any other throwable is reported to
 * AnalyticsUtils, then rethrown wrapped in a NullPointerException that keeps it as the cause.
 */
package d.a;

import app.util.AnalyticsUtils;

import java.util.Objects;

public abstract class c_2<T> implements e_2<T> {

    @Override
    public final void a(d_2<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");

        try {
            b(observer);

            return;
        } catch (NullPointerException ex) {
            // Rethrown as-is, so it is not wrapped a second time.
            throw ex;
        } catch (Throwable throwable) {
            AnalyticsUtils.handleThrowable(throwable);
            // Wrapping keeps a's only failure type a NullPointerException while initCause keeps
            // the original error.
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(throwable);
            throw npe;
        }
    }

    public abstract void b(d_2<? super T> observer);
}
