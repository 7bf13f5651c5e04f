package d.a;

/**
 * Source contract whose c method receives a k_2 observer.
 */
public interface j_2<T> {

    void c(k_2<? super T> observer);
}
