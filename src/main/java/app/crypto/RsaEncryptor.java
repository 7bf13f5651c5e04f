/*
 * Encrypts bytes with an RSA public key. keyName is Base64 text of an X.509-encoded key, the
 * cipher is RSA/ECB/PKCS1Padding, and any exception prints its stack trace and returns null.
 */
package app.crypto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    public static byte[] encrypt(byte[] content, String keyName) {
        try {
            //base64编码的公钥
            byte[] decoded = Base64Codec.decode(keyName);
        
            PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
            //RSA加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
