/*
 * Base for the app's binding-backed fragments. It inflates the binding, runs the setup hooks in a
 * fixed order once the view exists, and keeps the page registered with EventBus for the view's
 * lifetime when the page opts in. It also offers helpers for opening activities, toasts, the login
 * check and storage permission. The permission request and showPermissionTip go together: a
 * permanent refusal leaves a stored flag, and the tip dialog sends the user to the system settings
 * instead.
 */
package app.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ConfirmDialog2;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.base.PermissionCallback;
import com.dralafen.hmidphoto.base.RationaleListeners;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类。
 * <p>
 * onCreateView 通过 inflateBinding（默认即 createBinding）生成视图绑定，存进 binding、mDataBinding 和
 * fragment 三个字段（子类各用其一，取用时强转成自己的绑定类）；context 和 mContext 在 onAttach 时赋值。
 * onViewCreated 按顺序调用：initViewModel、bindViewModels（先建 ViewModel，initView 里会用它加载数据），
 * initView，initListener、setListeners、bindListeners、setClickListeners，最后 initData。
 * isEventEnabled() 或 enableRefresh() 返回 true 时，视图存在期间注册 EventBus。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * binding, mDataBinding and fragment refer to one object, assigned together in onCreateView
     * and never cleared; reassigning one does not change the others.
     */
    public ViewBinding binding;
    public ViewBinding mDataBinding;
    public ViewBinding fragment;
    /**
     * context and mContext are the same object, assigned together in onAttach; both are null
     * before attach.
     */
    public Context context;
    public Context mContext;
    /**
     * Storage permissions asked for by requestStoragePermission(s).
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 子类覆盖 createBinding 或 inflateBinding 二者之一来生成视图绑定。
     */
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Reached only when a subclass overrides neither method, since the default inflateBinding
        // delegates here.
        throw new UnsupportedOperationException(getClass().getName() + " must override createBinding or inflateBinding");
    }

    /**
     * A subclass that overrides this never has createBinding called.
     */
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return createBinding(inflater, container);
    }

    public void initViewModel() {
    }

    public void bindViewModels() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void setClickListeners() {
    }

    public void initData() {
    }

    /**
     * 返回 true 时本页面接收 EventBus 事件。
     */
    public boolean isEventEnabled() {
        return false;
    }

    /**
     * Same meaning as isEventEnabled: true makes the page receive EventBus events (the order list
     * reloads on them).
     */
    public boolean enableRefresh() {
        return false;
    }

    /**
     * Called when the page is hidden by a hide transaction.
     */
    public void onInvisible() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be non-null, because getRoot is called on it directly.
        ViewBinding viewBinding = inflateBinding(inflater, container);
        binding = viewBinding;
        mDataBinding = viewBinding;
        fragment = viewBinding;
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        bindViewModels();
        initView();
        initListener();
        setListeners();
        bindListeners();
        setClickListeners();
        initData();
        // Registration comes after initData, so events posted during the setup hooks do not reach
        // this page. The isRegistered check avoids a second register, which EventBus rejects by
        // throwing. An opted-in page must declare at least one @Subscribe method, or register
        // throws.
        if (isEventBusPage() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // This mirrors onViewCreated, so registration lasts as long as the view, not the fragment:
        // events posted while the view is destroyed are not received. Unregistering happens before
        // super tears the view down.
        if (isEventBusPage() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the move to hidden calls a hook; becoming visible again calls nothing here.
        if (hidden) {
            onInvisible();
        }
    }

    /**
     * Either opt-in returning true is enough.
     */
    private boolean isEventBusPage() {
        return isEventEnabled() || enableRefresh();
    }

    public void openActivity(Class<?> pClass) {
        // Works only while attached, since it uses the context from onAttach and
        // Fragment.startActivity needs a host.
        startActivity(new Intent(context, pClass));
    }

    public void openActivity(Class<?> pClass, Bundle extras) {
        Intent intent = new Intent(context, pClass);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Same as openActivity(Class, Bundle).
     */
    public void openActivityWithExtras(Class<?> pClass, Bundle extras) {
        openActivity(pClass, extras);
    }

    /**
     * Same as openActivity(Class, Bundle).
     */
    public void openActivityWithBundle(Class<?> pClass, Bundle extras) {
        openActivity(pClass, extras);
    }

    public void showToast(String msg) {
        ToastUtils.show(context, msg);
    }

    /**
     * Same as showToast.
     */
    public void showMessage(String msg) {
        ToastUtils.show(context, msg);
    }

    public boolean isLoggedIn() {
        return PrefsUtils.isLoggedIn(context);
    }

    /**
     * Asks for the storage permissions. When the user refuses for good, "refuse_storage" is
     * stored, and the pages then show showPermissionTip instead of asking again.
     */
    public void requestStoragePermission() {
        // RationaleListeners and PermissionCallback handle the rationale and the grant. The denial
        // lambda acts only on a permanent refusal; a refusal that can still be asked about again
        // stores nothing. start() launches the request.
        AndPermission.with(this).runtime().permission(permissions).rationale(RationaleListeners.INSTANCE).onGranted(PermissionCallback.INSTANCE).onDenied(denied -> {
            if (AndPermission.hasAlwaysDeniedPermission(this, denied)) {
                // Only true is ever written here; nothing in this class clears the flag.
                PrefsUtils.putBoolean(context, "refuse_storage", true);
            }
        }).start();
    }

    /**
     * Same as requestStoragePermission.
     */
    public void requestStoragePermissions() {
        requestStoragePermission();
    }

    /**
     * Explains why a permission is needed; confirming opens this app's page in the system
     * settings, where the user can grant it by hand.
     */
    public void showPermissionTip(String text) {
        ConfirmDialog2 dialogFragment = new ConfirmDialog2();
        Bundle bundle = new Bundle();
        // The text reaches the dialog as its "content" argument.
        bundle.putString("content", text);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnClickAgreementListener(new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                // 跳转到应用详情设置页
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package-scheme URI with this app's package name points the settings screen at
                // this app's own details page.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // startActivity throws when nothing handles the settings action; the stack trace
                // is printed and nothing else happens.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Cancelling takes no action here.
            @Override
            public void onCancel() {
            }
        });
        // Shown through the child fragment manager, so the dialog is tied to this fragment's
        // lifecycle.
        dialogFragment.show(getChildFragmentManager(), "AuthorizationDialogFragment");
    }

    /**
     * Same as showPermissionTip.
     */
    public void showPermissionDialog(String text) {
        showPermissionTip(text);
    }
}
