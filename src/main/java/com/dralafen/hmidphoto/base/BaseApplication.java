/*
 * Application startup: onCreate publishes the application context, the status bar height and some
 * string resources in static fields. It then works out the channel and version stored through
 * PrefsUtils, with later sources overwriting earlier ones. First come a default channel and a
 * version code, then hume_channel_id from the JSON ChannelReader holds, then channel, py_pid and
 * py_ver from JSON that BackgroundColorRepository.readChannelId reads from the installed APK file.
 * It then touches DatabaseManager and starts Umeng and WeChat, which both do full setup only once
 * "first_launch" in the "sp_store_iphoto" preferences is false.
 */
package com.dralafen.hmidphoto.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;
import app.util2.BackgroundColorRepository;

import c.c.a.a.ChannelReader;
import app.util.PrefsUtils;
import app.config.AppConfig;
import app.db.manager.DatabaseManager;

import com.alibaba.sdk.android.oss.OSS;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dralafen.hmidphoto.R;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目各种配置
 */

public class BaseApplication extends MultiDexApplication {

    public static final String tag = BaseApplication.class.getSimpleName();
    /**
     * Set in onCreate; null before the application has been created.
     */
    public static Context appContext;
    /**
     * The application context again, under the name other classes read it by.
     */
    public static Context context;
    /**
     * Assigned in onCreate to the running application object.
     */
    public static BaseApplication instance = null;
    public static String appTitle;
    public static String appId;

    public static String appKey;

    // 单例模式
    public static BaseApplication getInstance() {
        if (instance == null) {
            synchronized (BaseApplication.class) {
                if (instance == null) {
                    instance = new BaseApplication();
                }
            }
        }
        return instance;
    }

