/*
 * Turns an HTTP response body into text. decryptResponse expects text starting with "resp=". The
 * part before the first '&' is AES ciphertext, and the part from five characters past that '&'
 * holds an encrypted key. Both parts are URL-decoded and Base64-decoded, and the key is passed
 * with BaseApplication.appId to BackgroundColorRepository.DecryptRSAKey. The last 16 characters of
 * that result become the AES key. readBody returns the body text unchanged, and both methods
 * return "" on any exception.
 */
package app.crypto;

import app.util2.BackgroundColorRepository;

import com.dralafen.hmidphoto.base.BaseApplication;

import java.net.URLDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

public class ResponseDecrypter {
    public static String decryptResponse(ResponseBody body) {
        try {
            // ResponseBody.string() reads the whole body and closes it, so the body cannot be read
            // a second time.
            String respContent = body.string();
            String aesKeyString = null;
            if (respContent.contains("resp=")) {
                String bodyContent = respContent.substring(5, respContent.indexOf("&"));//取出 resp= 之后、& 之前的密文
                String rsaKeyString = respContent.substring(respContent.indexOf("&") + 5, respContent.length());

                bodyContent = URLDecoder.decode(bodyContent, "UTF-8");
                rsaKeyString = URLDecoder.decode(rsaKeyString, "UTF-8");

                byte[] rsaKey = BackgroundColorRepository.DecryptRSAKey(Base64Codec.decode(rsaKeyString), BaseApplication.appId);
                aesKeyString = new String(rsaKey);
                //解密结果的最后 16 个字符作为 AES 密钥
                aesKeyString = aesKeyString.substring(aesKeyString.length() - 16);
                if (bodyContent != null && aesKeyString != null) {
                    // The key bytes are the UTF-8 form of the 16 characters, which is 16 bytes,
                    // and so AES-128, when they are ASCII.
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKeyString.getBytes("utf-8"), "AES"));
                    byte[] result = cipher.doFinal(Base64Codec.decode(bodyContent));
                    return new String(result, "utf-8");
                } else {
                    return null;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return "";
        }
    }

    public static String readBody(ResponseBody body) {
        try {
            String respContent = body.string();

            return respContent;
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return "";
        }
    }
}
