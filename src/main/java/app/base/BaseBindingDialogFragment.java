/*
 * Gives dialog fragments a typed view binding and a fixed hook sequence. The subclass supplies
 * only createBinding; the base class inflates through it, runs the content hooks once the view
 * exists, and runs the window hooks each time the dialog starts. Every hook other than
 * createBinding is empty by default, so a subclass overrides only the ones it needs.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * DialogFragment 基类。
 * <p>
 * onCreateView 调用 createBinding 生成视图绑定（存进 binding），context 在 onAttach 时赋值。
 * onViewCreated 按顺序调用：configureDialog、disableCancel（对话框设置，可在此建 ViewModel），initView、
 * initData、initObservers、setupAgreementText（填内容），initEvent、bindClickListeners、bindListeners、
 * bindClicks（绑定点击）。窗口样式要在对话框装好内容后设置才不被覆盖，所以 setWindowStyle、
 * applyWindowStyle、setupWindow 在 onStart 调用。
 */
public abstract class BaseBindingDialogFragment<T extends ViewBinding> extends DialogFragment {
    /**
     * Set in onCreateView and never cleared, so it is null before then and usable in every hook
     * called from onViewCreated.
     */
    public T binding;
    /**
     * Set in onAttach, which runs before onCreateView, so every hook can use it.
     */
    public Context context;

    /**
     * Must return a non-null binding: onCreateView calls getRoot on the result at once.
     */
    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public void configureDialog() {
    }

    public void disableCancel() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initObservers() {
    }

    public void setupAgreementText() {
    }

    public void initEvent() {
    }

    public void bindClickListeners() {
    }

    public void bindListeners() {
    }

    public void bindClicks() {
    }

    public void setWindowStyle() {
    }

    public void applyWindowStyle() {
    }

    public void setupWindow() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureDialog();
        disableCancel();
        initView();
        initData();
        initObservers();
        setupAgreementText();
        initEvent();
        bindClickListeners();
        bindListeners();
        bindClicks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window hooks are skipped when there is no dialog or no window, e.g. when showsDialog
        // is false and the fragment is shown as an ordinary view. Because onStart runs again when
        // the fragment returns to the foreground, these hooks can run more than once.
        if (getDialog() != null && getDialog().getWindow() != null) {
            setWindowStyle();
            applyWindowStyle();
            setupWindow();
        }
    }
}
