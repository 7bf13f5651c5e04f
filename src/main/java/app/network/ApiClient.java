package app.network;

import app.net.api.PhotoApi;
import app.net.api.UserApi;

/**
 * API 客户端，懒加载创建 Retrofit 实例
 */
public class ApiClient {
    public static k.v retrofitA;
    public static k.v retrofitB;
    public static k.v retrofitC;
    public static k.v retrofitD;
    public static k.v retrofitE;
    public static k.v retrofitF;

    /**
     * @return 用户相关 API
     */
    public static UserApi getServiceA() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from each building one.
        if (retrofitA == null) {
            synchronized (ApiClient.class) {
                if (retrofitA == null) {
                    k.v.b_2 builder = new k.v.b_2();
                    builder.a("https://api.service.example");
                    k.b0.a.a_2 f = k.b0.a.a_2.a();
                    builder.d.add(f);
                    k.a0.a.g_2 g = k.a0.a.g_2.b();
                    builder.e.add(g);
                    builder.c(HttpClientFactory.buildFullClient());
                    retrofitA = builder.b();
                }
            }
        }
        return retrofitA.b(UserApi.class);
    }

    /**
     * @return 照片相关 API
     */
    public static PhotoApi getServiceB() {
        // This service is cached in retrofitD. It uses the same base URL, the same added factories
        // and the same full HTTP client as getServiceA.
        if (retrofitD == null) {
            synchronized (ApiClient.class) {
                if (retrofitD == null) {
                    k.v.b_2 builder = new k.v.b_2();
                    builder.a("https://api.service.example");
                    k.b0.a.a_2 f = k.b0.a.a_2.a();
                    builder.d.add(f);
                    k.a0.a.g_2 g = k.a0.a.g_2.b();
                    builder.e.add(g);
                    builder.c(HttpClientFactory.buildFullClient());
                    retrofitD = builder.b();
                }
            }
        }
        return retrofitD.b(PhotoApi.class);
    }
}
