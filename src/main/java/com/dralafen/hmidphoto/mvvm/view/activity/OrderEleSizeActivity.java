/*
 * Shows one photo order and lets the user pay either for this order alone or for a VIP plan picked
 * from a list, choose the payment channel, copy the order id and save a source file to local
 * storage. The three view models are fetched in initListeners, and their LiveData results go to
 * observer classes that are handed this activity. initView then makes the first requests (VIP
 * prices, order detail) through those view models, so initListeners must run before initView.
 * Click handling reads public fields such as payType, price, isDefaultSelected, orderNo and
 * sourcePath; several of these, like photoId and rawPrice, are only read here, never assigned. The
 * activity registers with EventBusHelper in initData and unregisters in onDestroy, and reacts to
 * payment outcomes through its PayCallback methods.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderEleSizeBinding;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.ui.listener.OrderEleSizeDialogObserver;
import app.ui.listener.OrderEleSizeErrorObserver;
import app.ui.listener.OrderEleSizeErrorObserver2;
import app.ui.listener.OrderEleSizeErrorObserver3;
import app.ui.listener.OrderEleSizeItemClickListener;
import app.ui.listener.OrderEleSizeLoadObserver;
import app.ui.listener.OrderEleSizeObserver;
import app.ui.listener.OrderEleSizeObserver2;
import app.ui.listener.OrderEleSizeObserver3;
import app.ui.listener.OrderEleSizePayObserver;
import app.ui.listener.OrderEleSizeStatusObserver;
import app.ui.listener.OrderEleSizeVipObserver;
import app.ui.listener.UserRichObserver;
import app.ui.listener.VipPriceTypeToken;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;
import app.widget.SpaceItemDecoration;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.util2.BackgroundColorRepository;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the click listener for every view wired in initData and as the PayCallback for payment
 * results.
 */
public class OrderEleSizeActivity extends BaseActivity implements View.OnClickListener, PayCallback {

    /**
     * All three view models are null until initListeners assigns them.
     */
    public PayViewModel payViewModel;
    public AppViewModel photoViewModel;
    public OrderViewModel orderViewModel;

    /**
     * Key passed to updatePayStatus and queryOrderStatus; while it is null or empty, all three
     * PayCallback methods do nothing.
     */
    public String photoId;
    /**
     * Sent as the order number when a VIP order is created.
     */
    public String orderNo;
    /**
     * Also passed to createVipOrder, after payType.
     */
    public String vipOrderNo;
    /**
     * Used both as the download URL and as the input for the saved file's extension.
     */
    public String sourcePath;
    /**
     * Taken from the "order_id" extra; used to load the order detail, to create the
     * single-purchase order and as the text copied to the clipboard.
     */
    public String orderId;
    /**
     * Base amount; updateOrderPrice copies it into price each time it runs.
     */
    public String rawPrice;
    /**
     * The value "1" hides the VIP offer just as VIP membership does.
     */
    public String uploadStatus;
    public int photoWidth;
    public int photoHeight;

    // 点击底片下载时的参数
    public String saveDir = FileUtils.picturesPath;
    /**
     * Rebuilt on each source download click from saveDir, timestamp and fileSize.
     */
    public String outputPath;
    /**
     * Holds the extension returned by getImageExtension, which is appended straight to the file
     * name.
     */
    public String fileSize;
    public String timestamp;

    /**
     * "2" marks tvPaysourceWx as selected and "1" marks tvPaysourceAli; the other value leaves
     * both unselected.
     */
    public String payType = "2";
    /**
     * Reset to 0 in onPaySuccess before each order status query.
     */
    public int retryCount = 0;
    public static final int INITIAL_INDEX = 0;
    /**
     * Starts empty so the deselect loop in onClick has a list to iterate before the config is
     * parsed.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    /**
     * Amount sent with createCashOrder; it equals rawPrice after each updateOrderPrice call.
     */
    public String price;
    // 选中下载电子照为true，选中vip为false
    public boolean isDefaultSelected = true;
    // 统计来源-默认首页
    public String analyticsSource = "首页";
    /**
     * Created in initView and given its click listener in initData, so initView must run first.
     */
    public VipAdapter vipAdapter;

