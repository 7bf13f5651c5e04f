package com.dralafen.hmidphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.db.manager.DatabaseManager;
import app.db.manager.HistoryDaoHolder;
import app.db.manager.ServiceMessageDaoHolder;
import app.pay.EventBusHelper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start command share: the stand-in server, started once per JVM with the
 * app's server setting pointed at it, the launcher started as the system starts it, waiting for
 * the app's background work, and drawing every window of the screen into a PNG.
 */
public final class AppHost {
    private AppHost() { }

    /** Starts the stand-in server (any free port) and points the app at it; call before the app loads. */
    public static int startServer() throws java.io.IOException {
        int port = StubServer.start(Integer.getInteger("stubserver.port", 0));
        System.setProperty("hmidphoto.server", "http://127.0.0.1:" + port + "/");
        return port;
    }

    /**
     * What a fresh start of the app's process has (the singletons outlive a test in Robolectric): no
     * pay screen of an earlier test listening for results, no database of an earlier test held open.
     */
    public static void freshProcess() {
        ReflectionHelpers.setStaticField(EventBusHelper.class, "instance", null);
        if (DatabaseManager.instance != null) {
            DatabaseManager.instance.database.close();
        }
        DatabaseManager.instance = null;
        HistoryDaoHolder.instance = null;
        ServiceMessageDaoHolder.instance = null;
    }

    /** A picked photo as a camera leaves it: a face on a blue background, a 300x400 JPEG in the app's files. */
    public static File writePhoto() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(60, 120, 220));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(240, 200, 160));
        canvas.drawCircle(150, 170, 80, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Starts the activity the launcher would start, with the launcher's intent. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        freshProcess();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Starts the app as a user does on a fresh install: launcher, agree to the privacy terms, and
     * on to the main screen, which it answers.
     */
    public static Activity enterApp() throws Exception {
        Activity splash = launch().get();
        androidx.fragment.app.DialogFragment privacy = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment");
        if (privacy != null) {
            privacy.getDialog().findViewById(R.id.btn_modify).performClick();
        }
        return followStarted(10).get();
    }

    /** Waits for the next activity the app starts and starts it as the system would. */
    public static ActivityController<? extends Activity> followStarted(int seconds) throws Exception {
        org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        if (!waitFor(() -> app.peekNextStartedActivity() != null, seconds)) {
            throw new AssertionError("no activity started");
        }
        return start(app.getNextStartedActivity());
    }

    /** Runs the main looper (timers included) until the condition holds or the seconds run out. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * WeChat hands its pay answer back to the app's WXPayEntryActivity, as it does on a device
     * (0: the user paid in WeChat; whether the order is paid is the server's answer, StubServer.markPaid).
     */
    public static void wechatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://pay";
        int sdk = 0x27000D00;
        start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dralafen.hmidphoto.wxapi.WXPayEntryActivity")
                .putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX));
        waitFor(() -> false, 1);
    }

    /** Draws the activity's window and the dialogs over it into a PNG at the given path. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        List<View> roots = rootViews();
        roots.remove(decor);
        roots.add(0, decor);
        for (View root : roots) {
            if (root.getWidth() == 0 || root.getHeight() == 0
                    || (root != decor && root.getWidth() == w && root.getHeight() == h)) {
                continue; // nothing to draw, or another activity's window
            }
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (root != decor && at[0] == 0 && at[1] == 0) {
                canvas.drawColor(0x99000000);
                at[0] = (w - root.getWidth()) / 2;
                at[1] = (h - root.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new java.util.ArrayList<>((List<View>) views.get(instance));
    }
}
