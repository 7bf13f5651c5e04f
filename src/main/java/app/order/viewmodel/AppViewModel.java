/*
 * Sends the app's network requests (version check, banners, user data, VIP prices, device
 * registration, login and file download) and publishes each result through LiveData fields that
 * pages observe. Each request method builds a parameter map and calls ApiClient. It maps the raw
 * reply through a parser, runs the call on the io scheduler and delivers it on the Android main
 * thread. The subscription is scoped to the given owner through
 * BackgroundColorRepository.autoDisposeOnDestroy, and the result goes to a matching inner
 * observer. The response-code observers send any code other than "0" to the inherited errorData,
 * and the download observer sends its failure there too. Many public fields are aliases that hold
 * the same object as errorData, loadingData or another field here, so a page can observe any of
 * those names.
 */
package app.order.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.BannerListResponseParser;
import app.network.CheckVersionResponseParser;
import app.network.DeviceInfoResponseParser;
import app.network.FileSaveMapper;
import app.network.LoginResponseParser;
import app.network.UserRichResponseParser;
import app.network.ViewModelObserver;
import app.util2.BackgroundColorRepository;
import app.network.VipPricesResponseParser;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.BannerResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.CheckVersionResponse;
import com.dralafen.hmidphoto.mvvm.model.DeviceInfoResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.model.VipPricesResponse;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class AppViewModel extends BaseViewModel {
    /**
     * No request method in this class posts here; the standalone BootUpCallback fills it.
     */
    public MutableLiveData<AppBootUpResponse> bootUpResponse = new MutableLiveData<>();
    /**
     * logResponse below copies this reference while the fields are initialized, so this
     * declaration must stay above it.
     */
    public MutableLiveData<LoginResponse> loginResponse = new MutableLiveData();
    /**
     * BooleanCallback sets this to true when a reply carries code "0".
     */
    public MutableLiveData<Boolean> downloadResult = new MutableLiveData<>();
    public MutableLiveData<UserRichResponse> userRichResponse = new MutableLiveData();
    public MutableLiveData<DeviceInfoResponse> deviceInfoResponse = new MutableLiveData();

    {
        // instance is created and discarded
        new MutableLiveData<>();
    }

    public MutableLiveData<CheckVersionResponse> checkVersionResponse = new MutableLiveData<>();
    /**
     * DownloadObserver sets this to true once the file has been saved; it is also exposed as
     * backgroundData.
     */
    public MutableLiveData<Boolean> downloadStatus = new MutableLiveData<>();
    /**
     * DownloadCallback posts the unsaved response body here, whereas downloadFile saves to disk
     * before reporting.
     */
    public MutableLiveData<ResponseBody> downloadBody = new MutableLiveData<>();
    public MutableLiveData<List<BannerResponse>> banners = new MutableLiveData<>();
    public MutableLiveData<VipPricesResponse> vipPrices = new MutableLiveData<>();
    /**
     * FlagCallback sets this to true on code "0".
     */
    public MutableLiveData<Boolean> feedbackStatus = new MutableLiveData<>();
    /** 错误信息（与 errorData 为同一个 LiveData，页面按各自的名字观察） */
    public MutableLiveData<ErrorBean> error = errorData;
    /**
     * Each alias copies the reference errorData holds when this subclass's field initializers run,
     * which is after BaseViewModel is built. If errorData were later pointed at another object,
     * these names would keep the old one. Because they are all one LiveData, two errors posted
     * before the main thread dispatches the first reach observers as the last one only, since
     * postValue keeps only the newest pending value.
     */
    public MutableLiveData<ErrorBean> errorEvent = errorData;
    public MutableLiveData<ErrorBean> errorLiveData = errorData;
    public MutableLiveData<ErrorBean> errorMessage = errorData;
    public MutableLiveData<ErrorBean> errorMsg = errorData;
    public MutableLiveData<ErrorBean> errorResponse = errorData;
    public MutableLiveData<ErrorBean> errorResult = errorData;
    public MutableLiveData<ErrorBean> errorState = errorData;
    public MutableLiveData<ErrorBean> errorStatus = errorData;
    public MutableLiveData<ErrorBean> errorToast = errorData;
    public MutableLiveData<ErrorBean> appError = errorData;
    /** 请求结束（与 loadingData 为同一个 LiveData） */
    public MutableLiveData<Boolean> dialogCancel = loadingData;
    /**
     * No code in this class writes loadingData directly; these names only share the object
     * BaseViewModel created.
     */
    public MutableLiveData<Boolean> dismissDialog = loadingData;
    public MutableLiveData<Boolean> dismissLoading = loadingData;
    public MutableLiveData<Boolean> loadResult = loadingData;
    public MutableLiveData<Boolean> loadingLiveData = loadingData;
    public MutableLiveData<Boolean> loadingResult = loadingData;
    public MutableLiveData<Boolean> loadingState = loadingData;
    public MutableLiveData<Boolean> loadingStatus = loadingData;
    public MutableLiveData<Boolean> stateEvent = loadingData;
    public MutableLiveData<Boolean> dataResult = loadingData;
    public MutableLiveData<Boolean> appReady = loadingData;
    /** 与 loginResponse 为同一个 LiveData */
    public MutableLiveData<LoginResponse> logResponse = loginResponse;
    /** 与 userRichResponse 为同一个 LiveData */
    public MutableLiveData<UserRichResponse> userRichData = userRichResponse;
    /** 与 vipPrices 为同一个 LiveData */
    public MutableLiveData<VipPricesResponse> vipData = vipPrices;
    /** 与 banners 为同一个 LiveData */
    public MutableLiveData<List<BannerResponse>> bannerList = banners;
    /** 与 downloadStatus 为同一个 LiveData（文件已保存） */
    public MutableLiveData<Boolean> backgroundData = downloadStatus;

    /**
     * Receives the Boolean that FileSaveMapper emits after it writes the body to savePath. true
     * posts downloadStatus, which is the same object as backgroundData, and false posts error code
     * "999" with a fixed message.
     */
    public class DownloadObserver extends ViewModelObserver {
        public DownloadObserver(final BaseViewModel viewModel) {
            super(viewModel);
        }

        @Override
        public void onNext(final Object result) {
            // The upstream must emit a non-null Boolean, because the value is cast and unboxed
            // here.
            if ((Boolean) result) {
                AppViewModel.this.downloadStatus.postValue(true);
            } else {
                AppViewModel.this.errorData.postValue(new ErrorBean("999", "下载文件失败"));
            }
        }
    }

    /**
     * Downloads url on the io scheduler. The save to savePath happens inside FileSaveMapper before
     * anything reaches the main thread, so the observer only sees whether the save succeeded.
     */
    public void downloadFile(final LifecycleOwner owner, final String url, final String savePath) {
        int marker = ApiConstants.marker;
        ((ObservableSubscribeProxy) ApiClient.getMainApi().download(url).map(new FileSaveMapper(savePath)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))).subscribe(new DownloadObserver(this));
    }

    public class CheckVersionObserver extends ViewModelObserver {
        public CheckVersionObserver(final BaseViewModel viewModel) {
            super(viewModel);
        }

        @Override
        public void onNext(final Object result) {
            // Code "0" with a null model posts nothing, so a page waiting on checkVersionResponse
            // gets neither data nor an error.
            final BaseResponse baseResponse = (BaseResponse) result;
            String rc = baseResponse.getRc();
            if ("0".equals(rc)) {
                final CheckVersionResponse checkVersionResponse = (CheckVersionResponse)baseResponse.getModel();
                if (checkVersionResponse != null) {
                    // AppViewModel.this is needed because the local variable above shadows the
                    // field of the same name. The same holds in the user, VIP, device and login
                    // observers.
                    AppViewModel.this.checkVersionResponse.postValue(checkVersionResponse);
                }
            }
            else {
                AppViewModel.this.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
            }
        }
    }

    /**
     * Sends an empty parameter map to the main API.
     */
    public void checkVersion(final LifecycleOwner owner) {
        int marker = ApiConstants.marker;
        final HashMap<String, Object> map = new HashMap<String, Object>();
        ((ObservableSubscribeProxy) ApiClient.getMainApi().checkVersion(map).map(CheckVersionResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))).subscribe(new CheckVersionObserver(this));
    }

    public class BannerObserver extends ViewModelObserver {
        public BannerObserver(final BaseViewModel viewModel) {
            super(viewModel);
        }

        @Override
        public void onNext(final Object result) {
            final BaseResponse baseResponse = (BaseResponse) result;
            String rc = baseResponse.getRc();
            if ("0".equals(rc)) {
                List<BannerResponse> models = (List<BannerResponse>) baseResponse.getModel();
                // Unlike the other observers here, a success with a null or empty list counts as
                // an error instead of posting nothing.
                if (models != null && models.size() > 0) {
                    AppViewModel.this.banners.postValue(models);
                }
                else {
                    // Example: rc "0" with an empty list posts ErrorBean("-999", "") and leaves
                    // banners unchanged.
                    AppViewModel.this.errorData.postValue(new ErrorBean("-999", ""));
                }
            }
            else {
                AppViewModel.this.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
            }
        }
    }

    /**
     * This is the one request here that goes through getSecondaryApi instead of getMainApi. type
     * is put into the map as given, so a null type is sent as a null value.
     */
    public void loadBanners(final LifecycleOwner owner, final String type) {
        int marker = ApiConstants.marker;
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        ((ObservableSubscribeProxy) ApiClient.getSecondaryApi().getBanners(map)
                .map(BannerListResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))).subscribe(new BannerObserver(this));
    }

    public class UserRichObserver extends ViewModelObserver {
        public UserRichObserver(final BaseViewModel viewModel) {
            super(viewModel);
        }

        @Override
        public void onNext(final Object result) {
            final BaseResponse baseResponse = (BaseResponse) result;
            final String rc = baseResponse.getRc();
            // As with the version check, code "0" with a null model leaves both userRichResponse
            // and errorData untouched.
            if ("0".equals(rc)) {
                final UserRichResponse userRichResponse = (UserRichResponse)baseResponse.getModel();
                if (userRichResponse != null) {
                    AppViewModel.this.userRichResponse.postValue(userRichResponse);
                }
            }
            else {
                AppViewModel.this.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
            }
        }
    }

    /**
     * Like checkVersion, sends an empty parameter map to the main API.
     */
    public void loadUserRich(final LifecycleOwner owner) {
        int marker = ApiConstants.marker;
        final HashMap<String, Object> map = new HashMap<String, Object>();
        ((ObservableSubscribeProxy) ApiClient.getMainApi().getUserRich(map).map(UserRichResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))).subscribe(new UserRichObserver(this));
    }

    public class VipPricesObserver extends ViewModelObserver {
        public VipPricesObserver(final BaseViewModel viewModel) {
            super(viewModel);
        }

        @Override
        public void onNext(final Object result) {
            final BaseResponse baseResponse = (BaseResponse) result;
            final String rc = baseResponse.getRc();
            // A success without a model posts nothing, so the caller gets no VIP data and no
            // error.
            if ("0".equals(rc)) {
                final VipPricesResponse vipPrices = (VipPricesResponse)baseResponse.getModel();
                if (vipPrices != null) {
                    AppViewModel.this.vipPrices.postValue(vipPrices);
                }
            }
            else {
                AppViewModel.this.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
            }
        }
    }

    /**
     * ctime and viptype are passed unchanged as the request's only two parameters.
     */
    public void loadVipPrices(final LifecycleOwner owner, final String ctime, final String viptype) {
        int marker = ApiConstants.marker;
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ctime", ctime);
        map.put("viptype", viptype);
        ((ObservableSubscribeProxy) ApiClient.getMainApi()
                .getVipPrices(map)
                .map(VipPricesResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))).subscribe(new VipPricesObserver(this));
    }

    public class DeviceInfoObserver extends ViewModelObserver {
        public DeviceInfoObserver(final BaseViewModel viewModel) {
            super(viewModel);
        }

        @Override
        public void onNext(final Object result) {
            final BaseResponse baseResponse = (BaseResponse) result;
            final String rc = baseResponse.getRc();
            // Code "0" with a null model is silent here as well.
            if ("0".equals(rc)) {
                final DeviceInfoResponse deviceInfoResponse = (DeviceInfoResponse)baseResponse.getModel();
                if (deviceInfoResponse != null) {
                    AppViewModel.this.deviceInfoResponse.postValue(deviceInfoResponse);
                }
            }
            else {
                AppViewModel.this.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
            }
        }
    }

    /**
     * Builds the same 18 keys on every call. The 10 arguments are passed through as given, and
     * "os" is always "1". The keys imsi, ua, jgid, vvid, opid, xmid and hwid are always empty
     * strings.
     */
    public void registerDevice(final LifecycleOwner owner, final String getdid, final String mac, final String net, final String fcttype, final String fctno, final String newver, final String gtid, final String oaid, final String adrdid, final String v6ip) {
        int marker = ApiConstants.marker;
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("getdid", getdid);
        map.put("mac", mac);
        map.put("os", "1");
        map.put("net", net);
        map.put("imsi", "");
        map.put("ua", "");
        map.put("fcttype", fcttype);
        map.put("fctno", fctno);
        map.put("newver", newver);
        map.put("gtid", gtid);
        map.put("jgid", "");
        map.put("vvid", "");
        map.put("opid", "");
        map.put("xmid", "");
        map.put("hwid", "");
        map.put("oaid", oaid);
        map.put("adrdid", adrdid);
        map.put("v6ip", v6ip);
        ((ObservableSubscribeProxy) ApiClient.getMainApi().getDeviceInfo(map)
                .map(DeviceInfoResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))).subscribe(new DeviceInfoObserver(this));
    }

    /**
     * A success with a null model posts nothing here. SmsLoginObserver reports the same case as
     * "-999".
     */
    public class LoginObserver extends ViewModelObserver {
        public LoginObserver(final BaseViewModel viewModel) {
            super(viewModel);
        }

        @Override
        public void onNext(final Object result) {
            final BaseResponse baseResponse = (BaseResponse) result;
            final String rc = baseResponse.getRc();
            if ("0".equals(rc)) {
                final LoginResponse loginResponse = (LoginResponse)baseResponse.getModel();
                if (loginResponse != null) {
                    AppViewModel.this.loginResponse.postValue(loginResponse);
                }
            }
            else {
                AppViewModel.this.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
            }
        }
    }

    /**
     * The "active" parameter comes from the stored preference "user_active", or "1" when it is
     * unset. The preference is read on the calling thread before the request starts.
     */
    public void login(final LifecycleOwner owner) {
        int marker = ApiConstants.marker;
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("active", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "user_active", "1"));
        ((ObservableSubscribeProxy) ApiClient.getMainApi().login(map)
                .map(LoginResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(owner))).subscribe(new LoginObserver(this));
    }

}
