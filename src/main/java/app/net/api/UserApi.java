package app.net.api;

import reactive.core.f_2;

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
    f_2<ResponseBody> updateDeviceInfo(@FieldMap Map<String, Object> param);

    //新增意见反馈
    @FormUrlEncoded
    @POST("/v2base/common/addsuggest")
    f_2<ResponseBody> addSuggest(@FieldMap Map<String, Object> param);

    //微信登录
    @FormUrlEncoded
    @POST("/v2base/thirdlogin/login4wechat")
    f_2<ResponseBody> loginWechat(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/common/bootup")
    f_2<ResponseBody> bootUp(@FieldMap Map<String, Object> param);

    //获取短信验证码
    @FormUrlEncoded
    @POST("/v2base/common/getsmscode")
    f_2<ResponseBody> getSmsCode(@FieldMap Map<String, Object> param);

    //以流的方式下载 url 对应的文件
    @GET
    @Streaming
    f_2<ResponseBody> downloadFile(@Url String fileUrl);

    @FormUrlEncoded
    @POST("/v2base/business/openvip")
    f_2<ResponseBody> openVip(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/business/updatecrgstatus")
    f_2<ResponseBody> updateCrgStatus(@FieldMap Map<String, Object> param);


    @FormUrlEncoded
    @POST("/v2base/user/qryuserrich")
    f_2<ResponseBody> queryUserRich(@FieldMap Map<String, Object> param);
    @FormUrlEncoded
    @POST("/v2base/common/getimgcode")
    f_2<ResponseBody> getImgCode(@FieldMap Map<String, Object> param);
    @FormUrlEncoded
    @POST("/v2base/user/qryuserallinfo")
    f_2<ResponseBody> queryUserAllInfo(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/business/qryuserjbviplist")
    f_2<ResponseBody> queryUserJbVipList(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/thirdlogin/login4aliyun")
    f_2<ResponseBody> loginAliyun(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/busupgrade/getbusupgradeinfo")
    f_2<ResponseBody> getBusUpgradeInfo(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/user/userlogin")
    f_2<ResponseBody> userLogin(@FieldMap Map<String, Object> param);

    @POST("/v2base/common/uploadimg")
    f_2<ResponseBody> uploadImg(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/v2base/business/cashorder")
    f_2<ResponseBody> cashOrder(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/business/qryorderinfo")
    f_2<ResponseBody> queryOrderInfo(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/user/updateuserinfo")
    f_2<ResponseBody> updateUserInfo(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/user/deluser")
    f_2<ResponseBody> deleteUser(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2base/common/osssign")
    Call<ResponseBody> getOssSign(@FieldMap Map<String, Object> param);
}
