/*
 * Device-identity helpers that read and cache the Android ID, choose a local IP address, and read
 * the wlan0 MAC and the app's version code. getAndroidId caches its result in the PrefsUtils
 * preferences file under "android_id". cacheBimei builds on that ID, derives a shorter value from
 * it and saves it as "bimei".
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import app.util2.BackgroundColorRepository;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class DeviceUtils {
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PrefsUtils.PREF_NAME, Context.MODE_PRIVATE);
        String androidId = prefs.getString("android_id", "");
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            id = "unknown";
        }

        if (TextUtils.isEmpty(id)) {
            id = "unknown";
        }

        PrefsUtils.putString(context, "android_id", id);
        return id;
    }

    /**
     * Walks every interface and stops at the first IPv6 address that is not a wildcard, link-local
     * or loopback address.
     */
    public static String getIpAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            outer:
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    ip = inet.nextElement();
                    if (ip instanceof Inet6Address && !ip.isAnyLocalAddress() && !ip.isLinkLocalAddress() && !ip.isLoopbackAddress()) {
                        break outer;
                    }
                }
            }
            // Without a global IPv6 address, the last address examined is used
            String address = ip.getHostAddress();
            // Drops a zone suffix, so "fe80::1%wlan0" becomes "fe80::1". The i > 0 test leaves a
            // string that begins with '%' untouched.
            int i = address.indexOf('%');
            if (i > 0) {
                address = address.substring(0, i);
            }
            return address;
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses only an interface named wlan0 (in any case) that has a non-empty hardware address.
     * Returns "" when none is found or listing the interfaces fails.
     */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif == null || TextUtils.isEmpty(nif.getName())) {
                    continue;
                }
                if ("wlan0".equalsIgnoreCase(nif.getName())) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null || macBytes.length <= 0) {
                        continue;
                    } else {
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            // %02X prints a byte's unsigned value as two uppercase hex digits, so
                            // bytes 0x0A and 0xFF become "0A:FF:" before the trailing colon is
                            // removed.
                            res1.append(String.format("%02X:", b));
                        }

                        if (res1.length() > 0) {
                            res1.deleteCharAt(res1.length() - 1);
                        }

                        return res1.toString();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取当前版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            String pkgName = context.getPackageName();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static void cacheBimei(Context context) {
        String uuid = DeviceUtils.getAndroidId(context);
        // The "unknown" fallback is skipped, so it never produces a stored value. Characters 8
        // through 23 (16 characters) of the md5Hex result are kept, which needs that result to be
        // at least 24 characters long.
        if (!TextUtils.isEmpty(uuid) && !"unknown".equals(uuid)) {
            PrefsUtils.putString(context, "bimei", BackgroundColorRepository.md5Hex(uuid).substring(8, 24));
        }
    }
}
