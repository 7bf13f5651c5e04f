package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * 通用的两按钮提示框（相册页删除照片时使用）。与 TwoButtonDialog 相同的布局和按钮回调，
 * 文字字段叫 titleText / messageText；在第一次显示前设置。
 */
public class CommonDialog extends TwoButtonDialog {

    public String titleText;
    public String messageText;

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Copies titleText and messageText into the inherited title and message ahead of
     * super.onCreate, so a null field here overwrites any title or message set directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        title = titleText;
        message = messageText;
        super.onCreate(savedInstanceState);
    }
}
