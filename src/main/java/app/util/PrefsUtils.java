/*
 * Typed access to the single preferences file "sp_store_iphoto", which DeviceUtils also uses.
 * Writes go through commit, so they finish before returning and report success as a boolean.
 * Account data is kept as JSON strings under "user_info" and "user_rich" and is parsed through
 * JsonUtils.fromJson on every read. The getters built on that data fall back to fixed defaults
 * when nothing is stored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

import app.util.JsonUtils;

public class PrefsUtils {

    public static final String PREF_NAME = "sp_store_iphoto";

    public static AppBootUpResponse getAppConfig(Context context) {
        // Returns null when "app_config" is missing, is empty, or parses to null; the stored JSON
        // is parsed again on each call.
        String configJson = PrefsUtils.getStringPrefOrDefault(context, "app_config", "");
        if (!TextUtils.isEmpty(configJson)) {
            AppBootUpResponse config = (AppBootUpResponse) JsonUtils.fromJson(configJson, AppBootUpResponse.class);
            if (config != null) {
                return config;
            }
        }
        return null;
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, and false means the change did not reach storage.
        return editor.commit();
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Returns "" both when no user info is stored and when its ctime is empty.
     */
    public static String getCreateTime(Context context) {
        LoginResponse.UserInfoBean userInfoBean = getUserInfo(context);
        if (userInfoBean != null) {
            String ctime = userInfoBean.getCtime();
            if (!TextUtils.isEmpty(ctime)) {
                return ctime;
            }
        }
        return "";
    }

    public static String getChannel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Falls back to a fixed channel value when none has been stored.
        return prefs.getString("channel", "122510");
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getIntPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // -1 stands for a missing key, so a stored -1 cannot be told apart from no value.
        return prefs.getInt(key, -1);
    }

    public static int getIntPrefOrDefault(Context context, String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Without stored account data this returns "0". With it, the stored field is returned as is,
     * without the "0" fallback.
     */
    public static String getIsValidVip(Context context) {
        LoginResponse.UserRichBean userRichBean = getUserRich(context);
        if (userRichBean != null) {
            return userRichBean.getIsvalidvip();
        } else {
            return "0";
        }
    }

    public static LoginResponse.UserInfoBean getUserInfo(Context context) {
        String userInfoStr = PrefsUtils.getStringPrefOrDefault(context, "user_info", "");
        if (!TextUtils.isEmpty(userInfoStr)) {
            LoginResponse.UserInfoBean userInfoBean =
                    (LoginResponse.UserInfoBean) JsonUtils.fromJson(userInfoStr, LoginResponse.UserInfoBean.class);
            if (userInfoBean != null) {
                return userInfoBean;
            }
        }
        return null;
    }

    public static boolean isVip(Context context) {
        LoginResponse.UserRichBean accountData = getUserRich(context);
        if (accountData != null) {
            // Only the exact string "1" counts as an active membership; any other value or missing
            // data gives false.
            return "1".equals(accountData.getIsvalidvip());
        }
        return false;
    }

    public static LoginResponse.UserRichBean getUserRich(Context context) {
        String userRich = PrefsUtils.getStringPrefOrDefault(context, "user_rich", "");
        if (!TextUtils.isEmpty(userRich)) {
            LoginResponse.UserRichBean userRichBean =
                    (LoginResponse.UserRichBean) JsonUtils.fromJson(userRich, LoginResponse.UserRichBean.class);
            if (userRichBean != null) {
                return userRichBean;
            }
        }
        return null;
    }

    public static String getVipType(Context context) {
        LoginResponse.UserRichBean userRichBean = getUserRich(context);
        if (userRichBean != null) {
            return userRichBean.getViptype();
        } else {
            return "0";
        }
    }

    /**
     * Each price getter returns a string straight from preferences, with a fixed default when the
     * key has not been stored.
     */
    public static String getCutPrice(Context context) {
        return PrefsUtils.getStringPrefOrDefault(context, "cut_price", "1.9");
    }

    public static String getSixColorPrice(Context context) {
        return PrefsUtils.getStringPrefOrDefault(context, "six_color_price", "0.9");
    }
    public static String getModifyBgPrice(Context context) {
        return PrefsUtils.getStringPrefOrDefault(context, "modify_bg_price", "2.9");
    }


    public static String getEndPoint() {
        // Reads through BaseApplication.appContext instead of a caller's context, so that context
        // must be set. "" means no endpoint has been stored.
        return PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "end_point", "");
    }

    /**
     * Unlike getStringPrefOrDefault, a missing key gives null here.
     */
    public static String getStringPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PrefsUtils.PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, null);

    }

    public static String getStringPrefOrDefault(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PrefsUtils.PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public static boolean isLoggedIn(Context context) {
        // Login is judged only by a non-empty "uid"; stored user info alone does not count.
        String uidStr = PrefsUtils.getStringPrefOrDefault(context, "uid", "");
        return !TextUtils.isEmpty(uidStr);
    }

    public static void clearUserData(Context context) {
        // Only these five login keys are removed; identifiers, prices and the channel stay. The
        // removals are applied in one commit, whose result is ignored.
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("user_info");
        editor.remove("user_rich");
        editor.remove("uid");
        editor.remove("miUid");
        editor.remove("miSessionId");
        editor.commit();
    }

    /**
     * 登录后保存的用户 ID（"uid"），未登录时为 ""。
     */
    public static String getUserId(Context context) {
        return PrefsUtils.getStringPrefOrDefault(context, "uid", "");
    }

    /**
     * 登录用户的昵称，没有账号信息时为 ""。
     */
    public static String getUserName(Context context) {
        LoginResponse.UserInfoBean userInfoBean = getUserInfo(context);
        // An empty nickname is treated the same as missing account data.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getNickname())) {
            return userInfoBean.getNickname();
        }
        return "";
    }

    /**
     * 修改文件大小的价格，启动配置写入 "modify_size_price"，未写入时为 "1.9"。
     */
    public static String getRawPrice(Context context) {
        return PrefsUtils.getStringPrefOrDefault(context, "modify_size_price", "1.9");
    }
}
