/*
 * Checkout screen for ordering printed paper photos. It shows the source and layout images with
 * their sizes, and lets the user pick a delivery address, a copy count, a payment channel, and
 * either a single purchase or a VIP package, then prices the result. Five view models do the
 * network work: initListeners binds their LiveData to observer classes that receive this activity,
 * and initView starts the first loads of spec details, addresses and VIP prices. refreshPrice
 * rebuilds the price labels and totalPriceText, which submitOrder later charges. The PayCallback
 * methods carry the payment outcome back through PayViewModel.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.PayPaperCuttingBinding;

import app.ui.listener.PayPaperCuttingVipPriceType;
import app.ui.listener.PayPaperItemClickListener;
import app.ui.listener.PayPaperCuttingSpecObserver;
import app.ui.listener.PayPaperCashObserver;
import app.ui.listener.PaperCuttingErrorObserver;
import app.ui.listener.VipPriceItemClickListener;
import app.ui.listener.PayPaperCuttingErrorObserver;
import app.ui.listener.PaperCuttingErrorObserver2;
import app.ui.listener.PayPaperCuttingErrorObserver2;
import app.ui.listener.PayPaperCuttingUserRichObserver;
import app.ui.listener.PayPaperCuttingLoadingObserver;
import app.ui.listener.PayPaperCuttingPricesObserver;
import app.ui.listener.PayPaperCuttingBooleanObserver;
import app.ui.listener.PayPaperCuttingAddressObserver;
import app.ui.listener.PayPaperCuttingLoadingObserver2;
import app.ui.listener.PayPaperCuttingLoadingObserver3;
import app.ui.listener.PayPaperCuttingObserver;
import app.ui.listener.PayPaperCuttingErrorObserver3;
import app.ui.listener.PayPaperCuttingStatusObserver;
import app.ui.listener.PayPaperCuttingObserver2;
import app.ui.listener.PayPaperCuttingObserver3;
import app.order.viewmodel.PayViewModel;
import app.order.viewmodel.HomeViewModel;
import app.order.viewmodel.AddressViewModel;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.CommonUtils;
import app.util.ToastUtils;
import app.widget.SpaceItemDecoration;
import app.pay.PayCallback;
import app.pay.EventBusHelper;
import app.util.JsonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.model.event.OrderInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.ExpressAdapter;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

public class PayPaperCuttingActivity extends BaseActivity<PayPaperCuttingBinding> implements View.OnClickListener, PayCallback {
    /**
     * Read from the spec_id extra, or -1 when absent, and sent with both the spec details load and
     * the print order.
     */
    public int specId;
    public String specName;
    public int pxWidth;
    public int pxHeight;
    public int sizeWidth;
    public int sizeHeight;
    public String customInfo;
    public String picId;
    public String resPicUrl;
    public String typeSetUrl;
    /**
     * Payment channel code, "1" or "2", set by the two pay rows in onClick and sent with both cash
     * and VIP orders. It starts at "2", which initView marks as selected through selectPayType.
     */
    public String payType = "2";
    public String orderId;
    /**
     * Sent unchanged with createVipOrder when the user pays for a VIP package instead of a single
     * print.
     */
    public String couponId;
    /**
     * Disposed in onDestroy if it is still active.
     */
    public Disposable actionMode;
    /**
     * Reset to 0 by onPaySuccess just before the order status query starts.
     */
    public int retryCount = 0;
    public static final int DEFAULT_FLAG = 0x0;
    /**
     * Contact fields start empty and are filled from the address returned by the picker under
     * request 300. The pay button refuses to proceed while address is still null.
     */
    public String contactName = "";
    public String contactPhone = "";
    public String location = "";
    public String detailAddress = "";
    public AddressResponse address;
    /**
     * True for a single purchase of this print, false once a VIP package is chosen. It selects the
     * pay path in onClick and, for non-VIP users, the pricing branch in refreshPrice.
     */
    public boolean isDirectPay = true;
    /**
     * Mirrors the number in copyCountInput. The first copy is covered by the print price, and each
     * further copy adds zzjyprice.
     */
    public int copyCount = 1;
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    public List<ExpressBean> expressList = new ArrayList<>();
    /**
     * refreshPrice reads prices from specDetails and expressBean without null checks, so both must
     * be set before it runs.
     */
    public SpecDetailsResponse specDetails;
    public ExpressBean expressBean;
    /**
     * Re-read from PrefsUtils.getCutPrice on every refreshPrice call. It must parse as a double,
     * or Double.parseDouble throws.
     */
    public String paperPrice;
    public String remark = "";
    public String shareTitle;
    public String shareDesc;
    public String shareImageUrl;
    public String shareLink;
    public String defaultSource = FileUtils.picturesPath;
    /**
     * Time stamp that names the saved single and layout files.
     */
    public String picName;

    /**
     * The VIP adapter lists the package prices from the app config; the express adapter shows
     * delivery options and can switch to showing VIP prices.
     */
    public VipAdapter vipAdapter;
    public ExpressAdapter expressAdapter;

    // MVVM
    public HomeViewModel specViewModel;
    /**
     * configViewModel supplies the saved addresses and addressViewModel supplies VIP prices and
     * the user response; each is used by the type its field declares.
     */
    public AddressViewModel configViewModel;
    public AppViewModel addressViewModel;
    public OrderViewModel orderViewModel;
    public PayViewModel paymentViewModel;

    /**
     * Creates the cash payment for an existing print order, charging totalPriceText under tradeNo.
     * refreshPrice must already have run and the print order must exist, otherwise null values are
     * sent. The loading dialog is shown before the request goes out.
     */
    public final void submitOrder() {
        LoadingDialogUtils.showLoading(this, getResources().getString(2131689759));
        paymentViewModel.createCashOrder(this, "2", payType, "11",
                totalPriceText, "", tradeNo, "冲印纸质照", "");
    }

    /**
     * Opens MainActivity at tab position 2 and posts an OrderInfoEvent carrying tradeNo. The "1"
     * and "12" codes match those sent with the print order in onClick.
     */
    public final void goToOrderList() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        openActivityWithExtras(MainActivity.class, bundle);
        EventBus.getDefault().post(new OrderInfoEvent("1", "12", tradeNo));
    }

    /**
     * Two-decimal total written by every branch of refreshPrice and sent as the amount in
     * submitOrder.
     */
    public String totalPriceText;
    /**
     * Payment order number. Each PayCallback method does nothing while it is empty.
     */
    public String payOrderNo;
    /**
     * Print order number. While it is empty the pay button first submits a print order; once set,
     * the button goes straight to submitOrder and reuses it.
     */
    public String tradeNo;

    /**
     * Recomputes every price label from the paper price, specDetails, expressBean and copyCount.
     * VIP users get a flat 20 percent off all four parts; non-VIP single buyers pay full price;
     * non-VIP package buyers get 20 percent off everything except express. The total is paper +
     * print + (copyCount - 1) × copy price + express, so a copy count of 1 adds no copy cost.
     */
    public final void refreshPrice() {
        binding.directPayCheck.setSelected(isDirectPay);
        paperPrice = PrefsUtils.getCutPrice(context);
        double printPrice = specDetails.getPrintprice();
        double zzjyPrice = specDetails.getZzjyprice();
        double expressPrice = Double.parseDouble(expressBean.getExprice());
        double discountPaper;
        double discountPrinterPrice;
        double discountCopyPrice;
        double discountExpressPrice;
        // The stored VIP flag takes priority over isDirectPay: a VIP is always discounted and the
        // package chooser is hidden.
        if (PrefsUtils.isVip(context)) {
            binding.vipPriceGroup.setVisibility(View.GONE);
            // Each unit price is multiplied by 0.8. For example, a paper price of 10 becomes 8 and
            // a print price of 5 becomes 4.
            discountPaper = Double.parseDouble(paperPrice)*(1-0.2d);
            discountPrinterPrice = printPrice*(1-0.2d);
            discountCopyPrice = zzjyPrice*(1-0.2d);
            discountExpressPrice = expressPrice*(1-0.2d);
            binding.printPriceStrike.setVisibility(View.VISIBLE);
            binding.paperPriceStrike.setVisibility(View.VISIBLE);
            // The copy row and its struck-through price only make sense once extra copies are
            // charged, so they are hidden at a count of 1.
            if (copyCount > 1) {
                binding.copyRow.setVisibility(View.VISIBLE);
                binding.zzjyPriceStrike.setVisibility(View.VISIBLE);
                binding.copyExtraText.setVisibility(View.VISIBLE);
            } else {
                binding.copyRow.setVisibility(View.GONE);
                binding.zzjyPriceStrike.setVisibility(View.GONE);
                binding.copyExtraText.setVisibility(View.GONE);
            }
            // setFlags replaces all paint flags with the strike-through flag rather than adding
            // it.
            binding.printPriceStrike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.zzjyPriceStrike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.paperPriceStrike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.printPriceStrike.setText(String.format(getResources().getString(2131689636),
                    CommonUtils.formatTwoDecimals(printPrice)));
            binding.zzjyPriceStrike.setText(String.format(getResources().getString(2131689636),
                    CommonUtils.formatTwoDecimals(zzjyPrice)));
            binding.paperPriceStrike.setText(String.format(getResources().getString(2131689636),
                    CommonUtils.formatTwoDecimals(Double.parseDouble(paperPrice))));

            // Worked example: paper 10, print 5, copy 3, express 8 and copyCount 3 give 10 + 5 + 3
            // × 2 + 8 = 29. The saving shown is 20 percent of that, 5.8.
            double beforeTotalPrice = Double.parseDouble(paperPrice) + printPrice +
                    (zzjyPrice * (copyCount - 1)) + expressPrice;
            double discountTotalPrice = beforeTotalPrice*0.2d;
            String discountPriceText = String.format(getResources().getString(2131689929),
                    CommonUtils.formatTwoDecimals(discountTotalPrice));
            binding.savingText.setVisibility(View.VISIBLE);
            binding.savingText.setText(discountPriceText);
            binding.savingText.setTextColor(getResources().getColor(2131034230));

            // With the same numbers, the discounted total is 8 + 4 + 2 × 2.4 + 6.4 = 23.2, which
            // is 29 − 5.8.
            double totalPrice = discountPaper + discountPrinterPrice +
                    ((copyCount - 1) * discountCopyPrice) + discountExpressPrice;
            totalPriceText = CommonUtils.formatTwoDecimals(totalPrice);
            binding.totalPriceLabel.setText(String.format(getResources().getString(2131689636), totalPriceText));
            binding.totalPriceValue.setText(totalPriceText);
        } else {
            // Non-VIP users see the package chooser, and isDirectPay decides whether discounted
            // prices are shown.
            binding.vipPriceGroup.setVisibility(View.VISIBLE);
            if (isDirectPay) {
                discountPaper = Double.parseDouble(paperPrice);
                discountPrinterPrice = printPrice;
                discountCopyPrice = zzjyPrice;
                discountExpressPrice = expressPrice;
                binding.printPriceStrike.setVisibility(View.GONE);
                binding.zzjyPriceStrike.setVisibility(View.GONE);
                binding.paperPriceStrike.setVisibility(View.GONE);

                if (copyCount > 1) {
                    binding.copyRow.setVisibility(View.VISIBLE);
                    binding.copyExtraText.setVisibility(View.VISIBLE);
                } else {
                    binding.copyRow.setVisibility(View.GONE);
                    binding.copyExtraText.setVisibility(View.GONE);
                }
                binding.savingText.setVisibility(View.GONE);

                double totalPrice = discountPaper + discountPrinterPrice +
                        ((copyCount - 1) * discountCopyPrice) + discountExpressPrice;
                totalPriceText = CommonUtils.formatTwoDecimals(totalPrice);
                binding.totalPriceLabel.setText(String.format(getResources().getString(2131689636), totalPriceText));
                binding.totalPriceValue.setText(totalPriceText);
                // The express list shows plain prices in this case; the adapter is redrawn so the
                // change takes effect.
                expressAdapter.showVipPrice = false;
                expressAdapter.notifyDataSetChanged();
            } else {
                discountPaper = Double.parseDouble(paperPrice)*(1-0.2d);
                discountPrinterPrice = printPrice*(1-0.2d);
                discountCopyPrice = zzjyPrice*(1-0.2d);
                binding.printPriceStrike.setVisibility(View.VISIBLE);
                binding.paperPriceStrike.setVisibility(View.VISIBLE);
                if (copyCount > 1) {
                    binding.copyRow.setVisibility(View.VISIBLE);
                    binding.zzjyPriceStrike.setVisibility(View.VISIBLE);
                    binding.copyExtraText.setVisibility(View.VISIBLE);
                } else {
                    binding.copyRow.setVisibility(View.GONE);
                    binding.zzjyPriceStrike.setVisibility(View.GONE);
                    binding.copyExtraText.setVisibility(View.GONE);
                }
                binding.printPriceStrike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.zzjyPriceStrike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.paperPriceStrike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.printPriceStrike.setText(String.format(getResources().getString(2131689636),
                        CommonUtils.formatTwoDecimals(printPrice)));
                binding.zzjyPriceStrike.setText(String.format(getResources().getString(2131689636),
                        CommonUtils.formatTwoDecimals(zzjyPrice)));
                binding.paperPriceStrike.setText(String.format(getResources().getString(2131689636),
                        CommonUtils.formatTwoDecimals(Double.parseDouble(paperPrice))));

                // The saving label is still 20 percent of the full pre-discount total, express
                // included, so the example shows 5.8.
                double beforeTotalPrice = Double.parseDouble(paperPrice) + printPrice +
                        (zzjyPrice * (copyCount - 1)) + expressPrice;
                double discountTotalPrice = beforeTotalPrice*0.2d;
                String discountPriceText = String.format(getResources().getString(2131689929),
                        CommonUtils.formatTwoDecimals(discountTotalPrice));
                binding.savingText.setText(discountPriceText);
                binding.savingText.setTextColor(getResources().getColor(2131034230));
                binding.savingText.setVisibility(View.VISIBLE);

                // Tells the express adapter to show its VIP prices and redraws the list.
                expressAdapter.showVipPrice = true;
                expressAdapter.notifyDataSetChanged();
            }
        }

        // All three branches assign the print, copy and paper values used here, so these labels
        // always show the unit prices being charged.
        binding.printPriceValue.setText(String.format(getResources().getString(2131689636),
                CommonUtils.formatTwoDecimals(discountPrinterPrice)));

        binding.copyExtraText.setText(String.format(getResources().getString(2131689636),
                CommonUtils.formatTwoDecimals(discountCopyPrice)));

        binding.paperPriceValue.setText(String.format(getResources().getString(2131689636),
                CommonUtils.formatTwoDecimals(discountPaper)));
    }

    /**
     * Marks exactly one channel row as selected for "1" or "2". Any other value clears both rows.
     */
    public final void selectPayType(String type) {
        binding.payOption2Check.setSelected("2".equals(type));
        binding.payOption1Check.setSelected("1".equals(type));
    }

    @Override
    public void onPayFailed() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131690089));
            paymentViewModel.updatePayStatus(this, payOrderNo, "2");
            if (isDirectPay) goToOrderList();
        }
    }

    @Override
    public void onPayCancel() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131690088));
            paymentViewModel.updatePayStatus(this, payOrderNo, "20");
            if (isDirectPay) goToOrderList();
        }
    }

    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            retryCount = 0;
            LoadingDialogUtils.showLoading(this, getResources().getString(2131689760));
            paymentViewModel.queryOrderStatus(this, payOrderNo);
        }
    }

    @Override
    public PayPaperCuttingBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131427386, null, false);
        return new PayPaperCuttingBinding((LinearLayout) view,
                requireView(view, 2131230859),
                requireView(view, 2131230860),
                requireView(view, 2131230861),
                requireView(view, 2131230889),
                requireView(view, 2131230891),
                requireView(view, 2131230902),
                requireView(view, 2131230907),
                requireView(view, 2131230908),
                requireView(view, 2131230910),
                requireView(view, 2131230937),
                requireView(view, 2131231056),
                requireView(view, 2131231092),
                requireView(view, 2131231093),
                requireView(view, 2131231094),
                requireView(view, 2131231136),
                requireView(view, 2131231148),
                requireView(view, 2131231153),
                requireView(view, 2131231156),
                requireView(view, 2131231177),
                requireView(view, 2131231179),
                requireView(view, 2131231181),
                requireView(view, 2131231182),
                requireView(view, 2131231326),
                requireView(view, 2131231347),
                requireView(view, R.id.scrollView),
                requireView(view, 2131231486),
                requireView(view, 2131231488),
                requireView(view, 2131231489),
                requireView(view, 2131231490),
                requireView(view, 2131231491),
                requireView(view, 2131231492),
                requireView(view, 2131231493),
                requireView(view, 2131231498),
                requireView(view, 2131231533),
                requireView(view, 2131231534),
                requireView(view, 2131231535),
                requireView(view, 2131231543),
                requireView(view, 2131231544),
                requireView(view, 2131231545),
                requireView(view, 2131231552),
                requireView(view, 2131231553),
                requireView(view, 2131231568),
                requireView(view, 2131231575),
                requireView(view, 2131231613),
                requireView(view, 2131231621),
                requireView(view, 2131231637),
                requireView(view, 2131231657),
                requireView(view, 2131231663),
                requireView(view, 2131231665),
                requireView(view, 2131231672),
                requireView(view, 2131231681),
                requireView(view, 2131231682),
                requireView(view, 2131231683),
                requireView(view, 2131231690),
                requireView(view, 2131231712),
                requireView(view, 2131231714),
                requireView(view, 2131231715),
                requireView(view, 2131231730),
                requireView(view, 2131231734),
                requireView(view, 2131231735),
                requireView(view, 2131231754),
                requireView(view, 2131231782),
                requireView(view, 2131231783));
    }

    // Finds a view of the layout, failing with its resource name when it is missing
    private static <T extends View> T requireView(View root, int id) {
        // T is inferred from the binding constructor's parameter, so a view of the wrong class
        // fails with a ClassCastException at the call site rather than here.
        T found = root.findViewById(id);
        if (found == null) {
            // getResourceName turns the numeric id into its readable name for the error message.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            // A missing intent, an empty response or a failed parse leaves the previous address
            // and contact fields untouched.
            if (data != null) {
                String response = data.getStringExtra("response");
                if (!TextUtils.isEmpty(response)) {
                    address = (AddressResponse) JsonUtils.fromJson(response, AddressResponse.class);
                    if (address != null) {
                        contactName = address.getPeople();
                        contactPhone = address.getPhonenum();
                        location = address.getLocation();
                        detailAddress = address.getAddress();
                        binding.addressHint.setVisibility(View.GONE);
                        binding.contactNameText.setVisibility(View.VISIBLE);
                        binding.contactPhoneText.setVisibility(View.VISIBLE);
                        binding.addressText.setVisibility(View.VISIBLE);
                        binding.contactNameText.setText(contactName);
                        binding.contactPhoneText.setText(contactPhone);
                        // Shows location followed by detailAddress joined into addressText.
                        JsonUtils.setJoinedText(new StringBuilder().append(location), detailAddress, binding.addressText);
                    }
                }
            }
        } else if (requestCode == 400) {
            // Only a successful VIP purchase matters. The open-VIP link is hidden once the stored
            // flag says VIP, and prices are recomputed so the VIP branch of refreshPrice applies.
            if (resultCode == RESULT_OK) {
                if (PrefsUtils.isVip(context)) {
                    binding.openVipLink.setVisibility(View.GONE);
                } else {
                    binding.openVipLink.setVisibility(View.VISIBLE);
                }
                expressAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // No order can be placed without an address. The screen scrolls to the top, where
                // the address row sits, and shows a toast.
                if (address == null) {
                    binding.scrollView.fullScroll(View.FOCUS_UP);
                    ToastUtils.showErrorToast(this, getResources().getString(2131690047));
                    return;
                }
                if (isDirectPay) {
                    // The first tap creates the print order. Its result observer carries the flow
                    // on, and later taps reuse tradeNo through submitOrder.
                    if (TextUtils.isEmpty(tradeNo)) {
                        String isValidVip = PrefsUtils.getIsValidVip(context);
                        // This local string shadows the address field. It is location and
                        // detailAddress concatenated with no separator.
                        String address = location + detailAddress;
                        LoadingDialogUtils.showLoading(this, getResources().getString(2131689740));
                        orderViewModel.submitOrder(this, picId, "1", "12",
                                "", "", "", "", "冲印纸质照片", isValidVip, contactName,
                                contactPhone, address, remark, String.valueOf(copyCount),
                                "", "", "", resPicUrl,
                                "", "", String.valueOf(specId), customInfo, "", typeSetUrl);
                    } else {
                        submitOrder();
                    }
                } else {
                    // Package path: a VIP order is created with the chosen channel and coupon
                    // instead of a print order.
                    LoadingDialogUtils.showLoading(this, getResources().getString(2131689757));
                    paymentViewModel.createVipOrder(this, orderId,
                            "", payType, couponId, "");
                }
                break;
            case R.id.cl_address:
                openActivityForResult(AddressActivity.class, 300);
                break;
            case R.id.layout_alipay:
                payType = "1";
                selectPayType("1");
                break;
            case R.id.layout_wechat:
                payType = "2";
                selectPayType("2");
                break;
            case R.id.layout_single_buy:
                // Switching back to a single purchase clears every package selection before prices
                // are recomputed.
                isDirectPay = true;
                for (VipPriceBean bean : vipPriceList) bean.setSelect(false);
                vipAdapter.notifyDataSetChanged();
                binding.directPayOption.setText(getResources().getString(2131689873));
                refreshPrice();
                break;
            case R.id.layout_vip:
            case R.id.open_vip_text:
                // Opens the VIP purchase screen under request 400, tagged with its analytics
                // source, so onActivityResult can refresh prices afterwards.
                Bundle bundle = new Bundle();
                bundle.putString("analytics_source", "订单");
                openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
                break;
            case R.id.iv_copy_minus:
                // The count is re-read from the input on each tap, so a non-numeric entry throws
                // NumberFormatException. At 1 the count stays unchanged and a toast is shown
                // instead.
                copyCount = Integer.parseInt(binding.copyCountInput.getText().toString());
                if (copyCount > 1) {
                    copyCount -= 1;
                    binding.copyCountInput.setText(String.valueOf(copyCount));
                } else {
                    ToastUtils.showErrorToast(this, getResources().getString(2131690071));
                }
                refreshPrice();
                break;
            case R.id.iv_copy_plus:
                // No upper limit is enforced on the copy count here.
                copyCount = Integer.parseInt(binding.copyCountInput.getText().toString());
                copyCount += 1;
                binding.copyCountInput.setText(String.valueOf(copyCount));
                refreshPrice();
                break;
        }
    }

    @Override
    public void onMessage2(String values) {
        String title = getResources().getString(2131689916);
        WebViewActivity.start(context, title, getString(R.string.print_notice_url));
    }

    @Override
    public void onDestroy() {
        if (actionMode != null && !actionMode.isDisposed()) {
            actionMode.dispose();
        }
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        setupToolbarWithAction(getResources().getString(2131689943),
                getResources().getString(2131689915));
        resPicUrl = getIntent().getStringExtra("resPicUrl");
        typeSetUrl = getIntent().getStringExtra("typeSetUrl");
        // Missing extras fall back to -1 for the spec id and 0 for the sizes, which then show as
        // 0*0.
        specId = getIntent().getIntExtra("spec_id", -1);
        specName = getIntent().getStringExtra("spec_name");
        pxWidth = getIntent().getIntExtra("px_width", 0);
        pxHeight = getIntent().getIntExtra("px_height", 0);
        sizeWidth = getIntent().getIntExtra("size_width", 0);
        sizeHeight = getIntent().getIntExtra("size_height", 0);
        customInfo = getIntent().getStringExtra("custom_info");
        picId = getIntent().getStringExtra("pic_id");
        // 初始化适配器
        binding.vipRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.vipRecycler.setHasFixedSize(true);
        // Adds a vertical gap of 3 dp, converted to pixels, between VIP price rows.
        binding.vipRecycler.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3.0F)));
        vipAdapter = new VipAdapter();
        binding.vipRecycler.setAdapter(vipAdapter);
        binding.expressRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.expressRecycler.setHasFixedSize(true);
        expressAdapter = new ExpressAdapter();
        binding.expressRecycler.setAdapter(expressAdapter);
        selectPayType(payType);
        // DiskCacheStrategy.RESOURCE caches the decoded image on disk, not the original download.
        Glide.with(context).load(resPicUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.resImage);
        Glide.with(context).load(typeSetUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.typeSetImage);
        JsonUtils.setJoinedText(new StringBuilder().append(getResources().getString(2131689629)),
                specName, binding.specNameText);
        JsonUtils.setSizeText(new StringBuilder().append(pxWidth).append("*"), pxHeight,
                "px", binding.pxSizeText);
        JsonUtils.setSizeText(new StringBuilder().append(sizeWidth).append("*"), sizeHeight,
                "mm", binding.mmSizeText);
        binding.directPayCheck.setSelected(true);
        // VIP package prices come from the cached app config as a JSON list. A missing config or
        // an empty list string both show the same error toast.
        AppBootUpResponse configResponse = PrefsUtils.getAppConfig(context);
        if (configResponse != null) {
            String vipPrice = configResponse.getJbviplist();
            if (!TextUtils.isEmpty(vipPrice)) {
                Gson gson = new Gson();
                vipPriceList = gson.fromJson(vipPrice, new PayPaperCuttingVipPriceType(this).getType());
                // The adapter is only fed a non-empty parsed list.
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.showErrorToast(this, getResources().getString(2131690083));
            }
        } else {
            ToastUtils.showErrorToast(this, getResources().getString(2131690083));
        }
        String userId = PrefsUtils.getCreateTime(context);
        String deviceId = PrefsUtils.getVipType(context);
        // Starts the three network loads; their results arrive through the observers bound in
        // initListeners.
        addressViewModel.loadVipPrices(this, userId, deviceId);
        showPermissionToast(true);
        specViewModel.loadSpecDetails(this, specId, "");
        configViewModel.loadAddresses(this);
    }

    // Takes the view model from the store, creating it with a new-instance factory when absent
    private <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        // NewInstanceFactory needs a no-argument constructor. The provider returns the same
        // instance for a class for as long as this activity's ViewModel store lives.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    @Override
    public void initListeners() {
        specViewModel = obtainViewModel(HomeViewModel.class);
        configViewModel = obtainViewModel(AddressViewModel.class);
        addressViewModel = obtainViewModel(AppViewModel.class);
        orderViewModel = obtainViewModel(OrderViewModel.class);
        paymentViewModel = obtainViewModel(PayViewModel.class);
        specViewModel.specDetails.observe(this, new PayPaperCuttingSpecObserver(this));
        specViewModel.errorResult.observe(this, new PayPaperCuttingErrorObserver(this));
        specViewModel.loadingState.observe(this, new PayPaperCuttingObserver2(this));
        configViewModel.addresses.observe(this, new PayPaperCuttingAddressObserver(this));
        configViewModel.errorResult.observe(this, new PaperCuttingErrorObserver(this));
        configViewModel.loadingState.observe(this, new PayPaperCuttingLoadingObserver(this));
        addressViewModel.userRichResponse.observe(this, new PayPaperCuttingUserRichObserver(this));
        addressViewModel.vipPrices.observe(this, new PayPaperCuttingPricesObserver(this));
        addressViewModel.errorResult.observe(this, new PayPaperCuttingErrorObserver3(this));
        addressViewModel.loadingState.observe(this, new PayPaperCuttingObserver3(this));
        orderViewModel.submitResult.observe(this, new PayPaperCuttingObserver(this));
        orderViewModel.errorResult.observe(this, new PaperCuttingErrorObserver2(this));
        orderViewModel.loadingState.observe(this, new PayPaperCuttingLoadingObserver2(this));
        paymentViewModel.cashOrderResult.observe(this, new PayPaperCashObserver(this));
        paymentViewModel.orderStatusResult.observe(this, new PayPaperCuttingStatusObserver(this));
        paymentViewModel.errorResult.observe(this, new PayPaperCuttingErrorObserver2(this));
        paymentViewModel.loadingState.observe(this, new PayPaperCuttingLoadingObserver3(this));
    }

    @Override
    public void initData() {
        EventBusHelper.getInstance(context).register(this);
        binding.submitButton.setOnClickListener(this);
        binding.addressRow.setOnClickListener(this);
        binding.payOption1Row.setOnClickListener(this);
        binding.vipCard.setOnClickListener(this);
        binding.payOption2Row.setOnClickListener(this);
        binding.copyMinusButton.setOnClickListener(this);
        binding.openVipLink.setOnClickListener(this);
        binding.copyPlusButton.setOnClickListener(this);
        binding.directPayOption.setOnClickListener(this);
        // Item clicks in the VIP and express lists go to dedicated listener classes that receive
        // this activity rather than to onClick.
        vipAdapter.setOnItemClickListener(new VipPriceItemClickListener(this));
        expressAdapter.setOnItemClickListener(new PayPaperItemClickListener(this));
    }
}
