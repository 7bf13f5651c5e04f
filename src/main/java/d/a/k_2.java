package d.a;

/**
 * Observer contract taking an error, a disposable and item values through h.
 */
public interface k_2<T> {

    void a(Throwable error);

    void b();

    void d(d.a.o.b_2 disposable);

    void h(T value);
}
