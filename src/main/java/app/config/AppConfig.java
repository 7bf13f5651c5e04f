package app.config;

/**
 * 应用配置。
 */
public class AppConfig {

  public static String baseUrl = "https://oss-bucket.example";

  /**
   * Starts null; nothing in this class assigns it, so check before use.
   */
  public static byte[] keyBytes;

  public static String wechatAppId = "YOUR_WECHAT_APP_ID";
}