    @Override
    public ViewBinding inflateBinding() {
        // Inflates the layout without a parent and checks each required child by id in a fixed
        // order. The variable id always holds the id being checked, so when a lookup returns null
        // the labelled block is left early and the exception below names exactly that resource.
        View view = getLayoutInflater().inflate(2131427378, null, false);
        int id;
        // Any break from this block skips the return and falls through to the exception.
        missingId:
        {
            id = 2131230859;
            TextView textView1 = view.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }
            id = 2131230860;
            TextView textView2 = view.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            id = 2131230891;
            ConstraintLayout layout1 = view.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }
            id = 2131230902;
            ConstraintLayout layout2 = view.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }
            id = 2131230907;
            ConstraintLayout layout3 = view.findViewById(id);
            if (layout3 == null) {
                break missingId;
            }
            id = 2131230908;
            ConstraintLayout layout4 = view.findViewById(id);
            if (layout4 == null) {
                break missingId;
            }
            id = 2131230910;
            ConstraintLayout layout5 = view.findViewById(id);
            if (layout5 == null) {
                break missingId;
            }
            id = 2131230915;
            ConstraintLayout layout6 = view.findViewById(id);
            if (layout6 == null) {
                break missingId;
            }
            id = 2131230937;
            ConstraintLayout layout7 = view.findViewById(id);
            if (layout7 == null) {
                break missingId;
            }
            id = 2131231056;
            Group group = view.findViewById(id);
            if (group == null) {
                break missingId;
            }
            id = 2131231092;
            ImageView imageView1 = view.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }
            id = 2131231093;
            ImageView imageView2 = view.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }
            id = 2131231148;
            ImageView imageView3 = view.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }
            id = 2131231177;
            ImageView imageView4 = view.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }
            id = 2131231181;
            ImageView imageView5 = view.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }
            id = 2131231182;
            ImageView imageView6 = view.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }
            id = 2131231326;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131231449;
            TextView textView3 = view.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            id = 2131231450;
            TextView textView4 = view.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }
            id = 2131231486;
            TextView textView5 = view.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }
            id = 2131231488;
            TextView textView6 = view.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }
            id = 2131231489;
            TextView textView7 = view.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }
            id = 2131231498;
            TextView textView8 = view.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }
            id = 2131231538;
            TextView textView9 = view.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }
            id = 2131231552;
            TextView textView10 = view.findViewById(id);
            if (textView10 == null) {
                break missingId;
            }
            id = 2131231568;
            TextView textView11 = view.findViewById(id);
            if (textView11 == null) {
                break missingId;
            }
            id = 2131231578;
            TextView textView12 = view.findViewById(id);
            if (textView12 == null) {
                break missingId;
            }
            id = 2131231579;
            TextView textView13 = view.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }
            id = 2131231621;
            TextView textView14 = view.findViewById(id);
            if (textView14 == null) {
                break missingId;
            }
            id = 2131231625;
            TextView textView15 = view.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }
            id = 2131231627;
            TextView textView16 = view.findViewById(id);
            if (textView16 == null) {
                break missingId;
            }
            id = 2131231637;
            TextView textView17 = view.findViewById(id);
            if (textView17 == null) {
                break missingId;
            }
            id = 2131231681;
            TextView textView18 = view.findViewById(id);
            if (textView18 == null) {
                break missingId;
            }
            id = 2131231682;
            TextView textView19 = view.findViewById(id);
            if (textView19 == null) {
                break missingId;
            }
            id = 2131231683;
            TextView textView20 = view.findViewById(id);
            if (textView20 == null) {
                break missingId;
            }
            id = 2131231690;
            TextView textView21 = view.findViewById(id);
            if (textView21 == null) {
                break missingId;
            }
            id = 2131231712;
            TextView textView22 = view.findViewById(id);
            if (textView22 == null) {
                break missingId;
            }
            id = 2131231714;
            TextView textView23 = view.findViewById(id);
            if (textView23 == null) {
                break missingId;
            }
            id = 2131231730;
            TextView textView24 = view.findViewById(id);
            if (textView24 == null) {
                break missingId;
            }
            id = 2131231734;
            TextView textView25 = view.findViewById(id);
            if (textView25 == null) {
                break missingId;
            }
            id = 2131231735;
            TextView textView26 = view.findViewById(id);
            if (textView26 == null) {
                break missingId;
            }
            id = 2131231754;
            TextView textView27 = view.findViewById(id);
            if (textView27 == null) {
                break missingId;
            }
            id = 2131231782;
            View view1 = view.findViewById(id);
            if (view1 == null) {
                break missingId;
            }
            id = 2131231783;
            View view2 = view.findViewById(id);
            if (view2 == null) {
                break missingId;
            }
            // Reached only when all 44 lookups succeed; the root view is cast to LinearLayout, so
            // the layout's root must be one.
            return new OrderEleSizeBinding((LinearLayout) view, textView1, textView2,
                    layout1, layout2, layout3, layout4,
                    layout5, layout6, layout7, group, imageView1,
                    imageView2, imageView3, imageView4, imageView5, imageView6,
                    recyclerView, textView3, textView4, textView5, textView6,
                    textView7, textView8, textView9, textView10, textView11,
                    textView12, textView13, textView14, textView15, textView16,
                    textView17, textView18, textView19, textView20, textView21,
                    textView22, textView23, textView24, textView25, textView26,
                    textView27, view1, view2);
        }
        // Turns the numeric id of the first missing view into its resource name, so the message
        // reads as a readable resource path.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(2131689851));
        // These extras come from the caller; analyticsSource overwrites the field's default with
        // whatever is passed in.
        orderId = getIntent().getStringExtra("order_id");
        analyticsSource = getIntent().getStringExtra("analytics_source");
        /** 设置会员列表 */
        ((OrderEleSizeBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((OrderEleSizeBinding) binding).recyclerView.setHasFixedSize(true);
        // The 3 dp spacing is converted to pixels with AutoSizeUtils, so the gap scales with the
        // screen adaptation.
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3));
        ((OrderEleSizeBinding) binding).recyclerView.addItemDecoration(decoration);
        vipAdapter = new VipAdapter();
        ((OrderEleSizeBinding) binding).recyclerView.setAdapter(vipAdapter);
        // Reflects the default payType "2" in the channel views before the user makes any choice.
        setPayTypeSelected(payType);
        // The VIP plans come from the stored boot-up config as a JSON string, parsed with Gson
        // into the type given by VipPriceTypeToken. A missing config or an empty string both show
        // the same error toast. A list that parses to null or zero entries shows no toast and
        // leaves the adapter with no data.
        AppBootUpResponse bootUpResponse = PrefsUtils.getAppConfig(context);
        if (bootUpResponse != null) {
            String jbviplist = bootUpResponse.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                Gson gson = new Gson();
                // This replaces the initial empty list, so later loops over vipPriceList see the
                // parsed entries.
                vipPriceList = gson.fromJson(jbviplist, new VipPriceTypeToken(OrderEleSizeActivity.this).getType());
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.showErrorToast(OrderEleSizeActivity.this,
                        getResources().getString(2131690083));
            }
        } else {
            ToastUtils.showErrorToast(OrderEleSizeActivity.this,
                    getResources().getString(2131690083));
        }
        String createTime = PrefsUtils.getCreateTime(context);
        String vipType = PrefsUtils.getVipType(context);
        // Prices are requested for the stored create time and VIP type; the reply arrives through
        // the vipPrices observer set in initListeners.
        photoViewModel.loadVipPrices(this, createTime, vipType);
        showPermissionToast(true);
        // 请求订单数据
        orderViewModel.loadOrderDetail(this, orderId);
    }

    @Override
    public void initData() {
        // Paired with the unregister call in onDestroy.
        EventBusHelper.getInstance(context).register(this);
        // 设置事件
        ((OrderEleSizeBinding) binding).tvPhotoInfo.setOnClickListener(this);
        ((OrderEleSizeBinding) binding).toViewMore.setOnClickListener(this);
        ((OrderEleSizeBinding) binding).tvUploadDpi.setOnClickListener(this);
        ((OrderEleSizeBinding) binding).llPaySourceWx.setOnClickListener(this);
        ((OrderEleSizeBinding) binding).tvCopyNo.setOnClickListener(this);
        ((OrderEleSizeBinding) binding).llPaySourceAli.setOnClickListener(this);
        ((OrderEleSizeBinding) binding).tvPay.setOnClickListener(this);
        ((OrderEleSizeBinding) binding).tvDownload.setOnClickListener(this);
        // Taps on the VIP rows go to OrderEleSizeItemClickListener instead of onClick; the views
        // above all go to onClick.
        vipAdapter.setOnItemClickListener(new OrderEleSizeItemClickListener(this));
    }

    /**
     * Each view model comes from this activity's ViewModelStore through NewInstanceFactory, so a
     * new instance is created with its no-argument constructor only when none is stored yet. Each
     * model exposes its own error and loading LiveData, which get separate observers.
     */
    @Override
    public void initListeners() {
        // 从ViewModelStore取出或创建ViewModel实例
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        photoViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        payViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // Observers are bound with this activity as LifecycleOwner, so LiveData delivers to them
        // only while the activity is at least started and removes them when it is destroyed.
        orderViewModel.orderDetailResult.observe(this, new OrderEleSizeLoadObserver(this));
        orderViewModel.errorResult.observe(this, new OrderEleSizeErrorObserver2(this));
        orderViewModel.loadResult.observe(this, new OrderEleSizeObserver3(this));

        photoViewModel.vipPrices.observe(this, new OrderEleSizeVipObserver(this));
        photoViewModel.userRichResponse.observe(this, new UserRichObserver(this));
        photoViewModel.downloadStatus.observe(this, new OrderEleSizeDialogObserver(this));
        photoViewModel.errorResult.observe(this, new OrderEleSizeErrorObserver(this));
        photoViewModel.loadResult.observe(this, new OrderEleSizeObserver2(this));

        // The pay-related results have their own observers, separate from those of the order and
        // photo models.
        payViewModel.cashOrderResult.observe(this, new OrderEleSizePayObserver(this));
        payViewModel.orderStatusResult.observe(this, new OrderEleSizeStatusObserver(this));
        payViewModel.errorResult.observe(this, new OrderEleSizeErrorObserver3(this));
        payViewModel.loadResult.observe(this, new OrderEleSizeObserver(this));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the raw view id; a view whose id matches no branch is ignored.
        int viewId = view.getId();
        // The two channel branches only store payType and refresh the selection; no request is
        // sent until the pay button branch runs.
        if (viewId == 2131230891) {
            payType = "1";
            setPayTypeSelected(payType);
        } else if (viewId == 2131230937) {
            payType = "2";
            setPayTypeSelected(payType);
        } else if (viewId == 2131231538) {// 复制订单号
            // Copies orderId; success and failure both go through showErrorToast, only the message
            // differs.
            boolean copyToClipboard = CommonUtils.copyToClipboard(OrderEleSizeActivity.this, orderId);
            if (copyToClipboard) {
                ToastUtils.showErrorToast(OrderEleSizeActivity.this,
                        getResources().getString(2131690037));
            } else {
                ToastUtils.showErrorToast(OrderEleSizeActivity.this,
                        getResources().getString(2131690036));
            }
        } else if (viewId == 2131230860) {// 下载电子照/开通vip
            // With the single purchase chosen, a cash order is created for price and orderId with
            // fixed codes "2" and "11" and the title 保存电子照. Otherwise a VIP order is created from
            // orderNo and vipOrderNo. Both carry the current payType and show a loading dialog
            // first.
            if (isDefaultSelected) {
                LoadingDialogUtils.show(OrderEleSizeActivity.this, getResources().getString(2131689759));
                payViewModel.createCashOrder(this, "2", payType, "11",
                        price, "", orderId,
                        "保存电子照", "");
            } else {
                LoadingDialogUtils.show(OrderEleSizeActivity.this, getResources().getString(2131689757));
                payViewModel.createVipOrder(this, orderNo,
                        "", payType, vipOrderNo, "");
            }
        } else if (viewId == 2131230910 || viewId == 2131231621) {// 开通vip
            // Request code 400 is the one onActivityResult checks before refreshing the page.
            Bundle bundle = new Bundle();
            bundle.putString("analytics_source", "订单");
            openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
        } else if (viewId == 2131230859) {// 下载底片
            // Makes sure the target directory exists before the download is started.
            if (!FileUtils.fileExists(saveDir)) {
                FileUtils.createDirectory(saveDir);
            }
            // The extension is appended with no separator after the fixed text: for a timestamp T
            // and an extension ".jpg" the path is saveDir + "/T_修改文件大小.jpg".
            fileSize = CommonUtils.getImageExtension(sourcePath);
            timestamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
            outputPath = saveDir + "/" + timestamp + "_" + "修改文件大小" + fileSize;
            String sourceUrl = sourcePath;
            LoadingDialogUtils.show(OrderEleSizeActivity.this, getResources().getString(2131689748));
            // The result of the download comes back through the downloadStatus observer.
            photoViewModel.downloadFile(this, sourceUrl, outputPath);
        } else if (viewId == 2131230908) {
            // Going back to the single purchase hides tvSave, clears the selection flag on every
            // VIP entry, redraws the list and then restores the price from rawPrice.
            isDefaultSelected = true;
            ((OrderEleSizeBinding) binding).tvSave.setVisibility(View.GONE);
            // 取消所有vip价格的选中
            for (VipPriceBean vipPriceBean : vipPriceList) {
                vipPriceBean.setSelect(false);
            }
            vipAdapter.notifyDataSetChanged();
            // 下载电子照选中更新UI
            updateOrderPrice();
        }
    }

    /**
     * 设置支付类型
     *
     * @param payType payType
     */
    public final void setPayTypeSelected(String payType) {
        ((OrderEleSizeBinding) binding).tvPaysourceWx.setSelected("2".equals(payType));
        ((OrderEleSizeBinding) binding).tvPaysourceAli.setSelected("1".equals(payType));
    }

    @Override
    public void onPayFailed() {
        // Reports the failure to the server with status "2" for photoId.
        if (!TextUtils.isEmpty(photoId)) {
            ToastUtils.showErrorToast(OrderEleSizeActivity.this, getResources().getString(2131690089));
            payViewModel.updatePayStatus(this, photoId, "2");
        }
    }

    @Override
    public void onPayCancel() {
        if (!TextUtils.isEmpty(photoId)) {
            ToastUtils.showErrorToast(OrderEleSizeActivity.this, getResources().getString(2131690088));
            // Same guard as onPayFailed. Only the status code and the toast text differ.
            payViewModel.updatePayStatus(this, photoId, "20");
        }
    }

    /**
     * 查询订单状态
     */
    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(photoId)) {
            // Shows a loading dialog and then asks for the order's status.
            retryCount = 0;
            LoadingDialogUtils.show(this, getResources().getString(2131689760));
            payViewModel.queryOrderStatus(this, photoId);
        }
    }

    /**
     * 按下载电子照的价格更新页面
     */
    public final void updateOrderPrice() {
        ((OrderEleSizeBinding) binding).ivDefaultSetting.setSelected(isDefaultSelected);
        // Every call resets price to rawPrice. For example, with rawPrice "9.9", tvUploadSizePrice
        // shows "¥9.9", tvPayPrice shows "9.9" and tvSave shows the formatted string with 9.9
        // filled in.
        price = rawPrice;
        ((OrderEleSizeBinding) binding).tvUploadSizePrice.setText("¥" + price);
        ((OrderEleSizeBinding) binding).tvPayPrice.setText(price);
        String vipSavePrefix = getResources().getString(2131689929);
        String vipMoney = String.format(vipSavePrefix, price);
        ((OrderEleSizeBinding) binding).tvSave.setText(vipMoney);
        ((OrderEleSizeBinding) binding).tvPay.setText(getResources().getString(2131689873));
    }

    /**
     * 根据状态进行vip显示以及原片下载显示
     */
    public final void updateUploadVisibility() {
        // The single purchase row and VIP entry points are shown only when the user is not VIP and
        // uploadStatus is not "1". A null uploadStatus counts as not "1". In the other case
        // toViewMore is also disabled and viewSpaceEle takes the freed space.
        if (!PrefsUtils.isVip(context) && !"1".equals(uploadStatus)) {
            ((OrderEleSizeBinding) binding).ivDefaultSetting.setVisibility(View.VISIBLE);
            ((OrderEleSizeBinding) binding).toViewMore.setEnabled(true);
            ((OrderEleSizeBinding) binding).ivJumpPh.setVisibility(View.VISIBLE);
            ((OrderEleSizeBinding) binding).ivOpenVip.setVisibility(View.VISIBLE);
            ((OrderEleSizeBinding) binding).viewSpaceEle.setVisibility(View.GONE);
        } else {
            ((OrderEleSizeBinding) binding).ivDefaultSetting.setVisibility(View.GONE);
            ((OrderEleSizeBinding) binding).toViewMore.setEnabled(false);
            ((OrderEleSizeBinding) binding).ivJumpPh.setVisibility(View.GONE);
            ((OrderEleSizeBinding) binding).ivOpenVip.setVisibility(View.GONE);
            ((OrderEleSizeBinding) binding).viewSpaceEle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows (true) or closes (false) the loading dialog while a paid order or the membership data
     * is fetched again.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            // Uses the same message resource as the dialog shown in onPaySuccess.
            LoadingDialogUtils.show(this, getResources().getString(2131689760));
        } else {
            LoadingDialogUtils.dismiss();
        }
    }

    /**
     * Called once the membership data is stored again (UserRichObserver): the page is redrawn as
     * after opening VIP from OpenVipActivity.
     */
    public final void refreshView() {
        // Recomputes visibility from the stored VIP flag before resetting the price text.
        updateUploadVisibility();
        updateOrderPrice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request 400 refreshes the page; a cancelled return leaves it
        // as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 400) {
            if (resultCode == RESULT_OK) {
                // 开通vip返回更新状态
                updateUploadVisibility();
                updateOrderPrice();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no payment event reaches this activity
        // after it is destroyed.
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }
}
