/*
 * Keeps at most one ProgressDialog in a static field, and every show and dismiss goes through
 * runOnMain, so the field is read and written only on the main thread. Showing again for the same
 * activity just changes the message, while showing for another context dismisses the old dialog
 * first. The owning activity is found by unwrapping the dialog's context, which lets dismissal
 * skip windows whose activity is already destroyed. Every public alias forwards to show or
 * dismiss.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 全局只持有一个加载框。show 系列打开（已有时只换文字），dismiss 系列关闭。
 * 不在主线程调用时转到主线程执行。
 */
public class LoadingDialogUtils {

    /**
     * Holds the current dialog, and through it that dialog's context, until it is dismissed.
     */
    private static ProgressDialog dialog;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void runOnMain(Runnable action) {
        // Work runs inline when already on the main thread, so a show followed by a dismiss there
        // keeps its order; from any other thread it is posted to the main queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

    // ---------- 打开 ----------

    public static void show(final Context context, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                showOnMain(context, message);
            }
        });
    }

    public static void show(Context context) {
        show(context, null);
    }

    public static void showLoading(Context context, String message) {
        show(context, message);
    }

    public static void showLoading(Context context) {
        show(context, null);
    }

    public static void showLoadingWithText(Context context, String message) {
        show(context, message);
    }

    private static void showOnMain(Context context, String message) {
        if (context == null) {
            return;
        }
        Activity activity = findActivity(context);
        // A finishing activity cannot take a new window, so the request is dropped.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // The dialog is reused only when the one showing belongs to the same activity, or when
        // both contexts resolve to no activity.
        if (dialog != null && dialog.isShowing() && findActivity(dialog.getContext()) == activity) {
            dialog.setMessage(message);
            return;
        }
        // Old and new dialogs never stack: the previous one is closed before the new one becomes
        // current.
        dismissOnMain();
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // The dialog cannot be closed by back or by an outside touch, so only the dismiss calls
        // close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        dialog = progressDialog;
        progressDialog.show();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            // The loop stops when a wrapper returns itself as its base, which prevents an endless
            // loop; a chain with no activity returns null.
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }

    // ---------- 关闭 ----------

    public static void dismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismissOnMain();
            }
        });
    }

    private static void dismissOnMain() {
        ProgressDialog current = dialog;
        // The field is cleared first, so it reads as closed even when the dismiss below is
        // skipped.
        dialog = null;
        if (current != null && current.isShowing()) {
            Activity activity = findActivity(current.getContext());
            // 所属页面已销毁时窗口已不在，不能再 dismiss
            if (activity == null || !activity.isDestroyed()) {
                current.dismiss();
            }
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hideLoadingDialog() {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }

    public static void cancel() {
        dismiss();
    }

    public static void dismissAll() {
        dismiss();
    }

    public static void hideLoadingOnError() {
        dismiss();
    }
}
