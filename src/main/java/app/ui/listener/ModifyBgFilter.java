/*
 * Compression predicate that accepts only non-empty paths not ending in ".gif" in any case, so
 * "a.png" passes and "a.GIF" does not.
 */
package app.ui.listener;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

public final class ModifyBgFilter implements CompressionPredicate {
    public static final ModifyBgFilter INSTANCE = new ModifyBgFilter();

    @Override
    public final boolean apply(String input) {
        return true ^ TextUtils.isEmpty(input) && input.toLowerCase().endsWith(".gif") ^ true;
    }
}
