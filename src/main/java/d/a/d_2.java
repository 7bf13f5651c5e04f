/*
 * Four-method observer contract taking a Throwable, a disposable or a success value.
 */
package d.a;

public interface d_2<T> {

    void a(Throwable error);

    void b();

    void d(d.a.o.b_2 disposable);

    void onSuccess(T value);
}
