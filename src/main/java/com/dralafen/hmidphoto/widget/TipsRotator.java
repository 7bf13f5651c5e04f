/*
 * Cycles a TextSwitcher through a list of tip strings on a fixed timer. The constructor gives the
 * switcher its text view factory and fade animations; rotateTask then advances currentIndex, shows
 * that tip and reposts itself, so the tips list, the index and the handler are the state it shares
 * with the caller.
 */
package com.dralafen.hmidphoto.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照提示轮播：用 TextSwitcher 每隔 3 秒切换到下一条提示，循环显示。
 * 调用方设置 tips 和 currentIndex，显示第一条后把 rotateTask 延时投递到 handler；
 * 页面销毁时从 handler 移除 rotateTask。
 */
public class TipsRotator {

    /** 切换间隔（毫秒） */
    public static final long INTERVAL = 3000;

    public final Context context;
    public final TextSwitcher switcher;
    /**
     * Bound to the main looper, so rotateTask and its setText run on the UI thread whichever
     * thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<String> tips = new ArrayList<>();
    public int currentIndex;

    /**
     * 显示下一条提示，并安排再下一次切换
     */
    public final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            // An empty or null list returns without reposting, which ends the cycle until the task
            // is posted again.
            if (tips == null || tips.isEmpty()) {
                return;
            }
            // With 3 tips and currentIndex 2, the next index is 3 % 3 = 0, back to the first tip.
            currentIndex = (currentIndex + 1) % tips.size();
            switcher.setText(tips.get(currentIndex));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public TipsRotator(Context context, TextSwitcher switcher) {
        this.context = context;
        this.switcher = switcher;
        // 每条提示是一个居中的白色文字
        switcher.setFactory(() -> {
            TextView textView = new TextView(this.context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return textView;
        });
        switcher.setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        switcher.setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }
}
