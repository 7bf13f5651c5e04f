package app.net.api;

import reactive.core.f_2;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface PhotoApi {

    @POST("/v2app/peiyin/customerservice")
    @FormUrlEncoded
    f_2<ResponseBody> customerService(@FieldMap Map<String, Object> param);

    //上传文件
    @Multipart
    @POST("/")
    f_2<ResponseBody> uploadFile(@Part List<MultipartBody.Part> parts);

    @GET("/api/get_upload_policy")
    f_2<ResponseBody> getUploadPolicy(@Query("file_name")String file_name);
    @FormUrlEncoded
    @POST("/v2app/id/photo/division")
    f_2<ResponseBody> queryDivision(@FieldMap Map<String, Object> param);
    @FormUrlEncoded
    @POST("/v2app/id/photo/qrypiclist")
    f_2<ResponseBody> listPics(@FieldMap Map<String, Object> param);
    @FormUrlEncoded
    @POST("/v2app/id/photo/qryregion")
    f_2<ResponseBody> queryRegion(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/qryhomedata")
    f_2<ResponseBody> queryHomeData(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/qryorder")
    f_2<ResponseBody> queryOrder(@FieldMap Map<String, Object> param);
   @FormUrlEncoded
    @POST("/v2app/id/photo/qryorderlist")
    f_2<ResponseBody> queryOrderList(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/crtorder")
    f_2<ResponseBody> createOrder(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/uptorder")
    f_2<ResponseBody> updateOrder(@FieldMap Map<String, Object> param);


    @FormUrlEncoded
    @POST("/v2app/id/photo/qryspec")
    f_2<ResponseBody> querySpec(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/peiyin/music/qrybanner")
    f_2<ResponseBody> queryBanner(@FieldMap Map<String, Object> param);

    //热门搜索
    @FormUrlEncoded
    @POST("/v2app/id/photo/qryhotsearch")
    f_2<ResponseBody> queryHotSearch(@FieldMap Map<String, Object> param);

    //尺寸搜索
    @FormUrlEncoded
    @POST("/v2app/id/photo/searchspec")
    f_2<ResponseBody> searchSpec(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/qryspecdetails")
    f_2<ResponseBody> querySpecDetails(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/managepic")
    f_2<ResponseBody> managePic(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/delpic")
    f_2<ResponseBody> deletePic(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/qryaddress")
    f_2<ResponseBody> queryAddress(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/manageaddress")
    f_2<ResponseBody> manageAddress(@FieldMap Map<String, Object> param);
@FormUrlEncoded
    @POST("/v2app/id/photo/deladdress")
    f_2<ResponseBody> deleteAddress(@FieldMap Map<String, Object> param);


    @FormUrlEncoded
    @POST("/v2app/id/photo/qryclothes")
    f_2<ResponseBody> queryClothes(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/passthrough")
    f_2<ResponseBody> passThrough(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/delorder")
    f_2<ResponseBody> deleteOrder(@FieldMap Map<String, Object> param);
}
