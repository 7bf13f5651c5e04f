package app.net.api;

/**
 * 用户接口与照片接口合在一起的服务：同一个服务器、同一套加密参数，
 * 供 ApiClient.getService() / getApi() 一次拿到两边的接口。
 */
public interface ApiService extends UserApi, PhotoApi {
}
