/*
 * Scheduler base class. Subclasses supply workers through a. c gets a fresh worker, wraps the
 * runnable in a_2 and schedules it with the given delay, and b schedules with zero delay. a_2
 * records its running thread and disposes its worker when the run ends. b_2 is the worker base and
 * reports the current time in a chosen unit.
 */
package d.a;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class l_2 {


    /**
     * Read once at class load from a system property given in minutes, defaulting to 15, then
     * converted to nanoseconds.
     */
    private static final long CLOCK_DRIFT_TOLERANCE_NANOSECONDS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));

    public d.a.o.b_2 b(Runnable runnable) {
        return c(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public d.a.o.b_2 c(Runnable run, long delay, TimeUnit unit) {

        // Each call gets its own worker. The worker is disposed when the task finishes, because
        // a_2.run disposes it in its finally block.
        final b_2 w = a();

        Objects.requireNonNull(run, "run is null");

        a_2 task = new a_2(run, w);

        w.d(task, delay, unit);

        // The returned task lets the caller dispose the worker through c.
        return task;
    }

    public abstract b_2 a();

    public static final class a_2 implements d.a.o.b_2, Runnable {

        /**
         * The thread currently running the task, or null when it is not running.
         */
        public Thread c;
        public final Runnable a;
        public final b_2 b;

        public a_2(Runnable runnable, b_2 worker) {
            this.a = runnable;
            this.b = worker;
        }

        @Override
        public void c() {
            // Disposed from its own run: shut down the executor-backed worker directly
            if (this.c == Thread.currentThread()) {
                b_2 w = this.b;
                if (w instanceof d.a.r.g.e_2) {
                    d.a.r.g.e_2 executorWorker = (d.a.r.g.e_2) w;
                    if (!executorWorker.b) {
                        executorWorker.b = true;
                        executorWorker.a.shutdown();
                    }
                    return;
                }
            }
            // Otherwise, disposal is delegated to the worker's own c.
            this.b.c();
        }

        @Override
        public boolean g() {
            return this.b.g();
        }

        @Override
        public void run() {
            // The thread is recorded before running, so a c call made during the run detects the
            // self-disposal case.
            this.c = Thread.currentThread();
            try {
                this.a.run();
            } finally {
                // The finally block disposes the worker even if run throws, then clears the
                // thread.
                c();
                this.c = null;
            }
        }
    }

    public abstract static class b_2 implements d.a.o.b_2 {

        public long a(TimeUnit unit) {
            // Wall-clock milliseconds are converted with truncation. For example, 1500 ms in
            // SECONDS gives 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public d.a.o.b_2 b(Runnable run) {
            return d(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract d.a.o.b_2 d(Runnable run, long delayTime, TimeUnit unit);
    }
}