    /**
     * Always pre-initialises Umeng with the umeng_key resource and a channel made of "zjz"
     * followed by the stored channel. Policy grant, full init, automatic page collection and
     * process events follow only when first_launch is already false.
     */
    public void initUmeng() {
        String type = "zjz";
        // Reads the channel that onCreate settled on, which is why onCreate calls this only after
        // all channel sources are written.
        String channel = PrefsUtils.getChannel(appContext);
        String key = this.getResources().getString(R.string.umeng_key);
        UMConfigure.preInit(appContext, key, type + channel);
        // Mode 0 is MODE_PRIVATE. A missing key reads as true, so on a fresh install only preInit
        // runs.
        SharedPreferences prefs = getSharedPreferences("sp_store_iphoto", 0);
        boolean firstLaunch = prefs.getBoolean("first_launch", true);
        if (!firstLaunch) {
            // 授权同意
            UMConfigure.submitPolicyGrantResult(appContext, true);
            // 初始化umeng友盟统计
            UMConfigure.init(appContext, key, type + channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setProcessEvent(true);
            UMConfigure.setLogEnabled(false);
        }
    }

    /**
     * Registers with the WeChat SDK under AppConfig.wechatAppId, behind the same first_launch gate
     * as initUmeng.
     */
    public void initWeChat() {
        // 微信
        SharedPreferences prefs = getSharedPreferences("sp_store_iphoto", 0);
        boolean firstLaunch = prefs.getBoolean("first_launch", true);
        if (!firstLaunch) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true);
            // 将该app注册到微信
            api.registerApp(AppConfig.wechatAppId);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object for the rest of startup.
        instance = this;
        Context applicationContext = getApplicationContext();
        BaseApplication.appContext = applicationContext;
        BaseApplication.context = applicationContext;
        // 获取状态栏高度
        int identifier = applicationContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        BackgroundColorRepository.viewHeight = identifier > 0 ? applicationContext.getResources().getDimensionPixelSize(identifier) : 0;
        BaseApplication.appTitle = this.getResources().getString(R.string.app_title);
        BaseApplication.appId = this.getResources().getString(R.string.alipay_app_id);

        // Default channel, overwritten below if either channel source gives a non-empty value.
        PrefsUtils.putString(BaseApplication.appContext, "channel", "122510");
        try {
            // Worked example: "3.0.1" splits into 3, 0 and 1 and formats to "030001", two digits
            // per part. A non-numeric part throws, and app_version then keeps whatever it held.
            String version = "3.0.1";
            String[] strings = version.split("\\.");
            String angel = String.format("%02d%02d%02d", Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
            PrefsUtils.putString(BaseApplication.appContext, "app_version", angel);
        } catch (Exception e) {
            e.getMessage();
        }

        Context mcontext = BaseApplication.appContext;
        Map<String, String> mParseMap = null;
        // The loaded flag limits ChannelReader.read to once per process.
        if (!ChannelReader.loaded) {
            ChannelReader.read(mcontext);
            ChannelReader.loaded = true;
        }
        if (!ChannelReader.loaded) {
            ChannelReader.read(mcontext);
            ChannelReader.loaded = true;
        }
        String str = null;
        // channels[0] wins over channels[1]. If both are empty, str stays null and parsing is
        // skipped.
        if (!TextUtils.isEmpty(ChannelReader.channels[0])) {
            str = ChannelReader.channels[0];
        } else if (!TextUtils.isEmpty(ChannelReader.channels[1])) {
            str = ChannelReader.channels[1];
        }
        if (!TextUtils.isEmpty(str)) {
            try {
                // Every value is read as a string. Bad JSON is printed and leaves mParseMap null,
                // so the default channel stays.
                JSONObject object = new JSONObject(str);
                Iterator it = object.keys();
                Map<String, String> map = new HashMap<>();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    String value = object.getString(key);
                    map.put(key, value);
                }
                mParseMap = map;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception w) {
                w.printStackTrace();
            }
        }
        // A missing hume_channel_id key gives null, and both null and an empty string fail the
        // isEmpty test, keeping the channel written earlier.
        String channelFlag = "";
        if (mParseMap != null && mParseMap.size() > 0) {
            channelFlag = mParseMap.get("hume_channel_id");
        }

        if (!TextUtils.isEmpty(channelFlag)) {
            PrefsUtils.putString(BaseApplication.appContext, "channel", channelFlag);
        }

        // Second source, read from the installed APK at sourceDir. Its values are written last, so
        // they override both the default and the hume channel.
        Map r_mParseMap = null;
        try {
            ApplicationInfo app = this.getApplicationInfo();
            if (app != null) {
                String sourceDir = app.sourceDir;
                File apkDir = new File(sourceDir);
                try {
                    String zip_comment = BackgroundColorRepository.readChannelId(apkDir);
                    if (zip_comment != null) {
                        JSONObject object = new JSONObject(zip_comment);
                        Iterator it = object.keys();
                        Map<String, String> map = new HashMap<>();
                        while (it.hasNext()) {
                            String key = it.next().toString();
                            String value = object.getString(key);
                            map.put(key, value);
                        }
                        r_mParseMap = map;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (r_mParseMap != null) {
                    // optString returns an empty string for a missing key, so each preference is
                    // written only when its key is present and non-empty; for example
                    // {"channel":"x"} changes only channel.
                    JSONObject r_mParseJson = new JSONObject(r_mParseMap);
                    final String channel_flag = r_mParseJson.optString("channel");
                    final String py_pid = r_mParseJson.optString("py_pid");
                    final String py_ver = r_mParseJson.optString("py_ver");
                    if (!TextUtils.isEmpty(py_pid)) {
                        PrefsUtils.putString(BaseApplication.appContext, "py_pid", py_pid);
                    }
                    if (!TextUtils.isEmpty(channel_flag)) {
                        PrefsUtils.putString(BaseApplication.appContext, "channel", channel_flag);
                    }
                    if (!TextUtils.isEmpty(py_ver)) {
                        PrefsUtils.putString(BaseApplication.appContext, "app_version", py_ver);
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        //初始化数据库操作类
        DatabaseManager.getInstance();
        //初始化友盟统计
        this.initUmeng();
        //初始化微信
        this.initWeChat();
    }

    /**
     * 阿里云OSS存储
     */
    public static OSS ossClient;

}
