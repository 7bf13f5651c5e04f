/*
 * Stores the boot-up response received by the splash screen. It marks the app as not yet active
 * and saves the whole response as JSON. It unpacks the nested app config string into service,
 * tutorial, price and custom spec preferences. It copies the login secret and WeChat app id into
 * static fields, and the OSS bucket, endpoint and upload directory into preferences. Apart from
 * the active flag and the custom spec id, each value is written only when non-empty, so an empty
 * field keeps the previously stored value.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.AppCfgBean;
import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

import app.config.AppConfig;
import app.util.PrefsUtils;
import app.util.JsonUtils;

public final class SplashConfigObserver implements Observer {

    private final SplashActivity activity;

    public @Override
    void onChanged(Object o) {
        SplashActivity splashActivity = this.activity;
        AppBootUpResponse response = (AppBootUpResponse) o;

        // 首次未激活
        PrefsUtils.putString(splashActivity, "app_active", "0");
        Gson gson = new Gson();
        // The response object is serialized again by Gson, so "app_config" holds its fields as
        // JSON, with null fields left out under Gson's default settings.
        String jsonString = gson.toJson(response);
        String appCfg = response.getAppcfg();
        String wxAppId = response.getWxappid();
        String aliLoginSecret = response.getAlyloginsec();
        String ossBucket = response.getOssbucket();
        String ossEndpoint = response.getOssendpoint();
        String ossUploadDir = response.getOssupdir();

        // 保存完整配置
        if (!TextUtils.isEmpty(jsonString)) {
            PrefsUtils.putString(splashActivity, "app_config", jsonString);
        }

        // 应用配置
        if (!TextUtils.isEmpty(appCfg)) {
            // appCfg is a JSON string nested inside the response, so it is parsed a second time
            // into AppCfgBean.
            AppCfgBean cfg = (AppCfgBean) JsonUtils.fromJson(appCfg, AppCfgBean.class);
            String qyid = cfg.getQyid();
            if (!TextUtils.isEmpty(qyid)) {
                PrefsUtils.putString(splashActivity, "qy_service_id", qyid);
            }

            String kfurl = cfg.getKfurl();
            if (!TextUtils.isEmpty(kfurl)) {
                PrefsUtils.putString(splashActivity, "qy_service_url", kfurl);
            }

            String tutorialurl = cfg.getTutorialurl();
            if (!TextUtils.isEmpty(tutorialurl)) {
                PrefsUtils.putString(splashActivity, "tutorial_url", tutorialurl);
            }

            // Written unconditionally, unlike the string settings around it.
            PrefsUtils.putInt(splashActivity, "custom_spec_id", cfg.getCustomspecid());

            String modifysizeprice = cfg.getModifysizeprice();
            if (!TextUtils.isEmpty(modifysizeprice)) {
                PrefsUtils.putString(splashActivity, "modify_size_price", modifysizeprice);
            }

            String modifybgprice = cfg.getModifybgprice();
            if (!TextUtils.isEmpty(modifybgprice)) {
                PrefsUtils.putString(splashActivity, "modify_bg_price", modifybgprice);
            }

            String sixcolorprice = cfg.getSixcolorprice();
            if (!TextUtils.isEmpty(sixcolorprice)) {
                PrefsUtils.putString(splashActivity, "six_color_price", sixcolorprice);
            }

            String cutprice = cfg.getCutprice();
            if (!TextUtils.isEmpty(cutprice)) {
                PrefsUtils.putString(splashActivity, "cut_price", cutprice);
            }
        }

        // 阿里云秘钥
        if (!TextUtils.isEmpty(aliLoginSecret)) {
            // Kept only in a static field of the application class, not in preferences, so the
            // value lasts only as long as the process.
            BaseApplication.appKey = aliLoginSecret;
        }
        // 微信AppID
        if (!TextUtils.isEmpty(wxAppId)) {
            // Also static, like the key above, so it is lost with the process and set again from
            // the next boot-up response.
            AppConfig.wechatAppId = wxAppId;
        }
        // Oss存储空间
        if (!TextUtils.isEmpty(ossBucket)) {
            PrefsUtils.putString(splashActivity, "bucket_name", ossBucket);
        }
        // 外网访问域名
        if (!TextUtils.isEmpty(ossEndpoint)) {
            PrefsUtils.putString(splashActivity, "end_point", ossEndpoint);
        }
        // 上传目录
        if (!TextUtils.isEmpty(ossUploadDir)) {
            PrefsUtils.putString(splashActivity, "upload_dir", ossUploadDir);
        }
    }

    public SplashConfigObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
