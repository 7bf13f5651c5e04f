/*
 * Base screen class that subclass screens build on. onCreate inflates the subclass's view binding,
 * pushes the activity onto the shared AppManager.activityStack and wraps it in an ActivityProxy
 * dynamic proxy. It then makes the status bar transparent with dark icons and calls initListeners,
 * initView and initData in that order. onDestroy and removeAndFinish take the activity back off
 * that stack, and the back key, closePage and exitActivity all go through removeAndFinish. Other
 * helpers start activities, request storage permissions through AndPermission, send the user to
 * the system app settings, and fill a toolbar layout whose views are found by id.
 */
package com.dralafen.hmidphoto.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.util2.BackgroundColorRepository;

import com.yanzhenjie.permission.AndPermission;
import app.ui.dialog.ConfirmDialog2;
import app.util.LoadingDialogUtils;
import app.activity.AppManager;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

import java.lang.reflect.Proxy;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements ActivityProxy {
    public static final String tag = BaseActivity.class.getSimpleName();
    public Context context;
    public ActivityProxy proxy;
    /**
     * Set in onCreate from inflateBinding; it stays null when a duplicate SplashActivity finishes
     * early.
     */
    public T binding;
    public Toolbar toolbar;
    public View statusBar;
    /**
     * The permissions requestStoragePermissions asks for; a subclass may replace the array before
     * calling it.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Called once in onCreate before setContentView and must not return null, because its root
     * becomes the content view.
     */
    public abstract T inflateBinding();

    public abstract void initView();

    public abstract void initData();

    /**
     * First of the three init hooks onCreate calls; initView and initData run after it, and all
     * three run after binding, context and proxy are set.
     */
    public abstract void initListeners();

    public void onMessage2(String msg) {
    }

    /**
     * Decides EventBus registration in both onCreate and onDestroy, so an override must give the
     * same answer at both ends. By default only AddressActivity instances return true.
     */
    public boolean needsEventBus() {
        return this instanceof AddressActivity;
    }

    /**
     * Puts the text under the "content" argument of a ConfirmDialog2. Confirming opens this app's
     * system details page, where a refused permission can be granted by hand; cancelling does
     * nothing.
     */
    public void showAuthorizationDialog(String text) {
        ConfirmDialog2 dialogFragment = new ConfirmDialog2();
        Bundle bundle = new Bundle();
        bundle.putString("content", text);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnClickAgreementListener(new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                // 跳转到应用详情设置页
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", BaseActivity.this.getPackageName(), null));
                // Starting the settings screen can throw if no activity handles the action; the
                // exception is printed and nothing else happens.
                try {
                    BaseActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "AuthorizationDialogFragment");
    }

    /**
     * Shows the authorization_refused string through LoadingDialogUtils only when showDenied is
     * true; false does nothing.
     */
    public void showPermissionToast(boolean showDenied) {
        if (showDenied) {
            LoadingDialogUtils.show(this, this.getResources().getString(R.string.authorization_refused));
        }
    }

    /**
     * Takes this activity off the shared stack before finishing. Any exception, such as a null
     * stack, is swallowed, and finish is then skipped.
     */
    public void removeAndFinish() {
        AppManager.getInstance();
        try {
            AppManager.activityStack.remove(this);
            finish();
        } catch (Exception e) {
        }
    }

    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    public void openActivityWithExtras(Class<?> pClass, Bundle extras) {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Delegates to openActivityWithExtras, so both names behave the same.
     */
    public void openActivity(Class<?> pClass, Bundle extras) {
        openActivityWithExtras(pClass, extras);
    }

    /**
     * Closes this screen the same way as the back key: off the shared stack, then finish.
     */
    public void closePage() {
        removeAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so the isRegistered check guards
        // against that.
        if (needsEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // On a launcher relaunch the system can put a fresh SplashActivity on top of a task that
        // already exists. Finishing it here returns the user to the running screen instead of
        // restarting the splash flow.
        if ((this instanceof SplashActivity) && !isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            this.finish();
            // Returning here leaves binding null and keeps this instance off the activity stack,
            // and the init hooks never run.
            return;
        }
        binding = inflateBinding();
        View view = binding.getRoot();
        setContentView(view);
        // 加入界面栈
        AppManager.getInstance();
        // The stack is created lazily by whichever activity arrives first; onDestroy checks it for
        // null before removing.
        if (AppManager.activityStack == null) {
            AppManager.activityStack = new Stack<>();
        }
        AppManager.activityStack.add(this);
        context = this;
        // Each ActivityProxy call made on proxy goes through a ProxyHandler built with this
        // activity and its context.
        proxy = (ActivityProxy) Proxy.newProxyInstance(getClassLoader(), new Class[]{ActivityProxy.class}, new ProxyHandler(this, context));
        // 界面颜色处理，状态栏沉浸式
        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are what let
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int flags = window.getDecorView().getWindowSystemUiVisibility();
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, and
        // LIGHT_STATUS_BAR turns its icons dark for the transparent bar.
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        initListeners();
        initView();
        initData();
    }


    @Override
    public void onDestroy() {
        // Uses the same needsEventBus test as onCreate so that the bus does not keep holding this
        // destroyed activity.
        if (needsEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (AppManager.activityStack != null) {
            AppManager.activityStack.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key first leaves the stack and finishes, then the event still goes to
            // super.onKeyDown, which also gives the return value for every other key.
            case KeyEvent.KEYCODE_BACK:
                //output operation when press the back key
                removeAndFinish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openActivityForResult(Class<?> pClass, int requestCode) {
        startActivityForResult(new Intent(this, pClass), requestCode);
    }

    public void openActivityForResultWithExtras(Class<?> pClass, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Runs an AndPermission runtime request for the permissions array, with RationaleListeners,
     * PermissionCallback and a DeniedListeners bound to this activity handling the outcomes.
     */
    public void requestStoragePermissions() {
        // The three listeners are attached before start() so they are in place when it runs.
        AndPermission.with(this).runtime().permission(permissions).rationale(RationaleListeners.INSTANCE).onGranted(PermissionCallback.INSTANCE).onDenied(new DeniedListeners(this)).start();
    }

    /**
     * Expects the ids status_bar_view, toolbar and title in the layout. A missing toolbar skips
     * the title, and a missing title leaves it unset. The status bar view goes to applyViewHeight,
     * whose viewHeight field BaseApplication.onCreate fills with the system status bar height in
     * pixels.
     */
    public void setupToolbar(String title) {
        statusBar = this.findViewById(R.id.status_bar_view);
        BackgroundColorRepository.applyViewHeight(statusBar);
        toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
            // 自定义标题
            TextView titleText = this.findViewById(R.id.title);
            if (titleText != null) {
                titleText.setText(title);
            }
        }
    }

    /**
     * Like setupToolbar, but the navigation click goes to a ToolbarActionListener. The view with
     * id next is made visible and given the text, and its clicks go to a ToolbarTextClickListener
     * that also receives that text.
     */
    public void setupToolbarWithAction(String title, String text) {
        statusBar = this.findViewById(R.id.status_bar_view);
        BackgroundColorRepository.applyViewHeight(statusBar);
        toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ToolbarActionListener(this));
            // 自定义标题
            TextView titleText = this.findViewById(R.id.title);
            if (titleText != null) {
                titleText.setText(title);
            }
            // 自定义标题最右侧文本
            TextView next = this.findViewById(R.id.next);
            if (next != null) {
                next.setVisibility(View.VISIBLE);
                next.setText(text);
                next.setOnClickListener(new ToolbarTextClickListener(this, text));
            }
        }
    }

    /**
     * One more entry point to removeAndFinish, beside closePage and the back key.
     */
    public void exitActivity() {
        this.removeAndFinish();
    }
}
