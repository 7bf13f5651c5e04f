/*
 * Shows a pull-to-refresh list of delivery addresses and lets the user pick, edit or delete one,
 * or switch into a management mode. The activity builds its own view binding, sets up the
 * RecyclerView adapter, and gets an AddressViewModel whose LiveData streams (list, saved, default
 * set, errors, status) are observed by listener objects that are handed this activity. Loads start
 * from initView, from pull-to-refresh and from UpdateAddressEvent, and the last two clear the
 * shared addresses list first. Tapping a row returns that address as JSON through setResult, so
 * the screen also works as a picker for a caller using REQUEST_CODE.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.ui.listener.AddressAddClickListener;
import app.ui.listener.AddressErrorObserver;
import app.ui.listener.AddressListObserver;
import app.ui.listener.AddressLoader;
import app.ui.listener.AddressObserver;
import app.ui.listener.AddressResetObserver;
import app.ui.listener.AddressStatusObserver;
import app.ui.dialog.TwoButtonDialog;
import app.order.viewmodel.AddressViewModel;
import app.databinding.RefreshListBinding;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import androidx.viewbinding.ViewBinding;
import app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateAddressEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * MODE_NORMAL (0) is normal mode, and any other value is management mode; onMessage2 sets the
     * only other value used, which is 1.
     */
    public int mode = MODE_NORMAL;
    public static final int MODE_NORMAL = 0x0000;
    /** 选择收货地址的请求码（下单页 startActivityForResult 用） */
    public static final int REQUEST_CODE = 300;
    public AddressAdapter adapter;
    public View emptyView;
    public AddressViewModel viewModel;
    /**
     * Click handlers index this list by adapter position and check the position against its size
     * first, so a stale position is ignored.
     */
    public List<AddressResponse> addresses = new ArrayList<>();

    /**
     * isFirst only decides the permission toast; the fetch itself is done by the view model with
     * this activity passed in, so viewModel must already be set by initListeners.
     */
    public final void loadAddresses(boolean isFirst) {
        showPermissionToast(isFirst);
        viewModel.loadAddresses(this);
    }

    /**
     * Any non-zero mode shows the edit action and calls setShow(true) on every loaded address,
     * while normal mode hides it again; notifyDataSetChanged then redraws all rows.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        if (mode == MODE_NORMAL) {
            setupToolbarWithAction(getResources().getString(R.string.title_address), getResources().getString(R.string.add_address));
            for (AddressResponse type : addresses) {
                type.setShow(false);
            }
        } else {
            setupToolbarWithAction(getResources().getString(R.string.title_address), getResources().getString(R.string.edit));
            for (AddressResponse type : addresses) {
                type.setShow(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((RefreshListBinding) binding).refreshLayout.finishRefresh(1000);
        addresses.clear();
        loadAddresses(false);
    }

    @Override
    public ViewBinding inflateBinding() {
        // Each required child is looked up in turn, and id is moved ahead before each lookup, so
        // the exception names the first view that is missing; for example, with item_list present
        // but refresh_layout absent, the message names refresh_layout.
        View view = getLayoutInflater().inflate(R.layout.refresh_list, null, false);
        int id = R.id.item_list;
        RecyclerView itemList = (RecyclerView) view.findViewById(R.id.item_list);
        if (itemList != null) {
            id = R.id.refresh_layout;
            RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
            if (refreshLayout != null) {
                id = R.id.empty_text;
                TextView emptyText = (TextView) view.findViewById(R.id.empty_text);
                if (emptyText != null) {
                    return new RefreshListBinding((LinearLayout) view, itemList, refreshLayout, emptyText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        setupToolbarWithAction(getResources().getString(R.string.title_address), getResources().getString(R.string.add_address));

        ((RefreshListBinding) binding).itemList.setLayoutManager(new LinearLayoutManager(context));
        ((RefreshListBinding) binding).itemList.setHasFixedSize(true);
        ((RefreshListBinding) binding).itemList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5.0F)));
        // The empty view is inflated with the RecyclerView as parent so it gets its layout params,
        // but it is not attached; the adapter shows it when it has no items.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, ((RefreshListBinding) binding).itemList, false);
        adapter = new AddressAdapter();
        adapter.setEmptyView(emptyView);

        ((RefreshListBinding) binding).itemList.setAdapter(adapter);

        // This is the only load made with isFirst true.
        loadAddresses(true);
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        ((RefreshListBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((RefreshListBinding) binding).emptyText.setOnClickListener(new AddressAddClickListener(this));
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds AddressViewModel through its no-argument constructor, and the
        // provider keeps one instance per activity scope.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AddressViewModel.class);
        viewModel.addresses.observe(this, new AddressListObserver(this));
        viewModel.addressSaved.observe(this, new AddressResetObserver(this));
        viewModel.defaultSet.observe(this, new AddressObserver(this));
        viewModel.errors.observe(this, new AddressErrorObserver(this));
        viewModel.status.observe(this, new AddressStatusObserver(this));
    }

    @Override
    public void onMessage2(String message) {
        // endsWith is true when message is a suffix of the label, for example the whole label.
        // Management mode is refused with an error toast when there is nothing to manage.
        if ("管理".endsWith(message)) {
            if (addresses == null || addresses.size() == 0) {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.error_no_address));
                return;
            }
            setMode(MODE_NORMAL + 0x0001);
        } else {
            setMode(MODE_NORMAL);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (addresses.size() == 0) {
            return;
        }
        if (position >= 0 && position < addresses.size()) {
            AddressResponse response = addresses.get(position);
            String addressid = response.getAddressid();
            String people = response.getPeople();
            String phonenum = response.getPhonenum();
            String location = response.getLocation();
            String address = response.getAddress();
            switch (view.getId()) {
                case R.id.more_layout:
                // Both views resave the row's existing fields with the flag "1" and show a loading
                // dialog; the result comes back through the addressSaved observer.
                case R.id.edit_address_line: {
                    LoadingDialogUtils.showLoading(this, getResources().getString(R.string.progrss_add_address));
                    viewModel.saveAddress(this, addressid, people, phonenum, location, address, "1");
                    break;
                }
                case R.id.delete_tv: {
                    TwoButtonDialog dialog = new TwoButtonDialog(context);
                    dialog.title = getResources().getString(R.string.ensure);
                    dialog.message = getResources().getString(R.string.address_ensure_delete);
                    dialog.cancelText = getResources().getString(R.string.cancel);
                    dialog.confirmText = getResources().getString(R.string.ensure);
                    // The confirm dialog only records the chosen address id in AddressLoader, so
                    // the delete runs only if the user confirms.
                    dialog.setOnClickBottomListener(new AddressLoader(this, addressid));
                    dialog.show();
                    break;
                }
                case R.id.edit_tv: {
                    // Editing only opens in normal mode, so this tap is ignored in management
                    // mode; the whole address goes to AddAddressActivity as JSON under "response".
                    if (mode == MODE_NORMAL) {
                        Bundle bundle = new Bundle();
                        bundle.putString("response", new Gson().toJson(response));
                        openActivityWithExtras(AddAddressActivity.class, bundle);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (addresses.size() == 0) {
            return;
        }
        if (position >= 0 && position < addresses.size()) {
            AddressResponse response = addresses.get(position);
            // The caller reads the chosen address as JSON under "response", the same key the edit
            // screen receives.
            Intent intent = new Intent();
            // 把返回数据存入Intent
            intent.putExtra("response", new Gson().toJson(response));
            // 设置返回数据
            setResult(RESULT_OK, intent);
            removeAndFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateAddressEvent message) {
        // The event is handled on the main thread, so clearing the list and reloading cannot race
        // with adapter callbacks, and the reload skips the first-load toast.
        addresses.clear();
        loadAddresses(false);
    }
}
