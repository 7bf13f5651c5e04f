/*
 * Resolves the hosts the program calls once, when the class initialises: SERVER is read from a
 * system property, and each host field passes its written address through host(). Java runs static
 * initialisers top to bottom, so SERVER must stay above every field that calls host(). Moved below
 * them, host() would still see null.
 */
package app.config;

/**
 * 应用配置。
 */
public class AppConfig {

  /**
   * 服务器地址设置：启动时从 JVM 系统属性 hmidphoto.server（例如 "http://127.0.0.1:8765"）读一次。
   * 设置了它，代码里写到的每个主机都改用这个地址；没设置时各处仍用代码原来写的主机。
   */
  public static final String SERVER = System.getProperty("hmidphoto.server");

  /**
   * @param named 代码里原来写的主机（或服务器下发的地址）
   * @return 设置了服务器地址时返回它，否则原样返回 named
   */
  public static String host(String named) {
    // An empty property counts as unset, so setting it with no value leaves every host as written.
    return SERVER != null && SERVER.length() > 0 ? SERVER : named;
  }

  /** 业务接口主机（ApiClient 的各个 Retrofit）。 */
  public static final String API_HOST = host("https://api.service.example");

  /** 意见反馈接口与反馈图片上传的主机（FeedbackActivity）。 */
  public static final String FEEDBACK_HOST = host("https://api.example");

  /** 上传策略接口的主机（PhotoMakeViewModel.uploadPicUrl）。 */
  public static final String POLICY_HOST = host("https://apicall.id-photo-verify.com");

  /**
   * Not final, so later code may assign a new value, and that assignment bypasses host() and the
   * override.
   */
  public static String baseUrl = host("https://oss-bucket.example");

  public static byte[] keyBytes;

  public static String wechatAppId = "YOUR_WECHAT_APP_ID";
}
