package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 替身服务器一侧的线路加密，对应 app 的 ParamInterceptor（请求）和 ResponseDecrypter（响应）。
 * 请求：req = Base64(AES/ECB/PKCS5Padding(JSON, key16))，sec = Base64(RSA/ECB/PKCS1Padding(key16, app_title 公钥))；
 *       服务器用配对的私钥（keys.properties 的 request.private）解开 sec，再用 key16 解开 req。
 * 响应：resp=urlenc(Base64(AES(JSON, key16)))&amp;sec=urlenc(Base64(RSA(key16, response.public)))；
 *       app 用 alipay_app_id 私钥解开 sec，取最后 16 个字符作 AES 密钥。
 */
final class WireCrypto {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final PrivateKey requestPrivate;
    private final PublicKey responsePublic;

    WireCrypto(Properties keys) throws Exception {
        KeyFactory kf = KeyFactory.getInstance("RSA");
        requestPrivate = kf.generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getMimeDecoder().decode(keys.getProperty("request.private").trim())));
        responsePublic = kf.generatePublic(new X509EncodedKeySpec(
                Base64.getMimeDecoder().decode(keys.getProperty("response.public").trim())));
    }

    static String randomKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** Decrypts the req/sec pair of a request into its JSON text. */
    String decryptRequest(String req, String sec) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, requestPrivate);
        String key = new String(rsa.doFinal(Base64.getMimeDecoder().decode(sec)), StandardCharsets.UTF_8);
        if (key.length() > 16) {
            key = key.substring(key.length() - 16);
        }
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(aes.doFinal(Base64.getMimeDecoder().decode(req)), StandardCharsets.UTF_8);
    }

    /** Encrypts an answer's JSON text into the body "resp=...&amp;sec=...". */
    String encryptResponse(String json) throws Exception {
        String key = randomKey();
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String resp = Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, responsePublic);
        String sec = Base64.getEncoder().encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8)));
        return "resp=" + Http.urlEncode(resp) + "&sec=" + Http.urlEncode(sec);
    }
}
