/*
 * Compression predicate that accepts only non-empty paths whose lower-cased form does not end in
 * ".gif", so GIF paths are excluded.
 */
package app.ui.listener;

import android.text.TextUtils;

public final class NonGifFilter3 implements top.zibin.luban.CompressionPredicate {
    public static final NonGifFilter3 INSTANCE = new NonGifFilter3();

    public NonGifFilter3() {
    }

    @Override
    public final boolean apply(String string) {
        return !TextUtils.isEmpty(string) && !string.toLowerCase().endsWith(".gif");
    }
}
