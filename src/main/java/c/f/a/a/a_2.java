package c.f.a.a;

/**
 * 二元组：APK 签名块的查找结果（签名块内容与它在文件中的偏移）。
 */
public final class a_2<A, B> {
    public final A a;
    public final B b;

    public a_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
