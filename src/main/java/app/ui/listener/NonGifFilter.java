/*
 * Luban compression predicate that accepts any non-empty path not ending in .gif, ignoring case;
 * for example a.JPG passes, while b.GIF and an empty string do not.
 */
package app.ui.listener;

import android.text.TextUtils;

/**
 * 非GIF文件
 */
public final class NonGifFilter implements top.zibin.luban.CompressionPredicate {
    public static final NonGifFilter INSTANCE = new NonGifFilter();

    public NonGifFilter(){
        super();
    }

    @Override
    public final boolean apply(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (!str.toLowerCase().endsWith(".gif")) {
                return true;
            }
        }

        return false;
    }
}
