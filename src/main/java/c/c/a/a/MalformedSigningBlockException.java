/*
 * Thrown by ChannelReader's signing-block parsers; unchecked, so they need no throws clause.
 */
package c.c.a.a;

/**
 * APK 签名块格式错误（非受检）。
 */
public class MalformedSigningBlockException extends RuntimeException {
    public MalformedSigningBlockException(String message) {
        super(message);
    }
}
