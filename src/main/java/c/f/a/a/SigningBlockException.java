/*
 * Checked variant with only a message, so callers must catch or declare it.
 */
package c.f.a.a;

/**
 * APK 签名块格式错误（受检）。
 */
public class SigningBlockException extends Exception {
    public SigningBlockException(String message) {
        super(message);
    }
}
