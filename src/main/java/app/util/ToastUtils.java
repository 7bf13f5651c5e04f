/*
 * Shows short toasts. For errors it checks connectivity first, then looks for timeout markers in
 * the error text, and only then shows the raw text.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.dralafen.hmidphoto.R;

import app.util2.BackgroundColorRepository;

public class ToastUtils {

    public static void show(Context context, String msg) {
        // Null or empty messages show nothing.
        if (msg != null && !"".equals(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showErrorToast(Context context, String error) {
        if (context == null || error == null || "".equals(error)) {
            return;
        }
        if (!BackgroundColorRepository.isNetworkAvailable(context)) { // 根据网络检查弹错情况
            LoadingDialogUtils.dismiss();
            ToastUtils.show(context, context.getResources().getString(R.string.tips_no_net));
            return;
        }
        // Matching is by substring, so any message that mentions either exception name gets the
        // poor-network text.
        if (error.contains("SocketTimeoutException")
                || error.contains("ConnectTimeoutException")) { // 网络不好，超时问题
            LoadingDialogUtils.dismiss();
            ToastUtils.show(context, context.getResources().getString(R.string.tips_net_poor));
            return;
        }
        show(context, error);
    }
}
