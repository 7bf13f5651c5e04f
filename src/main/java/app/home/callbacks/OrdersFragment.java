/*
 * Shows the user's order list a page at a time in a pull-to-refresh RecyclerView. Pages load
 * through OrderViewModel, whose LiveData results go to observer classes built with this fragment.
 * Refresh, order-update events and login events all clear the list and reset pageNum to 1 before
 * loading; load-more advances pageNum unless isLastPage is true. Row and child clicks first copy
 * the clicked order's id and subtype into fields that later steps read. Subtype "11" export opens
 * ExportActivity with spec data parsed from JSON, while subtype "12" downloads the result picture
 * through Glide into BitmapTarget.
 */
package app.home.callbacks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.adapter.OrderPaperAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.databinding.CommentListBinding;
import app.order.viewmodel.OrderViewModel;
import app.ui.dialog.TwoButtonDialog;
import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.widget.SpaceItemDecoration;
import me.jessyan.autosize.utils.AutoSizeUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.util2.BackgroundColorRepository;
import io.reactivex.disposables.Disposable;

public class OrdersFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * These three are filled in the subtype "12" export path just before the Glide download
     * starts.
     */
    public String timeStamp;
    public String cachedPath;
    public String responsePicUrl;
    public String saveDir;
    public final String dirPath = FileUtils.picturesPath;
    public final String cacheDir = FileUtils.tempPath;
    /**
     * This is the same list the adapter is built with in initView, so reload paths clear it in
     * place rather than replace it.
     */
    public List<OrderResponse> orders = new ArrayList<>();
    public OrderPaperAdapter adapter;
    public View emptyView;
    /**
     * pageNum is 1-based, and each request asks for pageSize orders.
     */
    public int pageNum = 1, pageSize = 10;
    public String orderType = "1";
    /**
     * When true, load-more shows the last-page hint instead of requesting another page.
     */
    public boolean isLastPage;
    public OrderViewModel viewModel;
    public Disposable disposable;

    public OrderResponse currentOrder;
    /**
     * orderId and subtype stay null until the first row or child click.
     */
    public String pendingUrl, orderId, subtype, picId = "", sourceUrl = "", resUrl = "", listUrl = "", wmUrl = "", fairLevel = "", wmIdent = "0";
    /**
     * These keep the previous order's values when a new order's spec JSON is empty or parses to
     * null, because they are only overwritten inside those checks.
     */
    public int specId, pxWidth, pxHeight, ppi;
    public String specName = "";
    public String clothes = "";

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    /**
     * finishRefresh(1000) ends the spinner after a fixed delay whether or not the request has
     * returned. The list is cleared first so page 1 replaces the old rows instead of being
     * appended to them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((CommentListBinding) binding).refreshLayout.finishRefresh(1000);
        orders.clear();
        pageNum = 1;
        loadOrders();
    }

    /**
     * The footer closes after the same fixed delay. On the last page it switches to its
     * no-more-data state, and pageNum is not advanced.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((CommentListBinding) binding).refreshLayout.finishLoadMore(1000);
        if (!isLastPage) {
            pageNum++;
            loadOrders();
        } else {
            showToast(getResources().getString(R.string.hint_last_page));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Inflates the layout and binds its four child views by hand, in a fixed order.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427455, container, false);
        // Tracks the first view that could not be found
        int missingId = 2131231226;
        LinearLayout headerLayout = (LinearLayout) view.findViewById(2131231226);
        if (headerLayout != null) {
            missingId = 2131231326;
            RecyclerView commentList = (RecyclerView) view.findViewById(2131231326);
            if (commentList != null) {
                missingId = 2131231386;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(2131231386);
                if (refreshLayout != null) {
                    missingId = 2131231599;
                    TextView emptyText = (TextView) view.findViewById(2131231599);
                    if (emptyText != null) {
                        return new CommentListBinding((LinearLayout) view, headerLayout, commentList, refreshLayout, emptyText);
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. missingId then holds the id being
        // looked up, because it is advanced just before each findViewById call.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The final loadOrders call uses viewModel when the user is logged in, so initViewModel must
     * already have run by then.
     */
    @Override
    public void initView() {
        ((CommentListBinding) binding).commentList.setLayoutManager(new LinearLayoutManager(context));
        ((CommentListBinding) binding).commentList.setHasFixedSize(true);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5f));
        ((CommentListBinding) binding).commentList.addItemDecoration(decoration);

        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, ((CommentListBinding) binding).commentList, false);
        adapter = new OrderPaperAdapter(orders);
        adapter.setEmptyView(emptyView);
        ((CommentListBinding) binding).commentList.setAdapter(adapter);
        loadOrders();
    }

    /**
     * Uses adapter, so this must run after initView has created it. A tap on emptyText goes to
     * LoginClickListener.
     */
    @Override
    public void initListener() {
        ((CommentListBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((CommentListBinding) binding).refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        ((CommentListBinding) binding).emptyText.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * Each observer receives this fragment so it can update the list, paging state, error display
     * or loading dialog.
     */
    @Override
    public void initViewModel() {
        // Same lookup as a view model provider with a new-instance factory
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);

        viewModel.ordersResult.observe(this, new OrdersObserver(this));
        viewModel.refreshResult.observe(this, new PagingResetObserver(this));
        viewModel.errorMessage.observe(this, new ErrorMessageObserver(this));
        viewModel.dismissDialog.observe(this, new DialogDismissObserver(this));
    }

    @Override
    public void onDestroyView() {
        // Disposes only if the disposable is still active, before the view is torn down.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores stale positions, for example a click that arrives after the list has been
        // cleared by a refresh.
        if (orders.size() == 0 || position < 0 || position >= orders.size()) {
            return;
        }
        currentOrder = orders.get(position);
        orderId = currentOrder.getOrderid();
        subtype = currentOrder.getSubtype();
        jumpToDetail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (orders.size() == 0 || position < 0 || position >= orders.size()) {
            return;
        }
        // The order is stored before the view id is checked, so every branch, including the later
        // delete confirm, works on this order.
        currentOrder = orders.get(position);
        orderId = currentOrder.getOrderid();
        subtype = currentOrder.getSubtype();
        int id = view.getId();
        if (id == R.id.service) {
            TwoButtonDialog dialog = new TwoButtonDialog(getContext());
            dialog.title = getResources().getString(R.string.hint_ok);
            dialog.message = getResources().getString(R.string.hint_delete_ok);
            dialog.cancelText = getResources().getString(R.string.hint_cancel);
            dialog.confirmText = getResources().getString(R.string.hint_ok);
            dialog.setOnClickBottomListener(new DeleteConfirmListener(this));
            dialog.show();
            // The event is logged when the dialog is shown, not when the user confirms.
            AnalyticsUtils.logEvent("删除");
        } else if (id == 2131231551) {
            jumpToDetail();
        } else if (id == R.id.correctPrice) {
            // If the user refused before ("refuse_storage" pref), an explanation dialog is shown
            // instead of asking again. Either way the method returns, so the user must tap again
            // once permission is granted.
            if (!CommonUtils.hasStoragePermission(context)) {
                boolean refuse = PrefsUtils.getBooleanPref(context, "refuse_storage", false);
                if (refuse) {
                    showPermissionDialog(getResources().getString(R.string.storage_permission_instructions));
                } else {
                    requestStoragePermissions();
                }
                return;
            }
            // Both directories are created up front so later file writes have somewhere to go.
            if (!FileUtils.fileExists(dirPath)) {
                FileUtils.createDirectory(dirPath);
            }
            if (!FileUtils.fileExists(cacheDir)) {
                FileUtils.createDirectory(cacheDir);
            }
            if ("11".equals(subtype)) {
                specId = currentOrder.getSpecid();
                picId = currentOrder.getPicid();
                clothes = currentOrder.getClothes();
                sourceUrl = currentOrder.getSourceurl();
                resUrl = currentOrder.getResurl();
                listUrl = currentOrder.getListurl();
                wmUrl = currentOrder.getWmurl();
                fairLevel = currentOrder.getFairlevel();
                wmIdent = currentOrder.getWmident();

                // Gson parses the order's spec JSON. An empty string skips parsing entirely, and a
                // null result leaves the earlier spec fields unchanged.
                String specDetails = currentOrder.getSpecdetails();
                if (!TextUtils.isEmpty(specDetails)) {
                    SpecDetailsResponse details = new Gson().fromJson(specDetails, SpecDetailsResponse.class);
                    if (details != null) {
                        specName = details.getSpecname();
                        pxWidth = details.getWidthpx();
                        pxHeight = details.getHeightpx();
                        ppi = details.getPpi();
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putInt("spec_id", specId);
                bundle.putString("spec_name", specName);
                bundle.putString("pic_id", picId);
                bundle.putInt("px_width", pxWidth);
                bundle.putInt("px_height", pxHeight);
                bundle.putInt("dpi", ppi);
                bundle.putString("source_file", "");
                bundle.putString("source_url", sourceUrl);
                bundle.putString("res_url", resUrl);
                bundle.putString("list_url", listUrl);
                bundle.putString("wm_url", wmUrl);
                // isColors is always "1" from this path. BackgroundSaver treats page.isColors "1"
                // as a request to also save every other background color.
                bundle.putString("isColors", "1");
                bundle.putString("clothes", clothes);
                bundle.putString("fair_level_str", fairLevel);
                // The order's wmIdent value is passed under the "is_export" key.
                bundle.putString("is_export", wmIdent);
                bundle.putString("analytics_source", "订单");
                openActivityWithExtras(ExportActivity.class, bundle);
                AnalyticsUtils.logEvent("导出电子照");
            } else if ("12".equals(subtype)) {
                String specDetails = currentOrder.getSpecdetails();
                if (!TextUtils.isEmpty(specDetails)) {
                    SpecDetailsResponse details = new Gson().fromJson(specDetails, SpecDetailsResponse.class);
                    if (details != null) {
                        pxWidth = details.getWidthpx();
                        pxHeight = details.getHeightpx();
                    }
                }
                responsePicUrl = currentOrder.getRespicurl();
                cachedPath = CommonUtils.getImageExtension(responsePicUrl);
                // Each download gets a fresh timestamp, and the loading dialog stays up until the
                // download callback closes it.
                timeStamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
                String msg = getResources().getString(R.string.hint_save_pic_server);
                LoadingDialogUtils.showLoading(context, msg);
                String url = responsePicUrl;
                // DiskCacheStrategy.RESOURCE caches the decoded bitmap rather than the original
                // download data. BitmapTarget receives this fragment to use the fields set above.
                Glide.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new BitmapTarget(this));
            }
        } else if (id == R.id.share_go || id == R.id.detail) {
            jumpToDetail();
            AnalyticsUtils.logEvent("立即支付");
        }
    }

    /**
     * Delivered on the main thread, so the reset and reload can touch the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateOrderPaperEvent event) {
        orders.clear();
        pageNum = 1;
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is shown only when logged in; otherwise headerLayout is shown in its place.
        if (isLoggedIn()) {
            ((CommentListBinding) binding).refreshLayout.setVisibility(View.VISIBLE);
            ((CommentListBinding) binding).headerLayout.setVisibility(View.GONE);
        } else {
            ((CommentListBinding) binding).refreshLayout.setVisibility(View.GONE);
            ((CommentListBinding) binding).headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subtype "11" opens the paper details screen and "12" opens the cutting screen; any other
     * subtype opens nothing.
     */
    public final void jumpToDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("analytics_source", "订单");
        if ("11".equals(subtype)) {
            openActivityWithExtras(OrderPaperDetailsActivity.class, bundle);
        } else if ("12".equals(subtype)) {
            openActivityWithExtras(OrderPaperCuttingActivity.class, bundle);
        }
    }

    public final void loadOrders() {
        // When logged out this does nothing, so a list that a caller has just cleared stays empty.
        if (isLoggedIn()) {
            viewModel.loadOrders(this, pageNum, pageSize, orderType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        // Only login events reload the list; logout events leave the current rows in place.
        if (event.isLogin()) {
            orders.clear();
            pageNum = 1;
            loadOrders();
        }
    }
}
