/*
 * Runs the checkout screen for saving a recolored photo. It reads the photo, color name and pixel
 * size from the launching intent, shows a recolored preview, and offers two purchase paths: a
 * single paid save, which is the default, or a VIP plan picked from a list parsed from stored
 * config. Clicks switch between the two paths through autoPay, toggle an add-on that raises the
 * price, and pick the pay channel; the purchase button then submits an order, creates a cash order
 * or creates a VIP order through the view models. initListeners must run before initView, because
 * initView calls mainViewModel. Results arrive through LiveData observers and the PayCallback
 * methods, and the PayCallback methods act only once tradeNo is set.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.BackgroundColorRepository;

import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.databinding.PayEleBgBinding;
import app.ui.listener.PayEleBgErrorConsumer;
import app.ui.listener.PayEleBgErrorObserver;
import app.ui.listener.PayEleBgErrorObserver2;
import app.ui.listener.PayEleBgErrorObserver3;
import app.ui.listener.PayEleBgObserver;
import app.ui.listener.PayEleBgObserver2;
import app.ui.listener.PayEleBgObserver3;
import app.ui.listener.PayEleBgOrderObserver;
import app.ui.listener.PayEleBgPayObserver;
import app.ui.listener.PayEleBgSubscriber;
import app.ui.listener.PayEleBgUserRichObserver;
import app.ui.listener.PayEleBgVipObserver;
import app.ui.listener.SaveColorImagesTask;
import app.ui.listener.VipPriceListToken;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.PayViewModel;
import app.util.AnalyticsUtils;
import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.widget.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AppBootUpResponse;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.VipPriceBean;
import com.dralafen.hmidphoto.mvvm.model.event.OrderInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.VipAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for its own views, the item-click listener for the VIP plan list, and
 * the PayCallback receiver for payment results.
 */
public class PayEleBgActivity extends BaseActivity<PayEleBgBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, PayCallback {

    public final static int DEFAULT_INDEX=0;

    /**
     * Both URLs come from the intent and are sent with submitOrder; resPic is the image that is
     * recolored for the preview.
     */
    public String originalUrl;

    public String resPic;

    /**
     * colorsStr is only forwarded to submitOrder, while colorName picks the background color bean
     * in loadBackground.
     */
    public String colorsStr;

    public String colorName;

    /**
     * Defaults to 0 when the extra is missing, so the size label would read "0*0px".
     */
    public int pxWidth;

    public int pxHeight;

    /**
     * While empty, the purchase button submits a new order; once set, it goes straight to
     * savePhoto, and the value also travels in the cash order and in OrderInfoEvent.
     */
    public String orderNo;

    /**
     * Both are price strings read from preferences and parsed as doubles in refreshPrice, so they
     * must hold numbers.
     */
    public String basePrice;
    public String addPrice;
    //价格
    public String price;

    /**
     * Copied from the tapped VIP bean; used by createVipOrder and to pick the analytics label.
     */
    public String period;
    public String vipType;

    //支付方式 2支付宝 1微信
    public String selectType="2";

    public String payMode;

    /**
     * Reset to 0 on payment success before the order status is queried.
     */
    public int pageState = 0;

    /**
     * True means the single paid save is chosen; false means a VIP plan row is selected.
     */
    public boolean autoPay=true;

    /**
     * "1" means the add-on is on and its price is added; the value is also sent as a submitOrder
     * argument.
     */
    public String colorsFlag="0";

    /**
     * Replaced by the list parsed from config in initView; each bean's select flag drives the
     * highlighted row.
     */
    public List<VipPriceBean> vipPrices=new ArrayList<>();
    public VipAdapter vipAdapter;

    public String defaultDesc= FileUtils.picturesPath;
    public String defaultCode= FileUtils.tempPath;

    /**
     * Every PayCallback method does nothing while this is empty.
     */
    public String tradeNo;

    /**
     * Each field holds the type in its declaration, so order submission goes through payViewModel
     * (an OrderViewModel), while cash orders, VIP orders and pay status go through orderViewModel
     * (a PayViewModel).
     */
    public AppViewModel mainViewModel;
    public PayViewModel orderViewModel;
    public OrderViewModel payViewModel;

    public String extraTextA;
    public String extraTextB;
    /**
     * Holds only the subscription of the latest save task; onDestroy disposes it.
     */
    public Disposable disposable;

