/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, fed by
 * OrderViewModel through observers in this package; when the user is logged out, a header replaces
 * the list. A row tap opens a detail screen chosen by the order subtype "01" to "04". A tap on a
 * button inside a row first copies that order's data into the fragment's public fields, then, by
 * button id, opens details, the print-order flow, a delete confirmation, or exports or saves the
 * picture. Those public fields are the state shared with DeleteOrderCallback, OrdersObserver2,
 * CropImageEmitter and the other callbacks, which read and write them directly. Saving loads the
 * picture with Glide, then runs a subtype-specific emitter on the IO scheduler and keeps its
 * Disposable so onDestroyView can cancel it.
 */
package app.home.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.OrderResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.adapter.OrderEleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseFragment;
import app.databinding.ArticleListBinding;
import app.order.viewmodel.OrderViewModel;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.TwoButtonDialog;
import app.util.AnalyticsUtils;
import app.util2.BackgroundColorRepository;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.widget.SpaceItemDecoration;

import app.util.JsonUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DefaultFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public String note;
    public String remark;

    /**
     * Filled from an order's spec-details JSON for subtypes "01" and "04"; dpi is set only for
     * "01". CropImageEmitter uses pxWidth and pxHeight as the crop size.
     */
    public int pxWidth;
    public int pxHeight;
    public int sizeWidthMm;
    public int sizeHeightMm;
    public int dpi;

    /**
     * Backing list given to the adapter. Refresh and reload events clear it, and OrdersObserver2
     * appends each received page to it.
     */
    public List<OrderResponse> orders = new ArrayList<>();

    /**
     * Set by OrdersObserver2 from each response; when true, load-more shows a no-more-data message
     * instead of sending a request.
     */
    public boolean lastPage;
    public OrderViewModel viewModel;
    public OrderEleAdapter adapter;
    public View emptyView;
    public int specId;
    public String specName = "";
    public String picUrl;
    public String picId = "";
    public String resPic;
    public String resPicUrl;
    /**
     * Defaults to "0"; the "03" save path sets it to "1" when the order carries no background
     * colors.
     */
    public String isColors = "0";
    public String bgColor;
    public String colorName;
    public String clothes = "";
    public String sourceUrl = "";
    public String resUrl = "";
    public String listUrl = "";
    public String wmUrl = "";
    public String fairLevel = "";
    public String exportFlag = "0";
    public String cropFilePath;        // 裁剪文件路径
    public String savedPath;           // 换背景后保存的文件路径

    /**
     * Background colors for a "03" order; the first entry is always the one selected.
     */
    public List<BackgroundColorBean> bgColors = new ArrayList<>();
    public BackgroundColorBean selectedBgColor;
    /**
     * Both directories are created on demand just before saving, once storage permission is held.
     */
    public final String saveDir = FileUtils.picturesPath;
    public final String cropDir = FileUtils.tempPath;

    /**
     * Set right before each image load; the save emitters read them when naming output files.
     */
    public String timeStamp;   // 时间戳
    public String fileSuffix; // 文件后缀
    /**
     * Holds the most recent save subscription, which onDestroyView disposes.
     */
    public Disposable disposable;

    /**
     * One-based page number sent with each list request; pageSize is the number of orders asked
     * for per page.
     */
    public int pageIndex = 1;
    public int pageSize = 10;

    /**
     * Set from the tapped row; its values are copied into the shared fields below before any
     * action runs.
     */
    public OrderResponse currentOrder;
    public String subtype;
    public String orderId;
    public String otherOrderId;  // 衍生订单id

    /**
     * Looks up each required view in turn, and id always names the view currently being looked up.
     * When one is absent, the nested checks fall through and the exception names it. For example,
     * if article_list is missing, id is R.id.article_list when control reaches the throw.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.article_list, container, false);
        int id = R.id.header_layout;
        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
        if (headerLayout != null) {
            id = R.id.article_list;
            RecyclerView articleList = (RecyclerView) view.findViewById(R.id.article_list);
            if (articleList != null) {
                id = R.id.refresh_layout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
                if (refreshLayout != null) {
                    id = R.id.empty_text;
                    TextView emptyText = (TextView) view.findViewById(R.id.empty_text);
                    if (emptyText != null) {
                        return new ArticleListBinding((LinearLayout) view, headerLayout, articleList, refreshLayout,
                                emptyText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    /**
     * Creates the adapter that initListener registers click handlers on, so initListener must run
     * after this. The first page is also requested here, which needs viewModel from initViewModel
     * when the user is logged in.
     */
    @Override
    public void initView() {
        ((ArticleListBinding) mDataBinding).articleList.setLayoutManager(new LinearLayoutManager(mContext));
        ((ArticleListBinding) mDataBinding).articleList.setHasFixedSize(true);
        ((ArticleListBinding) mDataBinding).articleList.addItemDecoration(
                new SpaceItemDecoration(0, AutoSizeUtils.dp2px(mContext, 5)));

        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_order_layout,
                ((ArticleListBinding) mDataBinding).articleList, false);
        // The adapter wraps the orders list itself, and emptyView appears when it has no rows.
        adapter = new OrderEleAdapter(orders);
        adapter.setEmptyView(emptyView);
        ((ArticleListBinding) mDataBinding).articleList.setAdapter(adapter);
        //查询订单
        loadOrders();
    }

    @Override
    public void initListener() {
        ((ArticleListBinding) mDataBinding).refreshLayout.setOnRefreshListener(this);
        ((ArticleListBinding) mDataBinding).refreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        ((ArticleListBinding) mDataBinding).emptyText.setOnClickListener(new LoginClickListener2(this));
    }

    @Override
    public void initViewModel() {
        // Each LiveData observer is bound to this fragment as lifecycle owner, so results are
        // delivered only while it is active.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        viewModel.ordersResult.observe(this, new OrdersObserver2(this));
        viewModel.deleteResult.observe(this, new ResetObserver(this));
        viewModel.errorResult.observe(this, new TaskErrorObserver(this));
        viewModel.dismissResult.observe(this, new DismissObserver(this));
    }

    /**
     * The refresh indicator closes after 1000 ms whatever the request does. Resetting to page 1
     * makes OrdersObserver2 replace the adapter data instead of appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((ArticleListBinding) mDataBinding).refreshLayout.finishRefresh(1000);
        orders.clear();
        pageIndex = 1;
        //查询订单
        loadOrders();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((ArticleListBinding) mDataBinding).refreshLayout.finishLoadMore(1000);
        // lastPage comes from the previous response, so the index only advances while more pages
        // exist. For example, after page 2 reports last, another pull keeps pageIndex at 2.
        if (!lastPage) {
            pageIndex++;
            //查询订单
            loadOrders();
        } else {
            showToast(getResources().getString(R.string.no_more_data));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops any running image-save work so its consumers do not run after the view is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps whose position no longer matches the list, such as during a reload.
        if (orders.size() == 0) {
            return;
        }
        if (position < 0 || position >= orders.size()) {
            return;
        }
        // Copies the tapped order into shared fields; the dialogs, callbacks and emitters used
        // below read these fields rather than the order.
        currentOrder = orders.get(position);
        orderId = currentOrder.getOrderid();
        otherOrderId = currentOrder.getOtherorderid();
        picId = currentOrder.getPicid();
        subtype = currentOrder.getSubtype();

        if ("01".equals(subtype)) {
            specId = currentOrder.getSpecid();
            isColors = currentOrder.getIscolors();
            bgColor = currentOrder.getBgcolor();
            clothes = currentOrder.getClothes();
            sourceUrl = currentOrder.getSourceurl();
            resUrl = currentOrder.getResurl();
            listUrl = currentOrder.getListurl();
            wmUrl = currentOrder.getWmurl();
            fairLevel = currentOrder.getFairlevel();
            exportFlag = currentOrder.getWmident();
            String specDetails = currentOrder.getSpecdetails();
            // When the spec details are empty or do not parse, the spec fields keep the values
            // from the previously tapped order.
            if (!TextUtils.isEmpty(specDetails)) {
                SpecDetailsResponse details =
                        JsonUtils.fromJson(specDetails, SpecDetailsResponse.class);
                if (details != null) {
                    specName = details.getSpecname();
                    pxWidth = details.getWidthpx();
                    pxHeight = details.getHeightpx();
                    sizeWidthMm = details.getWidthmm();
                    sizeHeightMm = details.getHeightmm();
                    dpi = details.getPpi();
                }
            }
        } else if ("02".equals(subtype)) {
            resPicUrl = currentOrder.getRespicurl();
        } else if ("03".equals(subtype)) {
            sourceUrl = currentOrder.getPrimaryurl();
            resPic = currentOrder.getRespic();
            isColors = currentOrder.getIscolors();
            bgColor = currentOrder.getResbgcolor();
            exportFlag = currentOrder.getDdwmident();
        } else if ("04".equals(subtype)) {
            specId = currentOrder.getNormsid();
            resPicUrl = currentOrder.getRespicurl();
            String specDetails = currentOrder.getSpecdetails();
            if (!TextUtils.isEmpty(specDetails)) {
                SpecDetailsResponse details =
                        JsonUtils.fromJson(specDetails, SpecDetailsResponse.class);
                if (details != null) {
                    specName = details.getSpecname();
                    pxWidth = details.getWidthpx();
                    pxHeight = details.getHeightpx();
                    sizeWidthMm = details.getWidthmm();
                    sizeHeightMm = details.getHeightmm();
                }
            }
        }

        switch (view.getId()) {
            // Both buttons open the same detail page as tapping the row.
            case R.id.share_go:
            case R.id.detail:
                // 立即支付
                openDetailPage();
                AnalyticsUtils.onEvent("立即支付");
                break;
            // For "01" and "04", an order without a derived order id goes to payment with its spec
            // and image data, and an order with one opens that derived order's details. Other
            // subtypes only log the event.
            case R.id.customer_order:
                // 去冲印
                if ("01".equals(subtype)) {
                    if (TextUtils.isEmpty(otherOrderId)) {
                        // 支付商品派生订单
                        Bundle bundle = new Bundle();
                        bundle.putInt("spec_id", specId);
                        bundle.putInt("px_width", pxWidth);
                        bundle.putInt("px_height", pxHeight);
                        bundle.putString("pic_id", picId);
                        bundle.putString("clothes", clothes);
                        bundle.putString("source_url", sourceUrl);
                        bundle.putString("res_url", resUrl);
                        bundle.putString("list_url", listUrl);
                        bundle.putString("wm_url", wmUrl);
                        bundle.putString("fair_level_str", fairLevel);
                        bundle.putString("analytics_source", "订单");
                        bundle.putString("entrance", "订单");
                        openActivity(PayPaperActivity.class, bundle);
                    } else {
                        // 查看衍生订单
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", otherOrderId);
                        bundle.putString("analytics_source", "订单");
                        openActivity(OrderPaperDetailsActivity.class, bundle);
                    }
                } else if ("04".equals(subtype)) {
                    if (TextUtils.isEmpty(otherOrderId)) {
                        String customInfo = currentOrder.getCustominfo();
                        Bundle bundle = new Bundle();
                        bundle.putString("resPicUrl", resPicUrl);
                        bundle.putInt("spec_id", specId);
                        bundle.putString("spec_name", specName);
                        bundle.putInt("px_width", pxWidth);
                        bundle.putInt("px_height", pxHeight);
                        bundle.putInt("size_width", sizeWidthMm);
                        bundle.putInt("size_height", sizeHeightMm);
                        bundle.putString("custom_info", customInfo);
                        bundle.putString("pic_id", picId);
                        openActivity(PayPaperCuttingActivity.class, bundle);
                    } else {
                        // 查看衍生订单
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", otherOrderId);
                        bundle.putString("analytics_source", "订单");
                        openActivity(OrderPaperCuttingActivity.class, bundle);
                    }
                }
                AnalyticsUtils.onEvent("去冲印");
                break;
            // Deletion runs only if the dialog is confirmed; DeleteOrderCallback deletes the order
            // whose id was stored in orderId above.
            case R.id.service:
                // 删除
                TwoButtonDialog dialog = new TwoButtonDialog(getContext());
                dialog.title = getResources().getString(R.string.delete);
                dialog.message = getResources().getString(R.string.delete_hint);
                dialog.cancelText = getResources().getString(R.string.cancel_text);
                dialog.confirmText = getResources().getString(R.string.delete);
                dialog.setOnClickBottomListener(new DeleteOrderCallback(this));
                dialog.show();
                AnalyticsUtils.onEvent("删除");
                break;
            // Without storage permission nothing is saved. A hint is shown if the user refused
            // before, otherwise permission is requested, and the click ends either way.
            case R.id.correctPrice:
                boolean storage = CommonUtils.hasStoragePermission(mContext);
                if (!storage) {
                    boolean refuseStorage = PrefsUtils.getBooleanPref(mContext, "refuse_storage", false);
                    if (refuseStorage) {
                        showPermissionTip(getResources().getString(R.string.storage_permission_hint));
                    } else {
                        requestStoragePermission();
                    }
                    return;
                }
                // 新建存储文件夹
                if (!FileUtils.fileExists(saveDir)) {
                    FileUtils.createDirectory(saveDir);
                }
                // 创建裁剪文件夹
                if (!FileUtils.fileExists(cropDir)) {
                    FileUtils.createDirectory(cropDir);
                }
                if ("01".equals(subtype)) {
                    // 导出电子照
                    Bundle bundle = new Bundle();
                    bundle.putInt("spec_id", specId);
                    bundle.putString("spec_name", specName);
                    bundle.putString("pic_id", picId);
                    bundle.putInt("px_width", pxWidth);
                    bundle.putInt("px_height", pxHeight);
                    bundle.putInt("dpi", dpi);
                    bundle.putString("source_file", "");
                    bundle.putString("source_url", sourceUrl);
                    bundle.putString("res_url", resUrl);
                    bundle.putString("list_url", listUrl);
                    bundle.putString("wm_url", wmUrl);
                    bundle.putString("isColors", isColors);
                    bundle.putString("clothes", clothes);
                    bundle.putString("fair_level_str", fairLevel);
                    bundle.putString("is_export", exportFlag);
                    bundle.putString("analytics_source", "订单");
                    openActivity(ExportActivity.class, bundle);
                    AnalyticsUtils.onEvent("导出电子照");
                } else if ("02".equals(subtype)) {
                    // The time stamp and the extension taken from the picture URL make up the
                    // output file name used by the save emitter.
                    fileSuffix = CommonUtils.getImageExtension(resPicUrl);
                    timeStamp = BackgroundColorRepository.getCurrentTime(TimeFormat.ALL_TIME_HMS);
                    // 加载并处理图片
                    picUrl = resPicUrl;
                    loadAndProcessImage();
                } else if ("03".equals(subtype)) {
                    fileSuffix = CommonUtils.getImageExtension(resPic);
                    timeStamp = BackgroundColorRepository.getCurrentTime(TimeFormat.ALL_TIME_HMS);

                    // Colors come from the order's JSON list; without one, the default list is
                    // used and isColors becomes "1". get(0) then needs at least one entry, or it
                    // throws IndexOutOfBoundsException.
                    if (!TextUtils.isEmpty(bgColor)) {
                        Gson gson = new Gson();
                        bgColors = gson.fromJson(bgColor, new TypeToken<ArrayList<BackgroundColorBean>>() {
                        }.getType());
                    } else {
                        isColors = "1";
                        bgColors = BackgroundColorRepository.getDefaultColors();
                    }
                    selectedBgColor = bgColors.get(0);
                    colorName = selectedBgColor.getColor_name();
                    // 加载并处理图片
                    picUrl = resPic;
                    loadAndProcessImage();
                } else if ("04".equals(subtype)) {
                    fileSuffix = CommonUtils.getImageExtension(resPicUrl);
                    timeStamp = BackgroundColorRepository.getCurrentTime(TimeFormat.ALL_TIME_HMS);
                    // 加载并处理图片
                    picUrl = resPicUrl;
                    loadAndProcessImage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only orderId and subtype are updated here; the other shared fields keep the values from
        // the last child click.
        if (orders.size() == 0) {
            return;
        }
        if (position < 0 || position >= orders.size()) {
            return;
        }
        currentOrder = orders.get(position);
        orderId = currentOrder.getOrderid();
        subtype = currentOrder.getSubtype();
        openDetailPage();
    }

    /**
     * Picks the detail screen by subtype; any subtype other than "01" to "04" opens nothing.
     */
    public final void openDetailPage() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("analytics_source", "订单");
        if ("01".equals(subtype)) {
            openActivity(OrderEleDetailsActivity.class, bundle);
        } else if ("02".equals(subtype)) {
            openActivity(OrderEleSizeActivity.class, bundle);
        } else if ("03".equals(subtype)) {
            openActivity(OrderEleBgActivity.class, bundle);
        } else if ("04".equals(subtype)) {
            openActivity(OrderEleCuttingActivity.class, bundle);
        }
    }

    /**
     * Does nothing while logged out; results arrive through viewModel.ordersResult.
     */
    public final void loadOrders() {
        if (isLoggedIn()) {
            viewModel.loadOrders(DefaultFragment.this, pageIndex, pageSize, "0");
        }
    }

    /**
     * Does nothing when picUrl is empty. Otherwise a loading dialog is shown and Glide loads the
     * bitmap, caching the decoded resource on disk. The subtype then picks the emitter and its
     * consumers, with the work on the IO scheduler and the results on the main thread.
     */
    public final void loadAndProcessImage() {
        if (!TextUtils.isEmpty(picUrl)) {
            String message = getResources().getString(R.string.processing);
            LoadingDialogUtils.showLoadingWithText(mContext, message);
            Glide.with(this)
                    .asBitmap()
                    .load(picUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap originalBitmap, @Nullable Transition<? super Bitmap> transition) {
                            if ("02".equals(subtype)) {
                                disposable = Observable.create(new BitmapSaveEmitter(DefaultFragment.this, originalBitmap))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CacheResetConsumer(DefaultFragment.this), new LoadingAbortConsumer(DefaultFragment.this));
                            } else if ("03".equals(subtype)) {
                                // The background fill runs here on the main thread before the save
                                // moves to IO; colorName is the first color's name, set during the
                                // child click.
                                BackgroundColorBean backgroundColor = BackgroundColorRepository.getColorByName(colorName);
                                int start = backgroundColor.getStart_color();
                                int end = backgroundColor.getEnc_color();
                                Bitmap bgBitmap = BitmapUtils.fillBackground(originalBitmap, start, end);
                                disposable = Observable.create(new BackgroundSaver(DefaultFragment.this, bgBitmap, originalBitmap))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ResultConsumer(DefaultFragment.this), new LoadingFailureConsumer(DefaultFragment.this));
                            } else if ("04".equals(subtype)) {
                                disposable = Observable.create(new CropImageEmitter(DefaultFragment.this, originalBitmap))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new LoadingCompleteConsumer(DefaultFragment.this), new LoadingErrorConsumer(DefaultFragment.this));
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Closes the loading dialog so that a failed download does not leave
                            // it open.
                            LoadingDialogUtils.dismiss();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    public final void showCancelDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.title = getResources().getString(R.string.cancel_title_text);
        confirmDialog.content = getResources().getString(R.string.cancel_content_text);
        confirmDialog.confirmText = getResources().getString(R.string.reset_btn_text);
        // The reset button is wired to the single shared ResetCallback instance.
        confirmDialog.setOnClickBottomListener(ResetCallback.INSTANCE);
        confirmDialog.show();
    }

    /**
     * EventBus delivers on the main thread; only a login event reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        if (event.isLogin()) {
            orders.clear();
            pageIndex = 1;
            // 查询订单列表
            loadOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateOrderEleEvent event) {
        // Any order update reloads the list from page 1, whether or not the user is logged in;
        // loadOrders itself skips the request when logged out.
        orders.clear();
        pageIndex = 1;
        // 查询订单列表
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility follows the login state on every resume: the list when logged in, the header
        // otherwise. No reload happens here.
        if (isLoggedIn()) {
            ((ArticleListBinding) mDataBinding).refreshLayout.setVisibility(View.VISIBLE);
            ((ArticleListBinding) mDataBinding).headerLayout.setVisibility(View.GONE);
        } else {
            ((ArticleListBinding) mDataBinding).refreshLayout.setVisibility(View.GONE);
            ((ArticleListBinding) mDataBinding).headerLayout.setVisibility(View.VISIBLE);
        }
    }
}
