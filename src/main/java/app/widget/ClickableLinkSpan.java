/*
 * Abstract span whose only override draws the text in the paint's link colour without an
 * underline; click handling is left to subclasses.
 */
package app.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 协议、隐私政策等文字链接：调用方用匿名子类实现 onClick(View)。链接用 TextView 的链接色显示，不加下划线。
 */
public abstract class ClickableLinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
