package c.f.a.a;

/**
 * APK 签名块格式错误（受检）。
 */
public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
