/*
 * Screen that builds a two-column layout, sets the toolbar title and wires a click listener and
 * three LiveData streams of AppViewModel to listener classes that each receive this activity. The
 * overrides are BaseActivity hooks. The binding returned by inflateBinding is later read through
 * the inherited binding field and cast to TwoColumnBinding, so the layout, the lookups and that
 * cast must agree. initListeners creates the view model before observing any of its fields.
 * finishPage is the public exit that goes through removeAndFinish.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import app.databinding.TwoColumnBinding;
import app.ui.listener.LogOffClickListener;
import app.ui.listener.LogOffErrorObserver;
import app.ui.listener.LogOffObserver;
import app.ui.listener.LogOffSuccessObserver;
import app.order.viewmodel.AppViewModel;

import com.dralafen.hmidphoto.base.BaseActivity;

public class LogOffActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public AppViewModel viewModel;


    @Override
    public ViewBinding inflateBinding() {

        // 查找布局中的必需视图，缺失时抛出异常。
        View view = getLayoutInflater().inflate(2131427365, null, false);
        // id always holds the ID of the lookup in progress, so the exception names the first
        // missing view; if contentLayout is found but textView is not, id is 2131231597 when the
        // throw runs.
        int id = 2131231215;
        LinearLayout contentLayout = (LinearLayout) view.findViewById(2131231215);
        if (contentLayout != null) {
            id = 2131231597;
            TextView textView = (TextView) view.findViewById(2131231597);
            if (textView != null) {
                // The inflated root itself is cast to LinearLayout and passed as the binding root,
                // alongside the two child views.
                return new TwoColumnBinding((LinearLayout) view, contentLayout, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {

        setupToolbar(getResources().getString(2131689770));

    }

    @Override
    public void initData() {

        ((TwoColumnBinding) binding).contentLayout.setOnClickListener(new LogOffClickListener(LogOffActivity.this));
    }

    @Override
    public void initListeners() {

        // 初始化用于管理 AppViewModel 的 ViewModel。
        // viewModel must be assigned before the observers below are registered on it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);

        // 监听 feedbackStatus 的变化。
        viewModel.feedbackStatus.observe(LogOffActivity.this, new LogOffSuccessObserver(LogOffActivity.this));

        // 监听 errorStatus 的变化。
        viewModel.errorStatus.observe(LogOffActivity.this, new LogOffErrorObserver(LogOffActivity.this));

        // 监听 loadingState 的变化。
        viewModel.loadingState.observe(LogOffActivity.this, new LogOffObserver(LogOffActivity.this));

    }

    /**
     * 注销完成后关闭本页
     */
    public void finishPage() {
        // Inherited close routine used instead of plain finish.
        removeAndFinish();
    }

}