    @Override
    public PayEleBgBinding inflateBinding() {
        return PayEleBgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(2131689944));
        originalUrl=getIntent().getStringExtra("originalUrl");
        resPic=getIntent().getStringExtra("resPic");
        colorsStr=getIntent().getStringExtra("colorsStr");
        colorName=getIntent().getStringExtra("colorName");
        pxWidth=getIntent().getIntExtra("px_width",0);
        pxHeight=getIntent().getIntExtra("px_height",0);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setHasFixedSize(true);
        // The spacing is 3dp converted to pixels with AutoSize.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context,3f)));
        vipAdapter=new VipAdapter();
        binding.recyclerView.setAdapter(vipAdapter);

        // Highlights the default channel, "2", before the user picks one.
        selectPayType(selectType);

        // Marks the single-save row as selected, matching autoPay's initial true.
        binding.ivSelect.setSelected(true);
        // For a 413 by 579 photo this reads "413*579px".
        binding.tvPix.setText(pxWidth+"*"+pxHeight+"px");

        addPrice = PrefsUtils.getSixColorPrice(context);
        binding.tvNewPrice.setText("¥"+addPrice);


        basePrice=PrefsUtils.getModifyBgPrice(context);
        // The add-on starts off ("0"), so the price starts at the base price.
        price=basePrice;

        binding.tvPrice.setText("¥"+price);
        binding.tvSavePrice.setText(price);
        binding.tvVipDesc.setText(String.format(getResources().getString(2131689929),price));

        // Passing false only shows the preview; nothing is stored.
        loadBackground(resPic,false);

        // A missing config or an empty VIP list shows an error toast; a parsed list that is null
        // or empty leaves the adapter unchanged.
        AppBootUpResponse appBootUpResponse= PrefsUtils.getAppConfig(context);
        if(appBootUpResponse!=null){
            String vipContent=appBootUpResponse.getJbviplist();
            if(!TextUtils.isEmpty(vipContent)){
                Gson gson=new Gson();
                vipPrices=gson.fromJson(vipContent,new VipPriceListToken(this).getType());
                if(vipPrices!=null&&vipPrices.size()>0)
                    vipAdapter.setNewData(vipPrices);
            }else
                ToastUtils.showErrorToast(this,getResources().getString(2131690083));
        }else
            ToastUtils.showErrorToast(this,getResources().getString(2131690083));

