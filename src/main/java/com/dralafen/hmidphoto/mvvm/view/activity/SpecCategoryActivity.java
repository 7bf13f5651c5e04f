/*
 * Shows spec categories in a horizontal list above a vertical list of specs, both filled with data
 * from HomeViewModel. initListeners obtains the view model and observes its category, error and
 * progress data. initView needs that view model already set: it builds both lists and asks the
 * view model to load the categories. Item clicks in each list go to their own listener class,
 * which holds this activity, and a tap on the side layout opens SpecSearchActivity. The adapters,
 * lists and selectedPosition are public fields, reachable from the listener and observer objects
 * that receive this activity.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.databinding.DoubleListBinding;
import app.ui.listener.SpecCategoryItemClickListener;
import app.ui.listener.SpecCategoryProgressObserver;
import app.ui.listener.SpecCategoryClickListener;
import app.ui.listener.SpecCategoryErrorObserver;
import app.ui.listener.SpecCategoryListObserver;
import app.order.viewmodel.HomeViewModel;
import app.widget.SpaceItemDecoration;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.adapter.SpecAdapter;
import com.dralafen.hmidphoto.mvvm.view.adapter.SpecCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 规格分类选择
 */
public class SpecCategoryActivity extends BaseActivity implements View.OnClickListener {
    public HomeViewModel viewModel;
    public SpecAdapter specAdapter;
    public SpecCategoryAdapter categoryAdapter;
    /**
     * Neither list is handed to an adapter in this class; both adapters are created without
     * arguments.
     */
    public List<SpecResponse> specs = new ArrayList<>();
    public List<SpecCategoryResponse> categories = new ArrayList<>();
    /**
     * Read from the launching intent's "position" extra, or -1 when the extra is absent.
     */
    public int selectedPosition;

    @Override
    public ViewBinding inflateBinding() {
        // Each lookup sets id before it searches, so the exception names the first missing view.
        // All seven views are required to build the DoubleListBinding.
        View view = getLayoutInflater().inflate(2131427392, null, false);
        int id = 2131231122;
        ImageView view1 = view.findViewById(2131231122);
        if (view1 != null) {
            id = 2131231210;
            LinearLayout layout = view.findViewById(2131231210);
            if (layout != null) {
                id = 2131231213;
                LinearLayout layout1 = view.findViewById(2131231213);
                if (layout1 != null) {
                    id = 2131231326;
                    RecyclerView view2 = view.findViewById(2131231326);
                    if (view2 != null) {
                        id = 2131231335;
                        LinearLayout layout2 = view.findViewById(2131231335);
                        if (layout2 != null) {
                            id = 2131231343;
                            RecyclerView view3 = view.findViewById(2131231343);
                            if (view3 != null) {
                                id = 2131231567;
                                TextView view4 = view.findViewById(2131231567);
                                if (view4 != null) {
                                    return new DoubleListBinding((LinearLayout) view, view1, layout, layout1, view2,
                                            layout2, view3, view4);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(2131689982));
        selectedPosition = getIntent().getIntExtra("position", -1);
        categoryAdapter = new SpecCategoryAdapter();
        LinearLayoutManager horizontalManager = new LinearLayoutManager(context);
        // The category list scrolls sideways.
        horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((DoubleListBinding) binding).sideList.setLayoutManager(horizontalManager);
        ((DoubleListBinding) binding).sideList.setHasFixedSize(true);
        ((DoubleListBinding) binding).sideList.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 5.0F), 0));
        ((DoubleListBinding) binding).sideList.setAdapter(categoryAdapter);

        specAdapter = new SpecAdapter();
        ((DoubleListBinding) binding).topList.setLayoutManager(new LinearLayoutManager(context));
        ((DoubleListBinding) binding).topList.setHasFixedSize(true);
        ((DoubleListBinding) binding).topList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5.0F)));
        ((DoubleListBinding) binding).topList.setAdapter(specAdapter);

        showPermissionToast(true);
        // Uses the viewModel assigned in initListeners. Results arrive through
        // SpecCategoryListObserver, and failures arrive through SpecCategoryErrorObserver.
        viewModel.loadSpecCategories(this);
    }

    @Override
    public void initData() {
        ((DoubleListBinding) binding).sideLayout.setOnClickListener(this);
        categoryAdapter.setOnItemClickListener(new SpecCategoryClickListener(this));
        specAdapter.setOnItemClickListener(new SpecCategoryItemClickListener(this));
    }

    @Override
    public void initListeners() {
        // Take the view model from the store, creating and storing it when absent
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        // Each observer follows this activity's lifecycle and receives the activity, so it can
        // fill the adapters and fields.
        viewModel.specCategories.observe(this, new SpecCategoryListObserver(this));
        viewModel.errors.observe(this, new SpecCategoryErrorObserver(this));
        viewModel.progress.observe(this, new SpecCategoryProgressObserver(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the side layout is given this listener, so no other id reaches this check.
        if (id == R.id.side_layout) {
            openActivity(SpecSearchActivity.class);
        }
    }
}
