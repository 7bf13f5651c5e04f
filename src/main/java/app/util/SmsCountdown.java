/*
 * CountDownTimer that disables a TextView and shows the whole seconds left, then restores the text
 * read at construction, so the button text must be final before the timer is created.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 短信验证码倒计时：每个间隔把按钮文字改成剩余秒数，期间按钮不可点；结束后恢复原文字并可再次点击。
 */
public class SmsCountdown extends CountDownTimer {
    private final Context context;
    private final TextView textView;
    private final CharSequence originalText;

    public SmsCountdown(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The view is disabled on every tick, not just once; for example, 1,200 ms left shows
        // "2s".
        textView.setEnabled(false);
        // 向上取整，使第一次显示 60s 而不是 59s
        textView.setText(((millisUntilFinished + 999) / 1000) + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(originalText);
    }
}