        String memberTime = PrefsUtils.getCreateTime(context);
        String memberType = PrefsUtils.getVipType(context);
        // mainViewModel is assigned in initListeners, so this call needs that method to have run
        // first.
        mainViewModel.loadVipPrices(this,memberTime,memberType);

    }


    @Override
    public void initData() {
        // Paired with the unregister in onDestroy.
        EventBusHelper.getInstance(context).register(this);
        binding.constraintVipLay.setOnClickListener(this);
        binding.layFeather.setOnClickListener(this);
        binding.constraintZfb.setOnClickListener(this);
        binding.constraintWx.setOnClickListener(this);
        binding.vipLay.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.btnComment.setOnClickListener(this);
        vipAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds each view model through its no-argument constructor, scoped to
        // this activity.
        mainViewModel = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        payViewModel = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        orderViewModel = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        // The user-rich observer is a shared instance, while every other observer is built with
        // this activity.
        mainViewModel.userRichResponse.observe(this, PayEleBgUserRichObserver.INSTANCE);
        mainViewModel.vipPrices.observe(this,new PayEleBgVipObserver(this));

        mainViewModel.errorResult.observe(this,new PayEleBgErrorObserver3(this));
        mainViewModel.dataResult.observe(this,new PayEleBgObserver(this));
        payViewModel.submitResult.observe(this,new PayEleBgObserver2(this));
        payViewModel.errorResult.observe(this, new PayEleBgErrorObserver(this));
        payViewModel.dataResult.observe(this,new PayEleBgObserver3(this));
        orderViewModel.cashOrderResult.observe(this,new PayEleBgPayObserver(this));
        orderViewModel.orderStatusResult.observe(this,new PayEleBgOrderObserver(this));
        orderViewModel.errorResult.observe(this,new PayEleBgErrorObserver2(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_comment:
                // On the single-save path, a first tap submits an order and later taps pay for it;
                // on the VIP path, a VIP order is created with the chosen plan and channel.
                if(autoPay){
                    if(TextUtils.isEmpty(orderNo)){
                        ArrayList<Integer> pxArray = new ArrayList<>();
                        pxArray.add(pxWidth);
                        pxArray.add(pxHeight);
                        Gson gson = new Gson();
                        // Gson writes the size as a JSON array, e.g. 413 and 579 become
                        // "[413,579]".
                        String pxArrayStr = gson.toJson(pxArray);

                        String memberNo = PrefsUtils.getIsValidVip(context);
                        LoadingDialogUtils.show(this, getResources().getString(2131689740));
                        // The arguments are positional; "03" is the same order type that
                        // goToMainOrder later posts in OrderInfoEvent.
                        payViewModel.submitOrder(this,"","0","03","",colorsFlag,"","","保存电子照",memberNo,"","","","","","",pxArrayStr,"","",originalUrl,resPic,"","",colorsStr,"");

                    }else
                        savePhoto();
                }else{
                    LoadingDialogUtils.show(PayEleBgActivity.this, getResources().getString(2131689757));
                    orderViewModel.createVipOrder(this,vipType,"",selectType,period,"");
                }
                break;
            // Both views open OpenVipActivity with request code 400; onActivityResult only passes
            // the result to super.
            case R.id.vip_lay:
            case R.id.tv_cancel:{
                Bundle bundle = new Bundle();
                bundle.putString("analytics_source", "订单");
                openActivityForResultWithExtras(OpenVipActivity.class, bundle, 400);
            } break;
            // Switching back to the single save clears every VIP row's selection and restores the
            // photo price.
            case R.id.constraint_vip_lay:
                autoPay=true;
                binding.tvVipDesc.setVisibility(View.GONE);
                for(int i=0;i<vipPrices.size();i++){
                    vipPrices.get(i).setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                refreshPrice();
                break;
            case R.id.lay_feather:{
                // Any value other than "1" turns the add-on on, so from the initial "0" the first
                // tap gives "1".
                if("1".equals(colorsFlag))
                    colorsFlag="0";
                else
                    colorsFlag="1";
                String addDiscount = colorsFlag;

                binding.layFeather.setSelected("1".equals(addDiscount));
                binding.tvFeatherPrice.setSelected("1".equals(addDiscount));
                binding.tvNewPrice.setSelected("1".equals(addDiscount));
                refreshPrice();
            }
            break;
            case R.id.constraint_wx:
                selectType="1";
                selectPayType(selectType);
                break;
            case R.id.constraint_zfb:
                selectType="2";
                selectPayType(selectType);
                break;

        }
    }

    // Recomputes the save price, adding the extra price when the discount option is on
    public final void refreshPrice(){
        // Re-marks the single-save row because the price shown here is the photo price, not a plan
        // price.
        binding.ivSelect.setSelected(true);
        if("1".equals(colorsFlag)){
            // With basePrice "10" and addPrice "5" the sum prints as "15.0"; a non-numeric string
            // throws NumberFormatException.
            double base = Double.parseDouble(basePrice);
            double add = Double.parseDouble(addPrice);
            price=String.valueOf(base+add);
        }else
            price=basePrice;
        binding.tvPrice.setText("¥"+price);
        binding.tvSavePrice.setText(price);
        binding.tvVipDesc.setText(String.format(getResources().getString(2131689929),price));
        binding.btnComment.setText(getResources().getString(2131689873));
    }

    /**
     * Only "2" lights the first icon and only "1" the second; any other value leaves both
     * unselected.
     */
    public final void selectPayType(String type){
        binding.ivZfb.setSelected("2".equals(type));
        binding.ivWx.setSelected("1".equals(type));
    }

    public final void savePhoto(){

        LoadingDialogUtils.show(this,getResources().getString(2131689759));
        // Uses the current price, so the add-on is charged when colorsFlag is "1".
        orderViewModel.createCashOrder(this,"2",selectType,"11",price,"",orderNo,"保存电子照","");
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Picking a plan moves to the VIP path, unmarks the single-save row and shows the VIP
        // description.
        autoPay=false;
        binding.ivSelect.setSelected(false);
        binding.tvVipDesc.setVisibility(View.VISIBLE);
        final VipPriceBean vipPriceBean = (VipPriceBean) adapter.getData().get(position);
        period=vipPriceBean.getTime();
        vipType=vipPriceBean.getViptype();

        // Leaves exactly one row selected, the tapped position.
        for(int i=0;i<vipPrices.size();i++){
            if(i==position)
                vipPrices.get(i).setSelect(true);
            else
                vipPrices.get(i).setSelect(false);
        }

        adapter.notifyDataSetChanged();

        // The shown amount becomes the plan's price instead of the photo price.
        binding.tvSavePrice.setText(vipPriceBean.getRmb());
        binding.btnComment.setText(getResources().getString(2131689722));

        // Values 1 to 6 map to day, month, quarter, year, lifetime and super labels; any other
        // value sends no tracking event.
        if("1".equals(vipType))
            AnalyticsUtils.trackVipType("包月");
        else if("2".equals(vipType))
            AnalyticsUtils.trackVipType("包季");
        else if("3".equals(vipType))
            AnalyticsUtils.trackVipType("包年");
        else if("4".equals(vipType))
            AnalyticsUtils.trackVipType("终身");
        else if("5".equals(vipType))
            AnalyticsUtils.trackVipType("超级");
        else if("6".equals(vipType))
            AnalyticsUtils.trackVipType("包天");

    }

    @Override
    public void onDestroy() {
        // Disposing stops a running save task from delivering results to a destroyed activity.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        EventBusHelper.getInstance(context).unregister(this);
        super.onDestroy();
    }

    /**
     * Opens MainActivity on tab position 2 and posts the current order so that screen can show it.
     */
    public final void goToMainOrder(){

        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        openActivityWithExtras(MainActivity.class, bundle);
        EventBus.getDefault().post(new OrderInfoEvent("0", "03",orderNo));

    }

    @Override
    public void onPayFailed() {
        // On failure the status "2" is reported and the single-save path moves to the order list;
        // the VIP path stays on this page.
        if(!TextUtils.isEmpty(tradeNo)){
            ToastUtils.showErrorToast(this,getResources().getString(2131690089));
            orderViewModel.updatePayStatus(this, tradeNo, "2");
            if(autoPay)
                goToMainOrder();
        }
    }

    @Override
    public void onPayCancel() {
        if(!TextUtils.isEmpty(tradeNo)){
            ToastUtils.showErrorToast(this,getResources().getString(2131690088));
            // Cancel reports "20" instead of the failure status "2".
            orderViewModel.updatePayStatus(this, tradeNo,"20");
            if(autoPay)
                goToMainOrder();
        }
    }

    @Override
    public void onPaySuccess() {
        if(!TextUtils.isEmpty(tradeNo)){
            // Success is confirmed by querying the order status rather than trusted from the
            // callback alone.
            pageState=0;
            LoadingDialogUtils.show(this,getResources().getString(2131689760));
            orderViewModel.queryOrderStatus(this,tradeNo);
        }
    }

    /**
     * Leaves the page (re-pay prompt confirmed with nothing bought).
     */
    public void exitPage() {
        closePage();
    }

    /**
     * Ends the pay flow on the order list, as the pay callbacks do.
     */
    public final void finishPay() {
        goToMainOrder();
    }

    /**
     * Shows (true) or closes (false) the loading dialog while the VIP state is fetched again.
     */
    public final void refreshVipState(boolean loading) {
        // The loading dialog shown on true stays up until a call with false dismisses it.
        if (loading) {
            LoadingDialogUtils.show(this, getResources().getString(2131689760));
        } else {
            LoadingDialogUtils.dismiss();
        }
    }

    // Recolors the photo background; when saving, both bitmaps are stored off the main thread
    public final void loadBackground(String path,boolean save){

        // The color bean is looked up once per call and shared by the Glide callback.
        final BackgroundColorBean colorBean = BackgroundColorRepository.findBackgroundColorByName(colorName);
        Glide.with(context).asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Swaps colors using the bean's getStart_color and getEnc_color values;
                        // the original bitmap is kept unchanged.
                        Bitmap bitmap = BitmapUtils.replaceColor(resource, colorBean.getStart_color(), colorBean.getEnc_color());
                        if(save){
                            // The task receives both the recolored and the original bitmap and
                            // runs on the io scheduler, with results delivered on the main thread.
                            SaveColorImagesTask task = new SaveColorImagesTask(PayEleBgActivity.this, bitmap,resource);
                            disposable = Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayEleBgSubscriber(PayEleBgActivity.this),new PayEleBgErrorConsumer(PayEleBgActivity.this));
                        }else
                            binding.ivBackground.setImageBitmap(bitmap);

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Only the save path closes the dialog here; a failed preview load just
                        // leaves the background empty.
                        if (save) {
                            LoadingDialogUtils.dismiss();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }



}
