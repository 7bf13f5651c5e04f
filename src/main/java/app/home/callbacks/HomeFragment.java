/*
 * Builds the home screen: a banner carousel, three recommended core slots, a two-column hot list,
 * category tabs, and shortcut entries to background change, photo cutting, custom size and search.
 * bindViewModels creates the two view models and registers the observer classes that receive
 * banners, recommendations, categories, errors and loading state. initView then sets up the grid
 * and sends the banner, recommendation and category requests, so both view models must already be
 * set when it runs. Core-slot and hot-item clicks open the detail screen with the spec id and name
 * and log an analytics event.
 */
package app.home.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.databinding.HomeFragmentBinding;
import app.ui.adapter.BannerImageAdapter;
import app.ui.dialog.SizeConverterDialog;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.HomeCallback;
import app.order.viewmodel.HomeViewModel;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.ResponseFunction;
import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;
import app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.dralafen.hmidphoto.mvvm.model.BannerResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecRecommendResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PhotoCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;
import com.dralafen.hmidphoto.mvvm.view.adapter.HomeHotAdapter;
import com.dralafen.hmidphoto.widget.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 应用首页的Fragment
 * 
 * @description 该类实现了应用的主页面功能：
 *              1. 显示轮播图
 *              2. 展示推荐规格（核心区）
 *              3. 显示热门规格列表
 *              4. 提供规格分类入口
 *              5. 支持下拉刷新
 *              6. 处理规格选择和详情查看
 *              7. 实现定制尺寸功能
 *              8. 支持搜索功能
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /** 应用级别的ViewModel，用于处理轮播图数据 */
    public AppViewModel homeViewModel;
    
    /** 规格ViewModel，用于处理规格数据 */
    public HomeViewModel specViewModel;
    
    /** 热门规格列表适配器 */
    public HomeHotAdapter hotAdapter;

    /** 轮播图适配器 */
    public BannerImageAdapter presenterHolder;

    /** 推荐区域规格 */
    public SpecRecommendResponse firstSpec, middleSpec, bottomSpec;

    /** 轮播图数据列表 */
    public List<BannerResponse> banners = new ArrayList<>();
    
    /** 推荐规格列表 */
    public List<SpecRecommendResponse> recommendSpecs = new ArrayList<>();
    
    /** 热门规格列表 */
    public List<SpecResponse> hotSpecs = new ArrayList<>();
    
    /** 规格分类列表 */
    public List<SpecCategoryResponse> categories = new ArrayList<>();
    
    /** Fragment列表，用于ViewPager */
    public List<BaseFragment> fragments;

    /**
     * 创建Fragment关联的视图绑定对象
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated against the container without attaching it; its root must be a
        // ConstraintLayout for the cast when the binding is built.
        View view = inflater.inflate(2131427447, container, false);
        // 依次查找所需的子视图，缺少任何一个时报告其资源名
        int id;
        // Each lookup first stores its id in id, so a break leaves id on the missing view and the
        // code after the block reports that one; the lookup order only decides which missing view
        // is reported first.
        bind:
        {
            id = 2131230847;
            Banner banner = (Banner) view.findViewById(id);
            if (banner == null) break bind;
            id = 2131230922;
            ConstraintLayout layoutCore1 = (ConstraintLayout) view.findViewById(id);
            if (layoutCore1 == null) break bind;
            id = 2131230923;
            ConstraintLayout layoutCore2 = (ConstraintLayout) view.findViewById(id);
            if (layoutCore2 == null) break bind;
            id = 2131230924;
            ConstraintLayout layoutCore3 = (ConstraintLayout) view.findViewById(id);
            if (layoutCore3 == null) break bind;
            id = 2131230931;
            ConstraintLayout layoutTop = (ConstraintLayout) view.findViewById(id);
            if (layoutTop == null) break bind;
            id = 2131231111;
            ImageView ivCore1 = (ImageView) view.findViewById(id);
            if (ivCore1 == null) break bind;
            id = 2131231112;
            ImageView ivCore2 = (ImageView) view.findViewById(id);
            if (ivCore2 == null) break bind;
            id = 2131231113;
            ImageView ivCore3 = (ImageView) view.findViewById(id);
            if (ivCore3 == null) break bind;
            id = 2131231130;
            ImageView ivTitle = (ImageView) view.findViewById(id);
            if (ivTitle == null) break bind;
            id = 2131231161;
            ImageView ivLogo = (ImageView) view.findViewById(id);
            if (ivLogo == null) break bind;
            id = 2131231162;
            ImageView ivSearch = (ImageView) view.findViewById(id);
            if (ivSearch == null) break bind;
            id = 2131231201;
            LinearLayout layoutModifyBg = (LinearLayout) view.findViewById(id);
            if (layoutModifyBg == null) break bind;
            id = 2131231211;
            LinearLayout layoutCustomSize = (LinearLayout) view.findViewById(id);
            if (layoutCustomSize == null) break bind;
            id = 2131231212;
            LinearLayout layoutPhotoCutting = (LinearLayout) view.findViewById(id);
            if (layoutPhotoCutting == null) break bind;
            id = 2131231282;
            NestedScrollView scrollView = (NestedScrollView) view.findViewById(id);
            if (scrollView == null) break bind;
            id = 2131231326;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView == null) break bind;
            id = 2131231386;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(id);
            if (refreshLayout == null) break bind;
            id = 2131231425;
            SlidingTabLayout tabLayout = (SlidingTabLayout) view.findViewById(id);
            if (tabLayout == null) break bind;
            id = 2131231609;
            TextView tvMore = (TextView) view.findViewById(id);
            if (tvMore == null) break bind;
            id = 2131231674;
            TextView tvCore1Size = (TextView) view.findViewById(id);
            if (tvCore1Size == null) break bind;
            id = 2131231675;
            TextView tvCore2Size = (TextView) view.findViewById(id);
            if (tvCore2Size == null) break bind;
            id = 2131231676;
            TextView tvCore3Size = (TextView) view.findViewById(id);
            if (tvCore3Size == null) break bind;
            id = 2131231709;
            TextView tvCore1Name = (TextView) view.findViewById(id);
            if (tvCore1Name == null) break bind;
            id = 2131231710;
            TextView tvCore2Name = (TextView) view.findViewById(id);
            if (tvCore2Name == null) break bind;
            id = 2131231711;
            TextView tvCore3Name = (TextView) view.findViewById(id);
            if (tvCore3Name == null) break bind;
            id = 2131231791;
            // topView is kept as a plain View, so a view of any type with this id passes.
            View topView = view.findViewById(id);
            if (topView == null) break bind;
            id = 2131231769;
            AutoHeightViewPager viewPager = (AutoHeightViewPager) view.findViewById(id);
            if (viewPager == null) break bind;
            // Reached only after all 27 lookups found a view; the root and the found views are
            // handed to the binding together.
            return new HomeFragmentBinding((ConstraintLayout) view,
                    banner, layoutCore1, layoutCore2, layoutCore3,
                    layoutTop, ivCore1, ivCore2, ivCore3, ivTitle,
                    ivLogo, ivSearch, layoutModifyBg, layoutCustomSize, layoutPhotoCutting,
                    scrollView, recyclerView, refreshLayout, tabLayout, tvMore,
                    tvCore1Size, tvCore2Size, tvCore3Size, tvCore1Name, tvCore2Name,
                    tvCore3Name, topView, viewPager);
        }
        // Only reached through a break; getResourceName turns the numeric id into its resource
        // name for the message, and it throws its own exception if no resource has that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化视图组件
     * <p>
     * 此方法负责：
     * 1. 初始化Fragment列表
     * 2. 设置RecyclerView布局
     * 3. 初始化适配器
     * 4. 加载初始数据
     */
    @Override
    public void initView() {
        // A new list is made on each initView call, replacing any earlier one.
        fragments = new ArrayList<>();

        // 初始化规格列表
        ((HomeFragmentBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        ((HomeFragmentBinding) binding).recyclerView.setHasFixedSize(true);
        ((HomeFragmentBinding) binding).recyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5f)));
        // The grid has two columns with a 5 dp spacing decoration; the hot adapter is created
        // here, so bindListeners, which registers its click handler, can only work after initView.
        hotAdapter = new HomeHotAdapter();
        ((HomeFragmentBinding) binding).recyclerView.setAdapter(hotAdapter);

        // 加载轮播图数据
        homeViewModel.loadBanners(this, "");
        
        // 加载推荐规格
        loadRecommendations();
        
        // 加载规格分类
        specViewModel.loadSpecCategories(this);
    }

    /**
     * 绑定视图事件监听器
     * <p>
     * 此方法负责：
     * 1. 设置规格项点击监听
     * 2. 处理各种按钮点击事件
     * 3. 设置下拉刷新和滚动监听
     */
    @Override
    public void bindListeners() {
        // Every view registered below sends its click to onClick in this class, which tells them
        // apart by view id; hot-list taps go to onItemClick instead.
        hotAdapter.setOnItemClickListener(this);

        ((HomeFragmentBinding) binding).ivSearch.setOnClickListener(this);
        ((HomeFragmentBinding) binding).layoutCore1.setOnClickListener(this);
        ((HomeFragmentBinding) binding).layoutCore2.setOnClickListener(this);
        ((HomeFragmentBinding) binding).layoutCore3.setOnClickListener(this);
        ((HomeFragmentBinding) binding).layoutPhotoCutting.setOnClickListener(this);
        ((HomeFragmentBinding) binding).layoutModifyBg.setOnClickListener(this);
        ((HomeFragmentBinding) binding).layoutCustomSize.setOnClickListener(this);
        ((HomeFragmentBinding) binding).tvMore.setOnClickListener(this);

        // 设置下拉刷新监听
        ((HomeFragmentBinding) binding).refreshLayout.setOnRefreshListener(this);

        // 设置滚动监听
        ((HomeFragmentBinding) binding).scrollView.setOnScrollChangeListener(new HomeScrollListener(this));

    }

    /**
     * 绑定ViewModel和数据观察
     * 
     * @description 此方法负责：
     *              1. 初始化ViewModel
     *              2. 设置数据观察者
     */
    @Override
    public void bindViewModels() {
        // 初始化ViewModel：按默认键从ViewModelStore获取，不存在时由工厂创建
        homeViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);

        // Both view models come from this fragment's own ViewModelStore, so they live as long as
        // the fragment; the observers below use the fragment as lifecycle owner, so they receive
        // values only while it is active.
        specViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        
        // 观察轮播图数据更新
        homeViewModel.banners.observe(this, new BannerObserver(this));

        // 观察错误信息更新
        homeViewModel.errorMessage.observe(this, new BannerErrorObserver(this));

        // 观察取消弹框通知
        homeViewModel.dismissDialog.observe(this, new DismissDialogObserver(this));

        // 观察首页推荐
        specViewModel.home.observe(this, new RecommendObserver(this));

        // 观察分类
        specViewModel.specCategories.observe(this, new SpecCategoryObserver(this));

        // Errors from the spec requests use their own observer, separate from the banner error
        // observer above.
        specViewModel.errorToast.observe(this, new SpecErrorObserver(this));

        // LoadingObserver, like every observer here, gets this fragment so it can update its
        // views.
        specViewModel.loadingState.observe(this, new LoadingObserver(this));

    }

    /**
     * Pull-to-refresh handler. finishRefresh(1000) is called on the refresh layout first, and then
     * the data is reloaded.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((HomeFragmentBinding) binding).refreshLayout.finishRefresh(1000);

        // finishRefresh(1000) above only ends the refresh indicator after a delay and does not
        // wait for the requests. The recommend and hot lists are emptied before new requests are
        // sent.
        recommendSpecs.clear();
        hotSpecs.clear();

        // Only banners and recommendations are requested again; the category list is neither
        // cleared nor reloaded.
        homeViewModel.loadBanners(this, "");
        loadRecommendations();
    }

    @Override
    public void onClick(View v) {
        // Each case value is an id looked up in createBinding: 2131231201 is layoutModifyBg,
        // 2131231212 is layoutPhotoCutting, 2131231211 is layoutCustomSize, 2131231162 is
        // ivSearch, 2131231609 is tvMore, and 2131230922 to 2131230924 are the three core layouts.
        switch (v.getId()) {
            case 2131231201:
                openActivity(ModifyBgActivity.class);
                break;
            case 2131231212:
                openActivity(PhotoCuttingActivity.class);
                break;
            case 2131231211:
                showCustomSizeDialog();
                break;
            case 2131231162:
                openActivity(SpecSearchActivity.class);
                // Search and more log their event after the activity is opened.
                AnalyticsUtils.onEvent("搜索");
                break;
            case 2131231609:
                openActivity(SpecCategoryActivity.class);
                AnalyticsUtils.onEvent("更多");
                break;
            case 2131230922:
                // A core slot does nothing until its recommendation is set. A spec that
                // CommonUtils.isCustomSpec reports as custom opens the size dialog and returns, so
                // neither the detail screen nor the analytics event happens for it.
                if (null != firstSpec) {
                    int specId = firstSpec.getSpecid();
                    if (CommonUtils.isCustomSpec(context, specId)) {
                        showCustomSizeDialog();
                        return;
                    }
                    String specName = firstSpec.getSpecname();
                    // The detail screen receives spec_id and spec_name as extras built from
                    // alternating key and value arguments.
                    openActivityWithExtras(SpecDetailsActivity.class, JsonUtils.buildExtras("spec_id", specId
                            , "spec_name", specName));
                    // The event is the core-area prefix followed by the spec name; a spec named A4
                    // would log 核心区—A4.
                    AnalyticsUtils.onEvent("核心区—" + specName);
                }
                break;
            case 2131230923:
                // Same flow as the first slot, reading middleSpec.
                if (null != middleSpec) {
                    int specId = middleSpec.getSpecid();
                    if (CommonUtils.isCustomSpec(context, specId)) {
                        showCustomSizeDialog();
                        return;
                    }

                    String specName = middleSpec.getSpecname();
                    openActivityWithExtras(SpecDetailsActivity.class, JsonUtils.buildExtras("spec_id", specId
                            , "spec_name", specName));
                    AnalyticsUtils.onEvent("核心区—" + specName);
                }
                break;
            case 2131230924:
                // Same flow again, reading bottomSpec.
                if (null != bottomSpec) {
                    int specId = bottomSpec.getSpecid();
                    if (CommonUtils.isCustomSpec(context, specId)) {
                        showCustomSizeDialog();
                        return;
                    }
                    String specName = bottomSpec.getSpecname();
                    openActivityWithExtras(SpecDetailsActivity.class, JsonUtils.buildExtras("spec_id", specId
                            , "spec_name", specName));
                    AnalyticsUtils.onEvent("核心区—" + specName);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads hotSpecs, not the adapter's data, and returns on an empty list or an out-of-range
        // position; with 3 specs, a position of 3 or -1 opens nothing.
        if (hotSpecs.size() == 0 || position < 0 || position >= hotSpecs.size()) return;
        SpecResponse spec = hotSpecs.get(position);
        int specId = spec.getSpecid();
        String specName = spec.getSpecname();
        openActivityWithExtras(SpecDetailsActivity.class, JsonUtils.buildExtras("spec_id", specId
                , "spec_name", specName));
        // Hot-list taps log the hot-area prefix plus the name, so they are counted apart from
        // core-slot taps.
        AnalyticsUtils.onEvent("热门区—" + specName);
    }

    @Override
    public void onStart() {
        // Banner autoplay runs only between onStart and onStop, so it is paused while the fragment
        // is not visible.
        super.onStart();
        ((HomeFragmentBinding) binding).banner.start();
    }

    @Override
    public void onStop() {
        // Stopped after super.onStop, the counterpart of start in onStart.
        super.onStop();
        ((HomeFragmentBinding) binding).banner.stop();
    }

    @Override
    public void onDestroyView() {
        ((HomeFragmentBinding) binding).banner.destroy();
        // The banner is destroyed before super.onDestroyView runs, while the binding still refers
        // to it.
        super.onDestroyView();
    }

    /**
     * Writes firstSpec's name and size into the first core slot; firstSpec must be non-null when
     * this is called.
     */
    public final void bindFirstSpec() {
        ((HomeFragmentBinding) binding).tvCore1Name.setText(firstSpec.getSpecname());
        ((HomeFragmentBinding) binding).tvCore1Size.setText(firstSpec.getSize());
    }

    /**
     * Same for the second slot, which reads middleSpec; middleSpec must be non-null.
     */
    public final void bindSecondSpec() {
        ((HomeFragmentBinding) binding).tvCore2Name.setText(middleSpec.getSpecname());
        ((HomeFragmentBinding) binding).tvCore2Size.setText(middleSpec.getSize());
    }

    /**
     * 显示自定义尺寸对话框
     * 
     * @description 此方法负责：
     *              1. 创建尺寸转换对话框
     *              2. 设置对话框监听器
     *              3. 显示对话框
     */
    public final void showCustomSizeDialog() {
        SizeConverterDialog sizeConverterDialog = new SizeConverterDialog();
        // An empty Bundle is set, so the dialog's getArguments returns a bundle and not null.
        sizeConverterDialog.setArguments(new Bundle());
        // CustomSizeListener is given this fragment, so the custom-size click can act on it.
        sizeConverterDialog.setOnClickCustomSizeListener(new CustomSizeListener(this));
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        sizeConverterDialog.show(getChildFragmentManager(), "CustomSizeFragment");
    }


    /**
     * Requests recommend specs straight from the ApiClient service. The response is mapped by
     * ResponseFunction.INSTANCE, the call runs on the io scheduler and results are observed on the
     * main thread. The subscription is tied to this fragment through
     * BackgroundColorRepository.autoDisposeOnDestroy, and the as call returns the proxy type the
     * cast expects.
     */
    public final void loadRecommendations() {
        // specViewModel goes to HomeCallback in both arguments, so it must be set by
        // bindViewModels before this runs, including when onRefresh calls it.
        HomeViewModel homeviewModel = specViewModel;
        int code = ApiConstants.code;
        // The request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        ((ObservableSubscribeProxy) ApiClient.getService().getRecommendSpecs(params)
                .map(ResponseFunction.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(this)))
                .subscribe(new HomeCallback(homeviewModel, homeviewModel));
    }

}
