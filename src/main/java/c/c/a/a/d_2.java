package c.c.a.a;

/**
 * APK 签名块格式错误（非受检）。
 */
public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
