package app.net.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UserApi {
    @FormUrlEncoded
    @POST("/v2base/common/updatedeviceinfo")
    Observable<ResponseBody> getDeviceInfo(@FieldMap Map<String, Object> param);

    //新增意见反馈
    @FormUrlEncoded
    @POST("/v2base/common/addsuggest")
    Observable<ResponseBody> addSuggest(@FieldMap Map<String, Object> param);

    //微信登录
    @FormUrlEncoded
    @POST("/v2base/thirdlogin/login4wechat")
    Observable<ResponseBody> wechatLogin(@FieldMap Map<String, String> param);

    /**
     * Form values come from the map's entries converted to strings, and a null value makes
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("/v2base/common/bootup")
    Observable<ResponseBody> bootUp(@FieldMap Map<String, Object> param);

    //获取短信验证码
    @FormUrlEncoded
    @POST("/v2base/common/getsmscode")
    Observable<ResponseBody> sendSmsCode(@FieldMap Map<String, Object> param);

    //以流的方式下载 url 对应的文件
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    @FormUrlEncoded
    @POST("/v2base/business/openvip")
    Observable<ResponseBody> vipOrder(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/business/updatecrgstatus")
    Observable<ResponseBody> updatePayStatus(@FieldMap Map<String, Object> param);


    @FormUrlEncoded
    @POST("/v2base/user/qryuserrich")
    Observable<ResponseBody> getUserRich(@FieldMap Map<String, Object> param);
    @FormUrlEncoded
    @POST("/v2base/common/getimgcode")
    Observable<ResponseBody> getImageCode(@FieldMap Map<String, Object> param);
    @FormUrlEncoded
    @POST("/v2base/user/qryuserallinfo")
    Observable<ResponseBody> login(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/business/qryuserjbviplist")
    Observable<ResponseBody> getVipPrices(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/thirdlogin/login4aliyun")
    Observable<ResponseBody> loginByToken(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/busupgrade/getbusupgradeinfo")
    Observable<ResponseBody> checkVersion(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/user/userlogin")
    Observable<ResponseBody> loginBySms(@FieldMap Map<String, Object> param);

    /**
     * Not form-encoded: the given RequestBody is sent as it is, with its own content type.
     */
    @POST("/v2base/common/uploadimg")
    Observable<ResponseBody> uploadFile(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/v2base/business/cashorder")
    Observable<ResponseBody> cashOrder(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/business/qryorderinfo")
    Observable<ResponseBody> orderStatus(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/user/updateuserinfo")
    Observable<ResponseBody> updateUserInfo(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/user/deluser")
    Observable<ResponseBody> logOff(@FieldMap Map<String, Object> param);

    /**
     * The only method returning a Call, so it runs through execute or enqueue rather than RxJava.
     * A Call may run once, and clone gives a fresh one to repeat it.
     */
    @FormUrlEncoded
    @POST("/v2base/common/osssign")
    Call<ResponseBody> requestSign(@FieldMap Map<String, Object> param);
}
