/*
 * Static holder that lazily builds shared Retrofit instances and hands out API interfaces. Only
 * three of the fields are filled by the code here: retrofitA backs UserApi, retrofitD backs
 * PhotoApi and retrofitC backs the combined ApiService. All three use the same base host, Gson
 * converter, RxJava2 adapter and client factory. The remaining getters are named aliases that
 * forward to these three. Each getter call makes a new service proxy, but the Retrofit behind it,
 * with its connection setup, is shared.
 */
package app.network;

import app.config.AppConfig;
import app.net.api.ApiService;
import app.net.api.PhotoApi;
import app.net.api.UserApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API 客户端，懒加载创建 Retrofit 实例
 */
public class ApiClient {
    /**
     * Cached Retrofit instances, each built at most once by its getter and reused afterwards.
     */
    public static Retrofit retrofitA;
    public static Retrofit retrofitB;
    public static Retrofit retrofitC;
    public static Retrofit retrofitD;
    public static Retrofit retrofitE;
    public static Retrofit retrofitF;

    /**
     * 上传策略接口（GET /api/get_upload_policy）的 Retrofit，由 PhotoMakeViewModel 懒加载创建。
     */
    public static Retrofit policyRetrofit;

    /**
     * 表单上传（照片上传到存储主机、意见反馈图片上传）的 Retrofit，由调用方懒加载创建。
     */
    public static Retrofit uploadRetrofit;

    /**
     * 意见反馈接口的 Retrofit，由 FeedbackActivity 懒加载创建。
     */
    public static Retrofit apiRetrofit;

    /**
     * @return 用户相关 API
     */
    public static UserApi getServiceA() {
        // Double-checked locking on the class object: the unlocked check skips the lock once the
        // instance exists, and the locked check stops two threads from both building it.
        if (retrofitA == null) {
            synchronized (ApiClient.class) {
                if (retrofitA == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // Retrofit requires a base URL ending in a slash, and interface paths are
                    // resolved against it.
                    builder.baseUrl(AppConfig.API_HOST);
                    GsonConverterFactory f = GsonConverterFactory.create();
                    builder.addConverterFactory(f);
                    RxJava2CallAdapterFactory g = RxJava2CallAdapterFactory.create();
                    // Lets interface methods return RxJava2 types such as Observable instead of
                    // Call.
                    builder.addCallAdapterFactory(g);
                    builder.client(HttpClientFactory.buildFullClient());
                    retrofitA = builder.build();
                }
            }
        }
        // Retrofit.create makes a new proxy on each call; callers that want one instance must keep
        // it themselves.
        return retrofitA.create(UserApi.class);
    }

    /**
     * @return 照片相关 API
     */
    public static PhotoApi getServiceB() {
        // PhotoApi is cached in retrofitD, not retrofitB; the two are separate fields.
        if (retrofitD == null) {
            synchronized (ApiClient.class) {
                if (retrofitD == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(AppConfig.API_HOST);
                    GsonConverterFactory f = GsonConverterFactory.create();
                    builder.addConverterFactory(f);
                    RxJava2CallAdapterFactory g = RxJava2CallAdapterFactory.create();
                    builder.addCallAdapterFactory(g);
                    builder.client(HttpClientFactory.buildFullClient());
                    retrofitD = builder.build();
                }
            }
        }
        return retrofitD.create(PhotoApi.class);
    }

    /**
     * 用户接口与照片接口合一的服务，缓存在 retrofitC。基础地址、转换器和 HTTP 客户端与
     * getServiceA 相同。
     */
    public static ApiService getService() {
        // Built with the same settings as retrofitA but cached on its own, so it is a separate
        // Retrofit instance.
        if (retrofitC == null) {
            synchronized (ApiClient.class) {
                if (retrofitC == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(AppConfig.API_HOST);
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.client(HttpClientFactory.buildFullClient());
                    retrofitC = builder.build();
                }
            }
        }
        return retrofitC.create(ApiService.class);
    }

    /**
     * @return 与 getService() 相同的合一服务
     */
    public static ApiService getApi() {
        // Plain alias; it shares the retrofitC instance with getService.
        return getService();
    }

    /**
     * @return 用户相关 API（启动、版本、设备、登录、会员）
     */
    public static UserApi getMainApi() {
        // These user aliases all return a fresh proxy over the single retrofitA.
        return getServiceA();
    }

    /**
     * @return 用户相关 API（下单支付、开通会员、支付状态）
     */
    public static UserApi payApi() {
        return getServiceA();
    }

    /**
     * @return 用户相关 API（启动接口 bootup）
     */
    public static UserApi getAppService() {
        return getServiceA();
    }

    /**
     * @return 照片相关 API
     */
    public static PhotoApi getPhotoApi() {
        // These photo aliases all return a fresh proxy over the single retrofitD.
        return getServiceB();
    }

    /**
     * @return 照片相关 API（地区、热门搜索、尺寸搜索、客服）
     */
    public static PhotoApi getApiService() {
        return getServiceB();
    }

    /**
     * @return 照片相关 API（轮播图）
     */
    public static PhotoApi getSecondaryApi() {
        return getServiceB();
    }

    /**
     * @return 照片相关 API（首页：服装分类、规格详情、规格分类）
     */
    public static PhotoApi homeApi() {
        return getServiceB();
    }
}
