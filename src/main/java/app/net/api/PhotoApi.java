/*
 * Declares photo-service HTTP endpoints as a Retrofit interface; Retrofit supplies the
 * implementation. Each method returns the unparsed ResponseBody in an RxJava Observable, and the
 * request is sent when the Observable is subscribed. Most methods are form-encoded POSTs whose
 * fields come from the given map. uploadFile instead sends a list of multipart parts to the root
 * path, and getUploadPolicy is a GET. Paths begin with '/', so Retrofit resolves them against the
 * host of the base URL and replaces any path the base URL carries.
 */
package app.net.api;

import io.reactivex.Observable;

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

    /**
     * Map values become form fields through their string form, and Retrofit throws if the map, a
     * key or a value is null.
     */
    @POST("/v2app/peiyin/customerservice")
    @FormUrlEncoded
    Observable<ResponseBody> sendServiceMessage(@FieldMap Map<String, Object> param);

    //上传文件
    @Multipart
    @POST("/")
    Observable<ResponseBody> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * file_name is URL-encoded into the query string rather than sent in a body.
     */
    @GET("/api/get_upload_policy")
    Observable<ResponseBody> getUploadPolicy(@Query("file_name")String file_name);
    @FormUrlEncoded
    @POST("/v2app/id/photo/division")
    Observable<ResponseBody> division(@FieldMap Map<String, Object> param);
    @FormUrlEncoded
    @POST("/v2app/id/photo/qrypiclist")
    Observable<ResponseBody> getAlbumList(@FieldMap Map<String, Object> param);
    /**
     * getAreaList posts to this same path with the same map type, so both return identical
     * responses for identical fields.
     */
    @FormUrlEncoded
    @POST("/v2app/id/photo/qryregion")
    Observable<ResponseBody> getRegion(@FieldMap Map<String, Object> param);

    //省市区列表（与 getRegion 同一接口，地址选择对话框逐级查询时使用）
    @FormUrlEncoded
    @POST("/v2app/id/photo/qryregion")
    Observable<ResponseBody> getAreaList(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/qryhomedata")
    Observable<ResponseBody> getRecommendSpecs(@FieldMap Map<String, Object> param);

    /**
     * Takes a String-valued map, as do submitOrder, updateOrderInfo and deleteOrders; the other
     * form methods take Object values, which are converted with their string form.
     */
    @FormUrlEncoded
    @POST("/v2app/id/photo/qryorder")
    Observable<ResponseBody> loadOrderDetail(@FieldMap Map<String, String> param);
   @FormUrlEncoded
    @POST("/v2app/id/photo/qryorderlist")
    Observable<ResponseBody> loadOrders(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/crtorder")
    Observable<ResponseBody> submitOrder(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/uptorder")
    Observable<ResponseBody> updateOrderInfo(@FieldMap Map<String, String> param);


    @FormUrlEncoded
    @POST("/v2app/id/photo/qryspec")
    Observable<ResponseBody> specCategories(@FieldMap Map<String, Object> param);

    /**
     * Shares the /v2app/peiyin/ prefix with sendServiceMessage, while the remaining form endpoints
     * sit under /v2app/id/photo/.
     */
    @FormUrlEncoded
    @POST("/v2app/peiyin/music/qrybanner")
    Observable<ResponseBody> getBanners(@FieldMap Map<String, Object> param);

    //热门搜索
    @FormUrlEncoded
    @POST("/v2app/id/photo/qryhotsearch")
    Observable<ResponseBody> fetchKeywords(@FieldMap Map<String, Object> param);

    //尺寸搜索
    @FormUrlEncoded
    @POST("/v2app/id/photo/searchspec")
    Observable<ResponseBody> fetchSpecs(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/qryspecdetails")
    Observable<ResponseBody> specDetails(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/managepic")
    Observable<ResponseBody> managePic(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/delpic")
    Observable<ResponseBody> postPicIds(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/qryaddress")
    Observable<ResponseBody> queryAddress(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/manageaddress")
    Observable<ResponseBody> manageAddress(@FieldMap Map<String, Object> param);
@FormUrlEncoded
    @POST("/v2app/id/photo/deladdress")
    Observable<ResponseBody> postAddressIds(@FieldMap Map<String, Object> param);


    @FormUrlEncoded
    @POST("/v2app/id/photo/qryclothes")
    Observable<ResponseBody> clothesCategories(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/passthrough")
    Observable<ResponseBody> passThrough(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/v2app/id/photo/delorder")
    Observable<ResponseBody> deleteOrders(@FieldMap Map<String, String> param);
}
