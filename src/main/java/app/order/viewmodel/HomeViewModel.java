package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.BaseResponseParserFour;
import app.network.ClothesCategoryListResponseParser;
import app.network.SpecCategoryListResponseParser;
import app.network.ViewModelObserver;

import com.base.app.util.JsonUtils;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ClothesCategoryResponse;
import com.dralafen.hmidphoto.mvvm.model.DivisionResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.HomeResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Home and spec lookups. Each load posts to its own LiveData, and a non-"0" rc goes to errorData
 * with its code and rd.
 */
@SuppressWarnings("rawtypes")
public class HomeViewModel extends BaseViewModel {

    public MutableLiveData<HomeResponse> home = new MutableLiveData<>();
    public MutableLiveData<List<SpecCategoryResponse>> specCategories = new MutableLiveData<>();
    public MutableLiveData<List<SpecResponse>> specs = new MutableLiveData<>();
    public MutableLiveData<SpecDetailsResponse> specDetails = new MutableLiveData<>();
    public MutableLiveData<List<String>> picUrls = new MutableLiveData<>();
    public MutableLiveData<List<ClothesCategoryResponse>> clothesCategories = new MutableLiveData<>();
    public MutableLiveData<DivisionResponse> divisions = new MutableLiveData<>();

    /**
     * Sends an empty parameter map.
     */
    public void loadClothesCategories(b.o.j_2 owner) {
        int version = ApiConstants.version;
        HashMap<String, Object> param = new HashMap<>();
        ApiClient.homeApi().clothesCategories(param)
                .g(ClothesCategoryListResponseParser.INSTANCE)
                .l(d.a.t.a_2.a)
                .i(d.a.n.b.a_2.a())
                .e(b.u.r.e(owner))
                .c(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response5 = (BaseResponse) o;
                        String code5 = response5.getRc();
                        if ("0".equals(code5)) {
                            List responseData = (List) response5.getModel();
                            // A null or empty list counts as a failure. It is reported as code
                            // "-999" with an empty message, and clothesCategories is left
                            // unchanged.
                            if (responseData != null && responseData.size() > 0) {
                                clothesCategories.postValue(responseData);
                            } else {
                                JsonUtils.postError("-999", "", errorData);
                            }
                        } else {
                            errorData.postValue(new ErrorBean(code5, response5.getRd()));
                        }
                    }
                });
    }

    /**
     * specid is sent as an Integer and picid as a string.
     */
    public void loadSpecDetails(b.o.j_2 owner, int specId, String picid) {
        int version = ApiConstants.version;
        HashMap<String, Object> param = new HashMap<>();
        param.put("specid", specId);
        param.put("picid", picid);
        ApiClient.homeApi().specDetails(param)
                .g(BaseResponseParserFour.INSTANCE)
                .l(d.a.t.a_2.a)
                .i(d.a.n.b.a_2.a())
                .e(b.u.r.e(owner))
                .c(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object t) {
                        BaseResponse response3 = (BaseResponse) t;
                        String code3 = response3.getRc();
                        if ("0".equals(code3)) {
                            SpecDetailsResponse responseData = (SpecDetailsResponse) response3.getModel();
                            // A null model on success is posted as is, so observers must handle
                            // null.
                            specDetails.postValue(responseData);
                        } else {
                            errorData.postValue(new ErrorBean(code3, response3.getRd()));
                        }
                    }
                });
    }

    /**
     * Sends an empty parameter map.
     */
    public void loadSpecCategories(b.o.j_2 owner) {
        int version = ApiConstants.version;
        HashMap<String, Object> param = new HashMap<>();
        ApiClient.homeApi().specCategories(param)
                .g(SpecCategoryListResponseParser.INSTANCE)
                .l(d.a.t.a_2.a)
                .i(d.a.n.b.a_2.a())
                .e(b.u.r.e(owner))
                .c(new ViewModelObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response2 = (BaseResponse) o;
                        String code2 = response2.getRc();
                        if ("0".equals(code2)) {
                            List responseData = (List) response2.getModel();
                            // Unlike the clothes list, a null or empty list is posted unchanged
                            // here.
                            specCategories.postValue(responseData);
                        } else {
                            errorData.postValue(new ErrorBean(code2, response2.getRd()));
                        }
                    }
                });
    }

}
