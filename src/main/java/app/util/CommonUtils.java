/*
 * Static helpers with no shared state. They turn the active network into a short code string,
 * format numbers and byte counts for display, pick an image suffix from a URL, test a phone-number
 * pattern, copy text to the clipboard and check storage permissions. Only isCustomSpec reads
 * stored settings, going through PrefsUtils under "custom_spec_id".
 */
package app.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class CommonUtils {


    /**
     * Returns "" when there is no active network or its type is neither Wi-Fi nor mobile. It
     * returns "1" for Wi-Fi and "2" only for LTE while not roaming. Every other mobile case gives
     * "0", since each remaining mobile branch also sets "0".
     */
    public static String getNetworkType(Context context) {
        String type = "";
        ConnectivityManager mConnectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager mTelephony = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        if (info == null) {
            return type;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = "1";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            if (subType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephony.isNetworkRoaming()) {
                type = "2";
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony
                    .isNetworkRoaming())) {
                type = "0";
            } else if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE)
                type = "0";
            else if (subType == TelephonyManager.NETWORK_TYPE_CDMA
                    && !mTelephony.isNetworkRoaming())
                type = "0";
            else
                type = "0";
        }
        return type;
    }

    /**
     * Keeps one decimal place and rounds toward negative infinity, so 2.99 gives "2.9" and -1.25
     * gives "-1.3". The decimal separator follows the default locale.
     */
    public static String formatAmount(double num) {
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.FLOOR);
        String s = df.format(num);
        return s;
    }

    /**
     * Each step divides by 1024 with integer truncation, and the first unit whose quotient stays
     * at least 1 is chosen. For example, 5,000,000 bytes gives 4882 KB, then 4 MB, so "4MB".
     * Anything below 1024 bytes, negatives included, gives "0KB".
     */
    public static String formatFileSize(long fileS) {//转换文件大小
        String fileSizeString;
        long fileSizeKb = fileS / 1024;
        if (fileSizeKb < 1) {
            fileSizeString = ("0" + "KB");
        } else {
            long fileSizeM = fileSizeKb / 1024;
            if (fileSizeM < 1) {
                fileSizeString = (fileSizeKb + "KB");
            } else {
                long fileSizeG = fileSizeM / 1024;
                if (fileSizeG < 1) {
                    fileSizeString = (fileSizeM + "MB");
                } else {
                    long fileSizeT = fileSizeG / 1024;
                    if (fileSizeT < 1) {
                        fileSizeString = (fileSizeG + "GB");
                    } else {
                        fileSizeString = (fileSizeT + "TB");
                    }
                }
            }
        }
        return fileSizeString;
    }

    /**
     * Matching is case-insensitive and looks only at the very end of the string, so "A.JPG" gives
     * ".jpg". "a.jpg?x=1", ".webp" and a null or empty URL all fall back to ".png".
     */
    public static String getImageExtension(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return ".png";
        }

        return targetUrl.toLowerCase().endsWith(".jpg") ? ".jpg" :
                targetUrl.toLowerCase().endsWith(".jpeg") ? ".jpeg" : ".png";
    }

    /**
     * Makes the same decision as getImageExtension but returns the suffix without the leading dot.
     */
    public static String getImageType(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return "png";
        }

        return targetUrl.toLowerCase().endsWith(".jpg") ? "jpg" :
                targetUrl.toLowerCase().endsWith(".jpeg") ? "jpeg" : "png";
    }

    /**
     * Uses DecimalFormat's default HALF_EVEN rounding, so 0.125 formats as "0.12" and 1.5 as
     * "1.50".
     */
    public static String formatTwoDecimals(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        String s = df.format(num);
        return s;
    }

    public static boolean isCustomSpec(Context context, int specId) {
        // getIntPref returns -1 when the key was never stored, so a specId of -1 counts as custom
        // until a value is saved.
        return specId == PrefsUtils.getIntPref(context, "custom_spec_id");
    }


    /**
     * Any failure, such as a missing clipboard service, is swallowed and reported only as false.
     */
    public static boolean copyToClipboard(Context context, String copyString) {
        boolean result = false;
        try {
            //获取剪贴板管理服务
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //将文本参数内容装到剪贴板数据对象中
            ClipData clipData = ClipData.newPlainText("Label", copyString);
            //把数据对象设置给剪贴板
            cm.setPrimaryClip(clipData);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Accepts exactly 11 digits: a leading 1, then a digit from 3 to 9, then eight more
        // digits. "13812345678" passes and "12812345678" fails. A null argument makes
        // Pattern.matches throw.
        Boolean matches = Pattern
                .matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phoneNumber);
        return matches;
    }

    public static boolean hasStoragePermission(Context context) {
        int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both read and write permissions must be granted; either one alone returns false.
        return readPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED;
    }
}
