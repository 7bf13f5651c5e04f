/*
 * Two static helpers used together for request encryption: randomString produces a key from 62
 * letters and digits, and encrypt runs AES with that key and Base64-encodes the ciphertext.
 */
package app.crypto;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数的 AES 加密：AES/ECB/PKCS5Padding，密钥为 16 个字符（128 位），结果用 Base64 文本输出。
 * 与 ResponseDecrypter 解密响应所用的模式相同。
 */
public class AesUtil {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成由字母和数字组成的随机字符串，用作一次性 AES 密钥
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields 0 to 61, so each character is equally likely. Each character is
            // one UTF-8 byte, so length 16 gives a 16-byte AES key.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 用 key（UTF-8 字节）加密 data（UTF-8 字节），返回 Base64 文本
     */
    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key must encode to 16, 24 or 32 bytes, or init throws InvalidKeyException;
        // randomString(16) meets this.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"));
        // PKCS5 padding always adds a partial or full block, so 20 input bytes give 32 output
        // bytes and 16 input bytes also give 32.
        byte[] result = cipher.doFinal(data.getBytes("utf-8"));
        return Base64Codec.encode(result);
    }
}
