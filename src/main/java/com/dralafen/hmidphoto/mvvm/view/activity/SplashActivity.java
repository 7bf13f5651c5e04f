/*
 * Runs the launch screen. It starts the MdidSdkHelper SDK when no "oaid" value is stored and
 * updates daily launch flags in shared preferences. On first launch it shows the privacy dialog;
 * on later launches it reports activity, loads clothes categories when none are cached, counts the
 * launch and schedules navigation. Server replies come back through the LiveData observers set in
 * initListeners. That method must therefore run before initView, which uses both view models it
 * creates.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;
import androidx.viewbinding.ViewBinding;

import app.util.JsonUtils;
import app.databinding.EmptyRootBinding;
import app.ui.listener.SplashActivityCallback;
import app.ui.listener.SplashCallback;
import app.ui.listener.SplashClothesCategoryObserver;
import app.ui.listener.SplashConfigObserver;
import app.ui.listener.SplashDeviceObserver;
import app.ui.listener.SplashNavigateTask;
import app.ui.dialog.PrivacyPolicyDialog;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.BootUpCallback;
import app.order.viewmodel.HomeViewModel;
import app.network.ApiClient;
import app.network.JsonResponseMapperG;
import app.util.CommonUtils;
import app.util.DeviceUtils;
import app.util.OaidListener;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.config.AppConfig;
import app.activity.AppManager;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;

import java.util.HashMap;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    public AppViewModel appViewModel;
    public HomeViewModel userViewModel;
    /**
     * Loaded from "app_launch_times" in initView and saved back incremented on each launch that
     * skips the privacy dialog.
     */
    public int launchTimes = 0;
    public static final String TAG = SplashActivity.class.getSimpleName();
    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(2131427395, null, false);
        ImageView imageView = (ImageView) root.findViewById(2131231166);
        // Only one child view is required; if it is absent, the exception names its resource.
        if (imageView == null) {
            String resourceName = root.getResources().getResourceName(2131231166);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new EmptyRootBinding((ConstraintLayout) root, imageView);
    }


    @Override
    public void initView() {
        String oaid = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "oaid", "");
        // The SDK is started only while no id is stored; its result arrives through the listener
        // wrapping SplashCallback, and the call's return code is only logged.
        if (TextUtils.isEmpty(oaid)) {
            OaidListener listener = new OaidListener(new SplashCallback(this));
            long SDKInitTime = System.currentTimeMillis();
            int code = MdidSdkHelper.InitSdk(this, true, listener);
            long SDKInitFinishTime = System.currentTimeMillis();
            Log.d(OaidListener.class.getSimpleName(), "return value: " + String.valueOf(code));
        }
        launchTimes = PrefsUtils.getIntPrefOrDefault(BaseApplication.appContext, "app_launch_times", 0);
        String lastLaunchTime = getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE).getString("last_launch_time", "");
        String nowDate = BackgroundColorRepository.formatCurrentTime(TimeFormat.ONLY_DAY);
        // True once per calendar day: the stored value is a previous nowDate in the same day
        // format, so an earlier day or the empty default on first run differs.
        if (!lastLaunchTime.equals(nowDate)) {
            String appActive = getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE).getString("app_active", "");
            String userActive = getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE).getString("user_active", "");
            // Only a stored "0" is changed to "2", other values are kept; for example, "0" saved
            // on an earlier day becomes "2" here, and reportActive then sends "2".
            if ("0".equals(appActive)) {
                PrefsUtils.putString(this, "app_active", "2");
            }
            if ("0".equals(userActive)) {
                PrefsUtils.putString(this, "user_active", "2");
            }
        }
        // Written every launch, so a second launch on the same day skips the block above.
        PrefsUtils.putString(this, "last_launch_time", nowDate);
        AppConfig.keyBytes = null;
        // The default of true makes a missing key count as a first launch; in that case none of
        // the steps in the else branch run here.
        if (PrefsUtils.getBooleanPref(context, "first_launch", true)) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            Bundle bundle = new Bundle();
            dialog.setArguments(bundle);
            dialog.setOnClickAgreementListener(new SplashActivityCallback(this));
            dialog.show(getSupportFragmentManager(), "AgreementDialogFragment");
        } else {
            reportActive();
            String clothesCategories = PrefsUtils.getStringPref(this, "clothes_categories");
            if (TextUtils.isEmpty(clothesCategories)) {
                userViewModel.loadClothesCategories(this);
            }
            // Pre-increment saves the new count, so a stored 3 is saved as 4 and launchTimes also
            // holds 4.
            PrefsUtils.putInt(this, "app_launch_times", ++launchTimes);
            uploadDeviceInfoAndGoNext();
        }
    }

    public final void uploadDeviceInfoAndGoNext() {
        // Called before the preference reads below, which take "bimei" from the same preferences.
        DeviceUtils.cacheBimei(this);
        String did = PrefsUtils.getStringPrefOrDefault(context, "did", "");
        String bimei = PrefsUtils.getStringPrefOrDefault(context, "bimei", "");

        // Registers only when no "did" is stored yet and a "bimei" exists; the imei is sent as an
        // empty string and the source as "1".
        if (TextUtils.isEmpty(did) && !TextUtils.isEmpty(bimei)) {
            String mac = DeviceUtils.getWlanMacAddress();
            String network = CommonUtils.getNetworkType(context);
            String brand = Build.BRAND;
            String model = Build.MODEL;
            String version = String.valueOf(DeviceUtils.getVersionCode(context));
            String oaid = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "oaid", "");
            String androidId = DeviceUtils.getAndroidId(BaseApplication.appContext);
            String ip = DeviceUtils.getIpAddress();
            String imei = "";
            String source = "1";
            appViewModel.registerDevice(this, source, mac, network, brand, model,
                        version, imei, oaid, androidId, ip);
        }
        // Navigation is scheduled after 2000 ms whether or not registration was sent; the
        // no-argument Handler posts to the calling thread's looper.
        new Handler().postDelayed(new SplashNavigateTask(this), 2000);
    }

    public final void reportActive() {
        AppViewModel viewModel = appViewModel;
        // Falls back to "1" when no "app_active" value is stored; the bootUp reply goes to
        // BootUpCallback with the app view model.
        String active = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "app_active", "1");
        HashMap map = JsonUtils.mapOf("active", active);
        ((ObservableSubscribeProxy) ApiClient.getAppService().bootUp(map).map(JsonResponseMapperG.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new BootUpCallback(viewModel, viewModel));
    }

    @Override
    public void initListeners() {
        // Both view models are created here, and initView and its helpers use them, so this must
        // run first.
        appViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        userViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        // These observers follow this activity's lifecycle and are removed when it is destroyed.
        appViewModel.bootUpResponse.observe(this, new SplashConfigObserver(this));
        appViewModel.deviceInfoResponse.observe(this, new SplashDeviceObserver(this));
        userViewModel.clothesCategories.observe(this, new SplashClothesCategoryObserver(this));
    }

    @Override
    public void initData() { }

    /**
     * Leaves the app after the user declined the privacy terms twice: every screen on the stack
     * is finished, as MainActivity does on a double back press.
     */
    public void exitApp() {
        AppManager.getInstance();
        if (AppManager.activityStack != null) {
            // Each non-null activity on the stack is finished and the stack is then cleared; this
            // activity is finished last, even when the stack is null.
            for (int index = 0; index < AppManager.activityStack.size(); index++) {
                if (AppManager.activityStack.get(index) != null) {
                    AppManager.activityStack.get(index).finish();
                }
            }
            AppManager.activityStack.clear();
        }
        finish();
    }
}
