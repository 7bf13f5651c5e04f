/*
 * A compression predicate that accepts a path only when it is non-empty and does not end in
 * ".gif", ignoring case. The single static instance serves every caller.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PhotoCuttingActivity;

public final class NonGifFilter2 implements top.zibin.luban.CompressionPredicate {
        public static final NonGifFilter2 instance = new NonGifFilter2();

        @Override
        public final boolean apply(String str) {
            int defaultId = PhotoCuttingActivity.DEFAULT_ID;
            return !TextUtils.isEmpty(str) && !str.toLowerCase().endsWith(".gif");
        }
    }
