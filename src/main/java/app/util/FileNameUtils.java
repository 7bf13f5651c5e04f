/*
 * Returns the suffix of the last path segment only, so dots in directory names are ignored:
 * "/a.b/c" gives "" and "x.tar.gz" gives ".gz".
 */
package app.util;

import android.text.TextUtils;

public class FileNameUtils {

    /**
     * 取文件后缀（含点），如 "/a/b.jpg" 得 ".jpg"；没有后缀时返回 ""。
     * 只看最后一个 "/" 之后的文件名部分。
     */
    public static String getSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        return name.substring(dot);
    }
}
