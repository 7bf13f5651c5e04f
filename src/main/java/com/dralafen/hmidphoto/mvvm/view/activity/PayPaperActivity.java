/*
 * Runs the checkout for printed ID photos. It reads the photo, spec and beauty settings from the
 * launching Intent, shows a preview, loads the spec details and addresses, and recalculates the
 * price whenever copy counts or VIP status change. Each ViewModel posts into LiveData that is
 * watched by a PayPaper* listener object, and each of those listeners is built with this activity.
 * Paying happens in stages: the pay tap first submits an order while orderNo is empty, then
 * startCashOrder creates the payment, and the PayCallback methods report the result and query or
 * update the status. initListeners must run before initView, which calls the ViewModels, and
 * initView must run before initData, which uses the express adapter.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.util2.BackgroundColorRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.databinding.PayPaperBinding;
import app.ui.listener.PayPaperErrorObserver;
import app.ui.listener.PayPaperErrorObserver2;
import app.ui.listener.PayPaperThrowableConsumer;
import app.ui.listener.PayPaperSpecObserver;
import app.ui.listener.PayPaperObserver;
import app.ui.listener.PayPaperErrorObserver3;
import app.ui.listener.PayPaperStatusObserver;
import app.ui.listener.PayPaperAlbumObserver;
import app.ui.listener.PayPaperPayCheck;
import app.ui.listener.PayPaperAddressObserver;
import app.ui.listener.PayPaperErrorConsumer;
import app.ui.listener.PayPaperSaveSubscriber;
import app.ui.listener.PayPaperResultObserver;
import app.ui.listener.PayPaperBooleanObserver;
import app.ui.listener.PayPaperCheckObserver;
import app.ui.listener.PayPaperErrorObserver4;
import app.ui.listener.PayPaperObserver2;
import app.ui.listener.PayPaperPathObserver;
import app.ui.listener.PayPaperResultObserver2;
import app.ui.listener.PayPaperErrorObserver5;
import app.ui.listener.PayPaperSaveTask;
import app.ui.listener.PayPaperErrorObserver6;
import app.ui.listener.PayPaperUploadObserver;
import app.ui.listener.PayPaperBeautyObserver;
import app.ui.listener.PayPaperListener;
import app.ui.listener.PayPaperItemClickListener2;
import app.ui.listener.PayPaperLoadingObserver;
import app.ui.listener.PayPaperMultiTaskConsumer;
import app.ui.listener.PayPaperErrorObserver7;
import app.ui.listener.PayPaperLoadingObserver2;
import app.ui.listener.PayPaperResultObserver3;
import app.ui.listener.PayPaperSubmitObserver;
import app.ui.listener.PayPaperObserver3;
import app.ui.listener.PayPaperErrorObserver8;
import app.ui.dialog.MoreSpecDialog;
import app.ui.dialog.TwoButtonDialog;
import app.order.viewmodel.PayViewModel;
import app.order.viewmodel.HomeViewModel;
import app.order.viewmodel.AddressViewModel;
import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.PhotoMakeViewModel;
import app.order.viewmodel.UploadViewModel;
import app.order.viewmodel.AppViewModel;
import app.order.viewmodel.OrderViewModel;
import app.pay.EventBusHelper;
import app.pay.PayCallback;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.TimeFormat;
import app.util.FileUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.util.LoadingDialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.idphoto.FairLevel;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.AddressResponse;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesRequest;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.model.FairLevel2;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyRequest;
import com.dralafen.hmidphoto.mvvm.model.MakeCheckRequest;
import com.dralafen.hmidphoto.mvvm.model.MakeResultRequest;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.model.event.AlbumListEvent;
import com.dralafen.hmidphoto.mvvm.model.event.OrderInfoEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.ExpressAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class PayPaperActivity extends BaseActivity implements View.OnClickListener, PayCallback {
    public static final int defaultIndex = 0;

    /**
     * Assigned in initListeners. Each field holds the ViewModel type named in its get call there,
     * not the type its name suggests; for example, orderViewModel is the PhotoMakeViewModel that
     * runs the make, clothes-change and beauty requests. Trace requests by the type.
     */
    public HomeViewModel changeClothesViewModel;
    public AddressViewModel makeViewModel;
    public OrderViewModel cardViewModel;
    public PayViewModel paymentViewModel;
    public PhotoMakeViewModel orderViewModel;
    public AppViewModel vipViewModel;
    public UploadViewModel userViewModel;
    public AlbumViewModel uploadViewModel;

    /**
     * sourceTitle starts the order description built on the pay tap, picId identifies the picture
     * in both the spec-details request and the order, and a non-empty clothesUrl switches the flow
     * to clothes changing and sets suitFlag to "1".
     */
    public String sourceTitle = "", picId = "", clothesUrl = "";
    public String sourceFile = "";
    public String sourceUrl = "";
    public String resultUrl = "";
    public String listUrl = "";
    public String watermarkUrl = "";
    public String moreSize = "";
    public SpecDetailsResponse specDetails;
    /**
     * The defaults matter. deliveryType "2" matches the tab that initView selects and is what
     * createCashOrder sends. backgroundFlag stays "1", so every description gets the
     * multi-background suffix. The address strings are copied from the AddressActivity result.
     * totalPrice is only set by refreshPrice.
     */
    public String fairLevelStr = "", deliveryType = "2", suitFlag = "0", backgroundFlag = "1", addressName = "",
            addressPhone = "", addressLocation = "", addressDetail = "", remark = "", resultMessage, totalPrice;
    /**
     * These flags tell MoreSpecDialog whether each extra size row is already in use. The decrement
     * handlers clear a flag when its row's count drops below one and the row is hidden.
     */
    public boolean moreSize1Shown = false, moreSize2Shown = false;
    /**
     * copyCount starts at 1 and the decrement handler keeps it at 1 or more. extraCopyCount1 and
     * extraCopyCount2 start at 0, and on the pay tap they are written into the specs whose ids are
     * 1 and 10. pxWidth and pxHeight come from the Intent, default to 0, and drive cropping and
     * the size sent for local beauty.
     */
    public int copyCount = 1, extraCopyCount1 = 0, extraCopyCount2 = 0, spareCount, specId, pxWidth,
            pxHeight, specVariant;
    /**
     * Stays null until an address comes back from AddressActivity. The pay tap refuses to submit
     * while it is null.
     */
    public AddressResponse addressInfo;
    public List<ExpressBean> expressList = new ArrayList<>();
    public List<SpecResponse> specs = new ArrayList<>();
    public ExpressAdapter expressAdapter;
    /**
     * The delivery option that refreshPrice charges for. Its exprice string must parse as a
     * double, or refreshPrice throws.
     */
    public ExpressBean expressInfo;
    public String payOrderId;
    /**
     * Reset to 0 in onPaySuccess before each order-status query.
     */
    public int payCheckCount = 0;
    public String entrance = "制作";
    public String analyticsSource = "首页";
    /**
     * Beauty strengths. They default to 0.0 and are overwritten from the JSON in the
     * fair_level_str extra. They are passed unchanged to every createFairLevel call, so one set of
     * values drives the make, clothes-change and preview requests.
     */
    public double faceLift = 0.0, skinWhite = 0.0, skinSoft = 0.0, leyeLarge = 0.0, reyeLarge = 0.0, coseye = 0.0, mouthLarge = 0.0;
    public FairLevel fairLevel;
    public BackgroundColorBean backgroundColor;
    public String colorName;
    public List<BackgroundColorBean> backgroundColors = new ArrayList<>();
    public Integer defaultCopies = 1;
    public List<String> picUrls = new ArrayList<>();

    public int viewType;
    public String resultText, tipText, downloadUrl, errorText;
    public boolean fromMakeResult = false;

    /**
     * Both directories are created on demand by the make-button handler before submitOrder writes
     * outputPath under outputDir.
     */
    public String watermarkDir = FileUtils.picturesPath;
    public String outputDir = FileUtils.tempPath;
    public String outputPath;
    public String fileName;
    /**
     * Holds only the most recent background save subscription. onDestroy disposes it so the io
     * work stops delivering to a destroyed activity.
     */
    public Disposable loadDisposable;
    public String timeStamp, imageFileName;
    public String orderNo;
    /** 制作检测结果：是否冲印（1 为冲印排版），返回的文件名 */
    public Integer isPrint;
    public String firstFileName;
    public List<String> fileNames;
    /** 选中的快递编号 */
    public String expressId;
    /** 规格的毫米尺寸 */
    public Integer widthMm, heightMm;
    /** 制作结果的排版文件地址列表 */
    public String fileNameList;
    /** 换装结果文件名 */
    public String finalPicName;
    public List<String> finalPicNames;
    /** 生成文件：相册目录、透明底目录，及排版、单张、透明底的本地路径 */
    public String photoDir = FileUtils.picturesPath;
    public String transparentDir = FileUtils.tempPath;
    public String typesettingPath, singlePath, transparentPath;

    @Override
    public ViewBinding inflateBinding() {
        // Inflates the layout without attaching it to a parent. The loop below then checks that
        // every view the binding needs is present.
        View view = getLayoutInflater().inflate(2131427385, null, false);
        // 逐个查找布局中的控件，缺少时报告其 ID
        int id;
        // Each step stores the ID before looking it up, so a break out of this labelled block
        // leaves id set to the first missing view. The code after the block turns that ID into a
        // readable resource name for the exception. Reaching the return means every lookup
        // succeeded.
        missingView:
        {
            id = 2131230888;
            ConstraintLayout layout1 = view.findViewById(id);
            if (layout1 == null) break missingView;
            id = 2131230889;
            ConstraintLayout layout2 = view.findViewById(id);
            if (layout2 == null) break missingView;
            id = 2131230891;
            ConstraintLayout layout3 = view.findViewById(id);
            if (layout3 == null) break missingView;
            id = 2131230896;
            ConstraintLayout layout4 = view.findViewById(id);
            if (layout4 == null) break missingView;
            id = 2131230907;
            ConstraintLayout layout5 = view.findViewById(id);
            if (layout5 == null) break missingView;
            id = 2131230909;
            ConstraintLayout layout6 = view.findViewById(id);
            if (layout6 == null) break missingView;
            id = 2131230910;
            ConstraintLayout layout7 = view.findViewById(id);
            if (layout7 == null) break missingView;
            id = 2131230912;
            ConstraintLayout layout8 = view.findViewById(id);
            if (layout8 == null) break missingView;
            id = 2131230916;
            ConstraintLayout layout9 = view.findViewById(id);
            if (layout9 == null) break missingView;
            id = 2131230935;
            ConstraintLayout layout10 = view.findViewById(id);
            if (layout10 == null) break missingView;
            id = 2131230937;
            ConstraintLayout layout11 = view.findViewById(id);
            if (layout11 == null) break missingView;
            id = 2131231092;
            ImageView image1 = view.findViewById(id);
            if (image1 == null) break missingView;
            id = 2131231093;
            ImageView image2 = view.findViewById(id);
            if (image2 == null) break missingView;
            id = 2131231094;
            ImageView image3 = view.findViewById(id);
            if (image3 == null) break missingView;
            id = 2131231103;
            ImageView image4 = view.findViewById(id);
            if (image4 == null) break missingView;
            id = 2131231104;
            ImageView image5 = view.findViewById(id);
            if (image5 == null) break missingView;
            id = 2131231105;
            ImageView image6 = view.findViewById(id);
            if (image6 == null) break missingView;
            id = 2131231106;
            ImageView image7 = view.findViewById(id);
            if (image7 == null) break missingView;
            id = 2131231136;
            ImageView image8 = view.findViewById(id);
            if (image8 == null) break missingView;
            id = 2131231137;
            ImageView image9 = view.findViewById(id);
            if (image9 == null) break missingView;
            id = 2131231138;
            ImageView image10 = view.findViewById(id);
            if (image10 == null) break missingView;
            id = 2131231149;
            ImageView image11 = view.findViewById(id);
            if (image11 == null) break missingView;
            id = 2131231150;
            ImageView image12 = view.findViewById(id);
            if (image12 == null) break missingView;
            id = 2131231151;
            ImageView image13 = view.findViewById(id);
            if (image13 == null) break missingView;
            id = 2131231153;
            ImageView image14 = view.findViewById(id);
            if (image14 == null) break missingView;
            id = 2131231154;
            ImageView image15 = view.findViewById(id);
            if (image15 == null) break missingView;
            id = 2131231155;
            ImageView image16 = view.findViewById(id);
            if (image16 == null) break missingView;
            id = 2131231157;
            ImageView image17 = view.findViewById(id);
            if (image17 == null) break missingView;
            id = 2131231181;
            ImageView image18 = view.findViewById(id);
            if (image18 == null) break missingView;
            id = 2131231182;
            ImageView image19 = view.findViewById(id);
            if (image19 == null) break missingView;
            id = 2131231347;
            RecyclerView recycler1 = view.findViewById(id);
            if (recycler1 == null) break missingView;
            id = 2131231348;
            RecyclerView recycler2 = view.findViewById(id);
            if (recycler2 == null) break missingView;
            id = 2131231349;
            RecyclerView recycler3 = view.findViewById(id);
            if (recycler3 == null) break missingView;
            // This ID comes from a generated R class rather than a literal, and it goes through
            // the same null check as the others.
            id = com.mobile.auth.R.id.scrollView;
            NestedScrollView scrollView = view.findViewById(id);
            if (scrollView == null) break missingView;
            id = 2131231486;
            TextView text1 = view.findViewById(id);
            if (text1 == null) break missingView;
            id = 2131231490;
            TextView text2 = view.findViewById(id);
            if (text2 == null) break missingView;
            id = 2131231498;
            TextView text3 = view.findViewById(id);
            if (text3 == null) break missingView;
            id = 2131231519;
            TextView text4 = view.findViewById(id);
            if (text4 == null) break missingView;
            id = 2131231520;
            TextView text5 = view.findViewById(id);
            if (text5 == null) break missingView;
            id = 2131231521;
            TextView text6 = view.findViewById(id);
            if (text6 == null) break missingView;
            id = 2131231522;
            TextView text7 = view.findViewById(id);
            if (text7 == null) break missingView;
            id = 2131231533;
            TextView text8 = view.findViewById(id);
            if (text8 == null) break missingView;
            id = 2131231534;
            TextView text9 = view.findViewById(id);
            if (text9 == null) break missingView;
            id = 2131231535;
            TextView text10 = view.findViewById(id);
            if (text10 == null) break missingView;
            id = 2131231552;
            TextView text11 = view.findViewById(id);
            if (text11 == null) break missingView;
            id = 2131231553;
            TextView text12 = view.findViewById(id);
            if (text12 == null) break missingView;
            id = 2131231554;
            TextView text13 = view.findViewById(id);
            if (text13 == null) break missingView;
            id = 2131231555;
            TextView text14 = view.findViewById(id);
            if (text14 == null) break missingView;
            id = 2131231556;
            TextView text15 = view.findViewById(id);
            if (text15 == null) break missingView;
            id = 2131231558;
            TextView text16 = view.findViewById(id);
            if (text16 == null) break missingView;
            id = 2131231559;
            TextView text17 = view.findViewById(id);
            if (text17 == null) break missingView;
            id = 2131231560;
            TextView text18 = view.findViewById(id);
            if (text18 == null) break missingView;
            id = 2131231568;
            TextView text19 = view.findViewById(id);
            if (text19 == null) break missingView;
            id = 2131231570;
            TextView text20 = view.findViewById(id);
            if (text20 == null) break missingView;
            id = 2131231575;
            TextView text21 = view.findViewById(id);
            if (text21 == null) break missingView;
            id = 2131231582;
            TextView text22 = view.findViewById(id);
            if (text22 == null) break missingView;
            id = 2131231583;
            TextView text23 = view.findViewById(id);
            if (text23 == null) break missingView;
            id = 2131231613;
            TextView text24 = view.findViewById(id);
            if (text24 == null) break missingView;
            id = 2131231614;
            TextView text25 = view.findViewById(id);
            if (text25 == null) break missingView;
            id = 2131231615;
            TextView text26 = view.findViewById(id);
            if (text26 == null) break missingView;
            id = 2131231621;
            TextView text27 = view.findViewById(id);
            if (text27 == null) break missingView;
            id = 2131231635;
            TextView text28 = view.findViewById(id);
            if (text28 == null) break missingView;
            id = 2131231636;
            TextView text29 = view.findViewById(id);
            if (text29 == null) break missingView;
            id = 2131231639;
            TextView text30 = view.findViewById(id);
            if (text30 == null) break missingView;
            id = 2131231640;
            TextView text31 = view.findViewById(id);
            if (text31 == null) break missingView;
            id = 2131231641;
            TextView text32 = view.findViewById(id);
            if (text32 == null) break missingView;
            id = 2131231644;
            TextView text33 = view.findViewById(id);
            if (text33 == null) break missingView;
            id = 2131231645;
            TextView text34 = view.findViewById(id);
            if (text34 == null) break missingView;
            id = 2131231646;
            TextView text35 = view.findViewById(id);
            if (text35 == null) break missingView;
            id = 2131231650;
            TextView text36 = view.findViewById(id);
            if (text36 == null) break missingView;
            id = 2131231651;
            TextView text37 = view.findViewById(id);
            if (text37 == null) break missingView;
            id = 2131231652;
            TextView text38 = view.findViewById(id);
            if (text38 == null) break missingView;
            id = 2131231653;
            TextView text39 = view.findViewById(id);
            if (text39 == null) break missingView;
            id = 2131231654;
            TextView text40 = view.findViewById(id);
            if (text40 == null) break missingView;
            id = 2131231655;
            TextView text41 = view.findViewById(id);
            if (text41 == null) break missingView;
            id = 2131231657;
            TextView text42 = view.findViewById(id);
            if (text42 == null) break missingView;
            id = 2131231658;
            TextView text43 = view.findViewById(id);
            if (text43 == null) break missingView;
            id = 2131231659;
            TextView text44 = view.findViewById(id);
            if (text44 == null) break missingView;
            id = 2131231663;
            TextView text45 = view.findViewById(id);
            if (text45 == null) break missingView;
            id = 2131231665;
            TextView text46 = view.findViewById(id);
            if (text46 == null) break missingView;
            id = 2131231666;
            TextView text47 = view.findViewById(id);
            if (text47 == null) break missingView;
            id = 2131231667;
            TextView text48 = view.findViewById(id);
            if (text48 == null) break missingView;
            id = 2131231668;
            TextView text49 = view.findViewById(id);
            if (text49 == null) break missingView;
            id = 2131231669;
            TextView text50 = view.findViewById(id);
            if (text50 == null) break missingView;
            id = 2131231673;
            TextView text51 = view.findViewById(id);
            if (text51 == null) break missingView;
            id = 2131231674;
            TextView text52 = view.findViewById(id);
            if (text52 == null) break missingView;
            id = 2131231675;
            TextView text53 = view.findViewById(id);
            if (text53 == null) break missingView;
            id = 2131231690;
            TextView text54 = view.findViewById(id);
            if (text54 == null) break missingView;
            id = 2131231702;
            TextView text55 = view.findViewById(id);
            if (text55 == null) break missingView;
            id = 2131231703;
            TextView text56 = view.findViewById(id);
            if (text56 == null) break missingView;
            id = 2131231704;
            TextView text57 = view.findViewById(id);
            if (text57 == null) break missingView;
            id = 2131231734;
            TextView text58 = view.findViewById(id);
            if (text58 == null) break missingView;
            id = 2131231735;
            TextView text59 = view.findViewById(id);
            if (text59 == null) break missingView;
            id = 2131231754;
            TextView text60 = view.findViewById(id);
            if (text60 == null) break missingView;
            id = 2131231782;
            View divider1 = view.findViewById(id);
            if (divider1 == null) break missingView;
            id = 2131231783;
            View divider2 = view.findViewById(id);
            if (divider2 == null) break missingView;
            id = 2131231784;
            View divider3 = view.findViewById(id);
            if (divider3 == null) break missingView;
            id = 2131231785;
            View divider4 = view.findViewById(id);
            if (divider4 == null) break missingView;
            id = 2131231786;
            View divider5 = view.findViewById(id);
            if (divider5 == null) break missingView;
            id = 2131231787;
            View divider6 = view.findViewById(id);
            if (divider6 == null) break missingView;
            id = 2131231788;
            View divider7 = view.findViewById(id);
            if (divider7 == null) break missingView;
            id = 2131231789;
            View divider8 = view.findViewById(id);
            if (divider8 == null) break missingView;
            id = 2131231790;
            View divider9 = view.findViewById(id);
            if (divider9 == null) break missingView;
            // The root is cast to LinearLayout, so the layout's top element must be one. The
            // argument order must match the binding constructor exactly, because most arguments
            // share a type and a swap would still compile.
            return new PayPaperBinding((LinearLayout) view, layout1,
                    layout2, layout3, layout4, layout5,
                    layout6, layout7, layout8, layout9,
                    layout10, layout11, image1, image2, image3,
                    image4, image5, image6, image7, image8,
                    image9, image10, image11, image12, image13,
                    image14, image15, image16, image17, image18,
                    image19, recycler1, recycler2, recycler3, scrollView,
                    text1, text2, text3, text4, text5,
                    text6, text7, text8, text9, text10,
                    text11, text12, text13, text14, text15,
                    text16, text17, text18, text19, text20,
                    text21, text22, text23, text24, text25,
                    text26, text27, text28, text29, text30,
                    text31, text32, text33, text34, text35,
                    text36, text37, text38, text39, text40,
                    text41, text42, text43, text44, text45,
                    text46, text47, text48, text49, text50,
                    text51, text52, text53, text54, text55,
                    text56, text57, text58, text59, text60,
                    divider1, divider2, divider3, divider4, divider5,
                    divider6, divider7, divider8, divider9);
        }
        // Reached only through a break. getResourceName turns the stored numeric ID into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {

        setupToolbarWithAction(getResources().getString(2131689943), getResources().getString(2131689915));

        Intent intent = getIntent();
        // Missing extras become -1 for the spec and 0 for the pixel sizes. getStringExtra returns
        // null for absent strings, which is why the checks below use TextUtils.isEmpty or
        // constant.equals(value), since both accept null.
        specId = intent.getIntExtra("spec_id", -1);
        pxWidth = intent.getIntExtra("px_width", 0);
        pxHeight = intent.getIntExtra("px_height", 0);
        picId = intent.getStringExtra("pic_id");
        clothesUrl = intent.getStringExtra("clothes");
        sourceFile = intent.getStringExtra("source_file");
        sourceUrl = intent.getStringExtra("source_url");
        resultUrl = intent.getStringExtra("res_url");
        listUrl = intent.getStringExtra("list_url");
        watermarkUrl = intent.getStringExtra("wm_url");//抠图透明背景
        fairLevelStr = intent.getStringExtra("fair_level_str");
        // These two reads replace the field defaults with null when the extra is absent. A null
        // entrance makes exitActivity and onKeyDown take the plain finish path instead of the
        // leave dialog.
        analyticsSource = intent.getStringExtra("analytics_source");
        entrance = intent.getStringExtra("entrance");

        //统计进入冲印支付页来源
        HashMap<String, Object> paySource = new HashMap<>();
        paySource.put("source", analyticsSource);
        // Logs the entry source on every visit. The extra home-page event below fires only when
        // the source equals "首页".
        MobclickAgent.onEventObject(BaseApplication.appContext, "enter_pay_source", paySource);
        //统计进入冲印支付页次数
        if ("首页".equals(analyticsSource)) {
            HashMap<String, Object> enter = new HashMap<>();
            enter.put("enter", "冲印支付页");
            MobclickAgent.onEventObject(BaseApplication.appContext, "home_page_enter_pay_page", enter);
        }

        // With beauty JSON present, the seven strengths are copied out of the parsed FairLevel.
        // Otherwise a FairLevel is built from the current field values, which are all 0.0 at this
        // point.
        if (!TextUtils.isEmpty(fairLevelStr)) {
            fairLevel = new Gson().fromJson(fairLevelStr, FairLevel.class);
            leyeLarge = fairLevel.getLeyelarge();
            reyeLarge = fairLevel.getReyelarge();
            mouthLarge = fairLevel.getMouthlarge();
            skinWhite = fairLevel.getSkinwhite();
            skinSoft = fairLevel.getSkinsoft();
            coseye = fairLevel.getCoseye();
            faceLift = fairLevel.getFacelift();

        } else {
            fairLevel = new FairLevel(leyeLarge, reyeLarge, mouthLarge, skinWhite, skinSoft, coseye, faceLift);
        }

        // The colour is picked by matching a keyword in sourceUrl. It becomes the only entry of
        // backgroundColors, which is serialized into every make, check and clothes request. Its
        // name is what loadBackground looks up later.
        backgroundColor = BackgroundColorRepository.findBackgroundColorByKeyword(sourceUrl);
        backgroundColors.add(backgroundColor);
        colorName = backgroundColor.getColor_name();
        ((PayPaperBinding) binding).idPhotoExt.setText(CommonUtils.getImageType(sourceUrl));
        // VIP users never see the save-money entry. onActivityResult and onMessage repeat this
        // check after VIP or login status changes.
        if (PrefsUtils.isVip(context)) {
            ((PayPaperBinding) binding).linearSaveMoney.setVisibility(View.GONE);
        } else {
            ((PayPaperBinding) binding).linearSaveMoney.setVisibility(View.VISIBLE);
        }
        updateTabSelection(deliveryType);

        // suitFlag mirrors whether a clothes URL was passed; it is sent with the order and adds
        // the formal-wear suffix to the description.
        if (!TextUtils.isEmpty(clothesUrl)) {
            suitFlag = "1";
        } else {
            suitFlag = "0";
        }
        // A server result URL is shown directly. Without one, the result preview is built locally
        // from the transparent cut-out in watermarkUrl with the chosen background colour applied.
        if (!TextUtils.isEmpty(resultUrl)) {
            Glide.with(context)
                    .load(resultUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(((PayPaperBinding) binding).imgResult);
        } else {
            loadBackground(false);
        }
        // The same fallback for the layout preview, except that loadBackground(true) also crops
        // the image to pxWidth by pxHeight and marks it before display.
        if (!TextUtils.isEmpty(listUrl)) {
            Glide.with(context)
                    .load(listUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(((PayPaperBinding) binding).imgSource);
        } else {
            loadBackground(true);
        }
        ((PayPaperBinding) binding).recyclerViewExpress.setLayoutManager(new LinearLayoutManager(context));
        ((PayPaperBinding) binding).recyclerViewExpress.setHasFixedSize(true);
        expressAdapter = new ExpressAdapter();
        ((PayPaperBinding) binding).recyclerViewExpress.setAdapter(expressAdapter);
        showPermissionToast(true);

        //加载规格详情
        changeClothesViewModel.loadSpecDetails(this, specId, picId);

        //加载地址
        makeViewModel.loadAddresses(this);

    }

    @Override
    public void initData() {
        // Registers this activity for the @Subscribe methods. onDestroy unregisters through the
        // same helper.
        EventBusHelper.getInstance(context).register(this);

        ((PayPaperBinding) binding).spareDecrease1.setOnClickListener(this);
        ((PayPaperBinding) binding).spareIncrease1.setOnClickListener(this);
        ((PayPaperBinding) binding).spareDecrease2.setOnClickListener(this);
        ((PayPaperBinding) binding).spareIncrease2.setOnClickListener(this);
        ((PayPaperBinding) binding).decrease1.setOnClickListener(this);
        ((PayPaperBinding) binding).increase1.setOnClickListener(this);
        ((PayPaperBinding) binding).decrease2.setOnClickListener(this);
        ((PayPaperBinding) binding).increase2.setOnClickListener(this);
        ((PayPaperBinding) binding).deliveryExpress.setOnClickListener(this);
        ((PayPaperBinding) binding).deliveryShop.setOnClickListener(this);
        ((PayPaperBinding) binding).tvRemindMore.setOnClickListener(this);
        ((PayPaperBinding) binding).linearSaveMoney.setOnClickListener(this);
        ((PayPaperBinding) binding).linearCopies2.setOnClickListener(this);
        ((PayPaperBinding) binding).linearCopies3.setOnClickListener(this);

        // Express item taps go to this listener, which is given this activity.
        expressAdapter.setOnItemClickListener(new PayPaperItemClickListener2(this));
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds each ViewModel with its no-argument constructor. Scoping to
        // this activity means that each provider call returns the same instance for as long as the
        // activity's ViewModelStore lives.
        changeClothesViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        makeViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AddressViewModel.class);
        cardViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        paymentViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PhotoMakeViewModel.class);
        vipViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        userViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadViewModel.class);
        uploadViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);

        // Every observe call is bound to this activity's lifecycle, so LiveData delivers only
        // while the activity is at least started and drops the observers on destroy. Each listener
        // receives this activity to act on.
        changeClothesViewModel.specDetails.observe(this, new PayPaperSpecObserver(PayPaperActivity.this));
        changeClothesViewModel.error.observe(PayPaperActivity.this, new PayPaperErrorObserver5(PayPaperActivity.this));
        changeClothesViewModel.loading.observe(PayPaperActivity.this, new PayPaperObserver2(PayPaperActivity.this));

        /*加载收货地址*/
        makeViewModel.addresses.observe(PayPaperActivity.this, new PayPaperAddressObserver(PayPaperActivity.this));
        makeViewModel.error.observe(PayPaperActivity.this, new PayPaperErrorObserver8(PayPaperActivity.this));
        makeViewModel.loading.observe(PayPaperActivity.this, new PayPaperLoadingObserver(PayPaperActivity.this));

        /*提交订单*/
        cardViewModel.submitResult.observe(PayPaperActivity.this, new PayPaperPathObserver(PayPaperActivity.this));
        cardViewModel.error.observe(PayPaperActivity.this, new PayPaperErrorObserver4(PayPaperActivity.this));
        cardViewModel.loading.observe(PayPaperActivity.this, new PayPaperObserver3(PayPaperActivity.this));

        /*支付*/
        paymentViewModel.cashOrderResult.observe(PayPaperActivity.this, new PayPaperObserver(PayPaperActivity.this));
        paymentViewModel.orderStatusResult.observe(PayPaperActivity.this, new PayPaperStatusObserver(PayPaperActivity.this));
        paymentViewModel.error.observe(PayPaperActivity.this, new PayPaperErrorObserver(PayPaperActivity.this));

        /*制作*/
        orderViewModel.uploadPic.observe(PayPaperActivity.this, new PayPaperUploadObserver(PayPaperActivity.this));
        orderViewModel.finished.observe(PayPaperActivity.this, new PayPaperBooleanObserver(PayPaperActivity.this));
        orderViewModel.checkResult.observe(PayPaperActivity.this, new PayPaperCheckObserver(PayPaperActivity.this));
        orderViewModel.changeClothesResult.observe(PayPaperActivity.this, new PayPaperResultObserver3(PayPaperActivity.this));
        orderViewModel.makeResult.observe(PayPaperActivity.this, new PayPaperResultObserver(PayPaperActivity.this));
        orderViewModel.localBeautyPreview.observe(PayPaperActivity.this, new PayPaperBeautyObserver(PayPaperActivity.this));
        orderViewModel.error.observe(PayPaperActivity.this, new PayPaperErrorObserver6(PayPaperActivity.this));

        vipViewModel.downloadStatus.observe(PayPaperActivity.this, new PayPaperResultObserver2(PayPaperActivity.this));
        vipViewModel.error.observe(PayPaperActivity.this, new PayPaperErrorObserver3(PayPaperActivity.this));

        /*上传*/
        userViewModel.uploadDone.observe(PayPaperActivity.this, new PayPaperSubmitObserver(PayPaperActivity.this));
        userViewModel.error.observe(PayPaperActivity.this, new PayPaperErrorObserver7(PayPaperActivity.this));

        /*uploadViewModel相册*/
        uploadViewModel.album.observe(PayPaperActivity.this, new PayPaperAlbumObserver(PayPaperActivity.this));
        uploadViewModel.error.observe(PayPaperActivity.this, new PayPaperErrorObserver2(PayPaperActivity.this));
        uploadViewModel.loading.observe(PayPaperActivity.this, new PayPaperLoadingObserver2(PayPaperActivity.this));
    }

    @Override
    public void exitActivity() {
        // Entrance "制作" asks for confirmation before leaving; any other value, including null,
        // finishes at once. onKeyDown applies the same rule to the back key.
        if ("制作".equals(entrance)) {
            showLeaveDialog();

        } else {
            removeAndFinish();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view ID. The quantity handlers read the current number back from the
        // TextView, so the on-screen text is the real count and must always hold an integer for
        // parseInt.
        switch (v.getId()) {

            // Either of these two views opens the VIP page with request code 400. onActivityResult
            // uses that code to refresh the save-money row and the prices after a successful
            // purchase. The "enter" extra is added only for visits that came from "首页".
            case 2131230910:
            case 2131231621: {
                Bundle extras = new Bundle();
                extras.putString("analytics_source", "冲印支付页");
                if ("首页".equals(analyticsSource)) {
                    extras.putString("enter", "首页");
                }
                openActivityForResultWithExtras(OpenVipActivity.class, extras, 400);
                break;
            }

            // The two delivery tabs store their code in deliveryType, which is later sent by
            // startCashOrder, and they update the tab highlight through updateTabSelection.
            case 2131230891:
                deliveryType = "1";
                updateTabSelection("1");

                break;

            case 2131230937:
                deliveryType = "2";
                updateTabSelection("2");
                break;

            // Choosing an address needs a login. Request code 300 lets onActivityResult parse the
            // returned address JSON.
            case 2131230889:
                if (!PrefsUtils.isLoggedIn(PayPaperActivity.this)) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivityForResult(AddressActivity.class, 300);
                }

                break;

            // The locals snapshot the current spec and extra-row flags into the dialog arguments.
            // The size the user picks comes back through PayPaperListener rather than through a
            // return value.
            case 2131230888: {
                int specId = this.specId;
                String moreSize = this.moreSize;
                boolean hasMoreSize1 = this.moreSize1Shown;
                boolean hasMoreSize2 = this.moreSize2Shown;

                MoreSpecDialog moreSpecDialog = new MoreSpecDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("spec_id", specId);
                bundle2.putString("more_size", moreSize);
                bundle2.putBoolean("hasMoreSize1", hasMoreSize1);
                bundle2.putBoolean("hasMoreSize2", hasMoreSize2);
                moreSpecDialog.setArguments(bundle2);
                moreSpecDialog.setOnClickMoreSizeListener(new PayPaperListener(PayPaperActivity.this));
                moreSpecDialog.show(getSupportFragmentManager(), "MoreSpecFragment");
                break;
            }

            // Decreasing the first extra size: a count above 1 goes down by one. At 1, the count
            // becomes 0, the row is hidden and moreSize1Shown is cleared, so the dialog can offer
            // that size again. For example, "2" becomes "1", and a further tap hides the row.
            case 2131231137:
                extraCopyCount1 = Integer.parseInt(((PayPaperBinding) binding).spareNum1.getText().toString());
                if (extraCopyCount1 > 1) {
                    extraCopyCount1--;
                    ((PayPaperBinding) binding).spareNum1.setText(String.valueOf(extraCopyCount1));
                } else {
                    extraCopyCount1 = 0;
                    moreSize1Shown = false;
                    ((PayPaperBinding) binding).linearSpare1.setVisibility(View.GONE);
                }
                refreshPrice();
                break;

            // The same rule for the second extra size row.
            case 2131231138:
                extraCopyCount2 = Integer.parseInt(((PayPaperBinding) binding).spareNum2.getText().toString());
                if (extraCopyCount2 > 1) {
                    extraCopyCount2--;
                    ((PayPaperBinding) binding).spareNum2.setText(String.valueOf(extraCopyCount2));
                } else {
                    extraCopyCount2 = 0;
                    moreSize2Shown = false;
                    ((PayPaperBinding) binding).linearSpare2.setVisibility(View.GONE);
                }
                refreshPrice();
                break;

            // The increase handlers have no upper bound. Each one rewrites the text and re-prices.
            case 2131231154:
                extraCopyCount1 = Integer.parseInt(((PayPaperBinding) binding).spareNum1.getText().toString());
                extraCopyCount1++;
                ((PayPaperBinding) binding).spareNum1.setText(String.valueOf(extraCopyCount1));
                refreshPrice();
                break;

            case 2131231155:
                extraCopyCount2 = Integer.parseInt(((PayPaperBinding) binding).spareNum2.getText().toString());
                extraCopyCount2++;
                ((PayPaperBinding) binding).spareNum2.setText(String.valueOf(extraCopyCount2));
                refreshPrice();
                break;

            // The main count never goes below 1. At 1 an error toast is shown instead, and the
            // price is still recomputed with the unchanged count.
            case 2131231136:
                copyCount = Integer.parseInt(((PayPaperBinding) binding).copyNum.getText().toString());
                if (copyCount > 1) {
                    copyCount--;
                    ((PayPaperBinding) binding).copyNum.setText(String.valueOf(copyCount));
                } else {
                    ToastUtils.showErrorToast(PayPaperActivity.this, getResources().getString(2131690071));
                }
                refreshPrice();
                break;

            case 2131231153:
                copyCount = Integer.parseInt(((PayPaperBinding) binding).copyNum.getText().toString());
                copyCount++;
                ((PayPaperBinding) binding).copyNum.setText(String.valueOf(copyCount));
                refreshPrice();
                break;

            // Makes sure both output directories exist before submitOrder writes files or starts a
            // make request.
            case 2131231570:

                if (!FileUtils.fileExists(watermarkDir)) {
                    FileUtils.createDirectory(watermarkDir);
                }
                if (!FileUtils.fileExists(outputDir)) {
                    FileUtils.createDirectory(outputDir);
                }
                submitOrder();
                break;

            // The pay button checks login, then an address, then whether an order exists. While
            // orderNo is empty it submits a new order. Once orderNo is set, later taps skip
            // submission and go straight to the cash order, so a retry after a failed payment
            // reuses the same order.
            case 2131231635:
                if (!PrefsUtils.isLoggedIn(PayPaperActivity.this)) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // Without an address, the page scrolls to show the address section and an error
                // toast is shown. Nothing is submitted.
                if (addressInfo == null) {
                    ((PayPaperBinding) binding).scrollView.fullScroll(33);
                    ToastUtils.showErrorToast(PayPaperActivity.this, getResources().getString(2131690047));
                    return;
                }
                if (TextUtils.isEmpty(orderNo)) {
                    // The description joins the title with comma-prefixed tags. For example, title
                    // "A" with suitFlag "1", the default backgroundFlag "1" and beauty JSON gives
                    // "A,正装,多背景,美颜". With an empty title it begins with a comma.
                    StringBuilder builder = new StringBuilder();
                    builder.append(sourceTitle);
                    if ("1".equals(suitFlag)) {
                        builder.append(",正装");
                    }
                    if ("1".equals(backgroundFlag)) {
                        builder.append(",多背景");
                    }
                    if (!TextUtils.isEmpty(fairLevelStr)) {
                        builder.append(",美颜");
                    }
                    String description = builder.toString();
                    String userId = PrefsUtils.getUserId(context);
                    String address = addressLocation + addressDetail;
                    // The extra counts are stored only on the specs whose id is 1 or 10. Every
                    // other spec keeps its own num. The whole list is then sent as JSON.
                    for (SpecResponse spec : specs) {
                        if (spec.getSpecid() == 1) {
                            spec.setNum(extraCopyCount1);
                        }
                        if (spec.getSpecid() == 10) {
                            spec.setNum(extraCopyCount2);
                        }
                    }
                    String specsJson = new Gson().toJson(specs);
                    LoadingDialogUtils.showLoading(PayPaperActivity.this, getResources().getString(2131689740));
                    cardViewModel.submitOrder(PayPaperActivity.this, picId, "1", "11", suitFlag, backgroundFlag, "", description,
                            "冲印纸质照片", userId, addressName, addressPhone, address, expressId,
                            String.valueOf(copyCount), specsJson, "", "", "", "", "", "", "", "", "");
                    // This break leaves the switch, so a freshly submitted order does not also
                    // start a cash order here. The next step starts from the submitResult
                    // observer.
                    break;
                }
                startCashOrder();
                break;

            default:
                break;
        }
    }

    public final void submitChangeClothes() {

        // createFairLevel can return null, and then the request carries no beauty block. Custom
        // specs also send the pixel size and specVariant, while standard specs send only the spec
        // id.
        FairLevel fairLevel = BackgroundColorRepository.createFairLevel(leyeLarge, reyeLarge, mouthLarge, skinWhite, skinSoft, coseye, faceLift);
        ChangeClothesRequest clothesRequest;
        if (CommonUtils.isCustomSpec(context, specId)) {
            if (fairLevel != null) {
                clothesRequest = new ChangeClothesRequest(sourceFile, specId, pxWidth, pxHeight, specVariant, clothesUrl, fairLevel, backgroundColors);
            } else {
                clothesRequest = new ChangeClothesRequest(sourceFile, specId, pxWidth, pxHeight, specVariant, clothesUrl, backgroundColors);
            }
        } else {
            if (fairLevel != null) {
                clothesRequest = new ChangeClothesRequest(sourceFile, specId, clothesUrl, fairLevel, backgroundColors);
            } else {
                clothesRequest = new ChangeClothesRequest(sourceFile, specId, clothesUrl, backgroundColors);
            }
        }

        // The request goes out as a JSON string. The loading dialog shown here is left for the
        // result or error observers to handle.
        String jsonString = new Gson().toJson(clothesRequest);
        LoadingDialogUtils.showLoading(PayPaperActivity.this, getResources().getString(2131689761));
        orderViewModel.changeClothes(PayPaperActivity.this, jsonString);
    }

    public final void startCashOrder() {
        // Uses totalPrice from the last refreshPrice and the current orderNo, so both must be set
        // before this runs. The answer arrives on paymentViewModel.cashOrderResult.
        LoadingDialogUtils.showLoading(PayPaperActivity.this, getResources().getString(2131689759));
        paymentViewModel.createCashOrder(PayPaperActivity.this, "2", deliveryType, "11", totalPrice, "", orderNo, "冲印纸质照片", "");
    }

    public final void downloadResultImage() {
        // Does nothing while downloadUrl is empty. Otherwise Glide decodes the image to a Bitmap
        // on its own thread and hands it to the callback below.
        if (!TextUtils.isEmpty(downloadUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .load(downloadUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Saving the bitmap runs on the io scheduler, and the results are
                            // observed on the main thread. Assigning loadDisposable replaces any
                            // earlier subscription, so onDestroy can dispose only this one.
                            PayPaperSaveTask saveTask = new PayPaperSaveTask(PayPaperActivity.this, resource);
                            loadDisposable = Observable.create(saveTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayPaperMultiTaskConsumer(PayPaperActivity.this), new PayPaperThrowableConsumer(PayPaperActivity.this));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * "2" selects the digital tab and "1" selects the paper tab; any other value leaves both
     * unselected.
     */
    public final void updateTabSelection(String deliveryType) {
        ((PayPaperBinding) binding).tabPayDigital.setSelected("2".equals(deliveryType));
        ((PayPaperBinding) binding).tabPayPaper.setSelected("1".equals(deliveryType));
    }

    /**
     * Builds a preview from the transparent cut-out in watermarkUrl. isCrop chooses the target:
     * true fills imgSource with a cropped, marked image, and false fills imgResult with the
     * coloured image as it is.
     */
    public final void loadBackground(boolean isCrop) {
        Glide.with(context)
                .asBitmap()
                .load(watermarkUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // The colour is looked up again by colorName, the name stored in initView.
                        // Its start and end colours are the values passed to applyBackgroundColor.
                        BackgroundColorBean backgroundColorBean = BackgroundColorRepository.findBackgroundColorByName(colorName);

                        if (isCrop) {
                            // 对图片应用背景色
                            Bitmap originalImage = resource;
                            Bitmap modifiedImage = BitmapUtils.applyBackgroundColor(originalImage, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());

                            // The crop is centred on the target pixel size before marking. With
                            // the defaults pxWidth and pxHeight of 0, the crop size depends
                            // entirely on how cropCenter treats 0.
                            Bitmap croppedCenterImage = BitmapUtils.cropCenter(modifiedImage, pxWidth, pxHeight);
                            Bitmap markedImage = BitmapUtils.markImage(croppedCenterImage, false);

                            ((PayPaperBinding) binding).imgSource.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ((PayPaperBinding) binding).imgSource.setImageBitmap(markedImage);

                        } else {
                            // 对图片应用背景色
                            Bitmap originalImage = resource;
                            Bitmap modifiedImage = BitmapUtils.applyBackgroundColor(originalImage, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
                            ((PayPaperBinding) binding).imgResult.setImageBitmap(modifiedImage);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    public final void submitMakeCheck() {
        // The same request shape as submitChangeClothes without the clothes URL. Custom specs add
        // the pixel size and variant, and a null beauty level leaves the beauty block out.
        FairLevel fairLevel = BackgroundColorRepository.createFairLevel(leyeLarge, reyeLarge, mouthLarge, skinWhite, skinSoft, coseye, faceLift);
        MakeCheckRequest makeCheckRequest;

        if (CommonUtils.isCustomSpec(context, specId)) {
            if (fairLevel != null) {
                makeCheckRequest = new MakeCheckRequest(sourceFile, specId, pxWidth, pxHeight, specVariant, fairLevel, backgroundColors);
            } else {
                makeCheckRequest = new MakeCheckRequest(sourceFile, specId, pxWidth, pxHeight, specVariant, backgroundColors);
            }
        } else {
            if (fairLevel != null) {
                makeCheckRequest = new MakeCheckRequest(sourceFile, specId, fairLevel, backgroundColors);
            } else {
                makeCheckRequest = new MakeCheckRequest(sourceFile, specId, backgroundColors);
            }
        }

        String jsonString = new Gson().toJson(makeCheckRequest);
        LoadingDialogUtils.showLoading(PayPaperActivity.this, getResources().getString(2131689761));
        orderViewModel.requestMakeCheck(PayPaperActivity.this, jsonString);
    }

    public final void submitMakeResult(String taskId, String prompt, boolean fromMakeResult) {
        // Stores the flag in a field so that the makeResult observer can tell which caller asked
        // for this result.
        this.fromMakeResult = fromMakeResult;
        LoadingDialogUtils.showLoading(PayPaperActivity.this, getResources().getString(2131689751));

        MakeResultRequest resultRequest = new MakeResultRequest(prompt);
        String jsonString = new Gson().toJson(resultRequest);
        orderViewModel.fetchMakeResult(PayPaperActivity.this, taskId, jsonString);
    }


    public final void submitLocalBeauty() {
        // Computes the preview size. Narrow specs are scaled up, wide ones are capped at a width
        // of 1050, and the height is then capped at 1500 while keeping the original aspect. For
        // example, 295x413 becomes 885x1239, and 2000x3000 becomes 1050x1575 and then 1000x1500.
        List<Integer> size = new ArrayList<>();
        int width2 = pxWidth;
        int height2;
        int maxDimension = 1500;

        // Widths up to 350 are tripled, widths up to 525 are doubled, and widths up to 1050 are
        // kept. Above 1050 the width is set to 1050 and the height is scaled in proportion. A
        // default pxWidth of 0 falls into the tripling branch.
        if (width2 <= 350) {
            width2 *= 3;
            height2 = pxHeight * 3;
        } else if (width2 <= 525) {
            width2 *= 2;
            height2 = pxHeight * 2;
        } else if (width2 <= 1050) {
            height2 = pxHeight;
        } else {
            height2 = (int) ((double) pxHeight / width2 * 1050.0);
            width2 = 1050;
        }
        // This branch runs only when height2 is above 1500, which needs pxHeight above 0, so the
        // division by pxHeight cannot divide by zero here.
        if (height2 > maxDimension) {
            width2 = (int) ((double) pxWidth / pxHeight * 1500.0);
            height2 = maxDimension;
        }
        size.add(width2);
        size.add(height2);

        // Uses the second beauty model. When it is null, the request carries only the source, the
        // spec and the size.
        FairLevel2 fairLevel2 = BackgroundColorRepository.createFairLevel2(leyeLarge, reyeLarge, mouthLarge, skinWhite, skinSoft, coseye, faceLift);
        LocalBeautyRequest localBeautyRequest;

        if (fairLevel2 != null) {
            localBeautyRequest = new LocalBeautyRequest(sourceFile, specId, fairLevel2, size);
        } else {
            localBeautyRequest = new LocalBeautyRequest(sourceFile, specId, size);
        }

        String jsonString = new Gson().toJson(localBeautyRequest);

        orderViewModel.loadLocalBeautyPreview(PayPaperActivity.this, jsonString);
    }

    public final void goToAlbum() {
        Bundle extras = new Bundle();
        // Position 2 selects a page in MainActivity. The album event is then posted on the default
        // EventBus for whoever is subscribed.
        extras.putInt("position", 2);
        openActivityWithExtras(MainActivity.class, extras);
        EventBus.getDefault().post(new AlbumListEvent(true));
    }

    public final void goToOrders() {
        Bundle extras = new Bundle();
        extras.putInt("position", 2);
        openActivityWithExtras(MainActivity.class, extras);
        // Posts the order number with fixed codes, so that subscribers can show this order.
        EventBus.getDefault().post(new OrderInfoEvent("1", "11", orderNo));
    }

    @Override
    public void onPayFailed() {
        // Every outcome callback acts only after a cash order has set payOrderId, so callbacks
        // that arrive earlier are ignored. Failure and cancel each report their own status code
        // ("2" or "20") and then leave for the orders page.
        if (!TextUtils.isEmpty(payOrderId)) {
            ToastUtils.showErrorToast(PayPaperActivity.this, getResources().getString(2131690089));
            paymentViewModel.updatePayStatus(PayPaperActivity.this, payOrderId, "2");
            goToOrders();
        }
    }

    @Override
    public void onPayCancel() {
        if (!TextUtils.isEmpty(payOrderId)) {
            ToastUtils.showErrorToast(PayPaperActivity.this, getResources().getString(2131690088));
            paymentViewModel.updatePayStatus(PayPaperActivity.this, payOrderId, "20");
            goToOrders();
        }
    }

    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(payOrderId)) {
            // The counter is cleared before each new status query, so counting starts from zero
            // for this payment. The reply arrives on orderStatusResult.
            payCheckCount = 0;
            LoadingDialogUtils.showLoading(PayPaperActivity.this, getResources().getString(2131689760));
            paymentViewModel.queryOrderStatus(PayPaperActivity.this, payOrderId);
        }
    }

    public final void refreshPrice() {
        // Requires specDetails and expressInfo to be set. The price is the base print price, plus
        // one per-copy price for every copy beyond the first, plus delivery. For example, base 20,
        // per copy 5, copies 2+1+0 and delivery 10 give 20 + 5×2 + 10 = 40.
        double printprice = specDetails.getPrintprice();
        double zzjyprice = specDetails.getZzjyprice();
        double exprice = Double.parseDouble(expressInfo.getExprice());
        double price = printprice + zzjyprice * (double) (copyCount + extraCopyCount1 + extraCopyCount2 - 1) + exprice;
        // VIP users pay 80% of each component. The struck-through label shows the full price, and
        // the saving shown is 20% of it. In the example, the label shows 40, the saving is 8 and
        // the total is 32.
        if (PrefsUtils.isVip(context)) {
            printprice *= 0.8;
            zzjyprice *= 0.8;
            exprice *= 0.8;
            ((PayPaperBinding) binding).tvVipPrice.setVisibility(View.VISIBLE);
            ((PayPaperBinding) binding).tvVipPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((PayPaperBinding) binding).tvVipPrice.setText("¥" + CommonUtils.formatTwoDecimals(price));
            ((PayPaperBinding) binding).tvSavePrice.setVisibility(View.VISIBLE);
            ((PayPaperBinding) binding).tvSavePrice.setText("优惠：¥" + CommonUtils.formatTwoDecimals((price * 0.2)));
            ((PayPaperBinding) binding).tvSavePrice.setTextColor(getResources().getColor(2131034230));
            // The adapter reads showVipPrice while binding, so it must be set before the refresh
            // for the express rows to show the matching prices.
            expressAdapter.showVipPrice = true;
            expressAdapter.notifyDataSetChanged();

        } else {
            ((PayPaperBinding) binding).tvVipPrice.setVisibility(View.GONE);
            ((PayPaperBinding) binding).tvSavePrice.setVisibility(View.GONE);
            expressAdapter.showVipPrice = false;
            expressAdapter.notifyDataSetChanged();

        }

        // Recomputed from the possibly discounted components, so totalPrice equals the full price
        // for non-VIP users. This string is what startCashOrder sends.
        totalPrice = CommonUtils.formatTwoDecimals(printprice + zzjyprice * (double) (copyCount + extraCopyCount1 + extraCopyCount2 - 1) + exprice);
        TextView textView = ((PayPaperBinding) binding).tvPrice;
        textView.setText("¥" + totalPrice);
        ((PayPaperBinding) binding).tvMoney.setText(totalPrice);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Code 400 pairs with the VIP page. Only an OK result re-checks VIP status, hides or
            // shows the save-money row, and re-prices.
            case 400:
                if (resultCode == RESULT_OK) {
                    if (PrefsUtils.isVip(context)) {
                        ((PayPaperBinding) binding).linearSaveMoney.setVisibility(View.GONE);
                    } else {
                        ((PayPaperBinding) binding).linearSaveMoney.setVisibility(View.VISIBLE);
                    }
                    expressAdapter.notifyDataSetChanged();
                    refreshPrice();
                }
                break;

            // Code 300 pairs with AddressActivity. The "response" extra holds the address as JSON.
            // A missing intent, an empty string or a null parse leaves the previous address and
            // display unchanged.
            case 300:
                if (data != null) {
                    String response = data.getStringExtra("response");
                    if (!TextUtils.isEmpty(response)) {
                        addressInfo = new Gson().fromJson(response, AddressResponse.class);
                        if (addressInfo != null) {
                            // Stores the parts separately because the pay tap sends the name and
                            // phone on their own and joins location and detail into one address
                            // string, as shown here.
                            addressName = addressInfo.getPeople();
                            addressPhone = addressInfo.getPhonenum();
                            addressLocation = addressInfo.getLocation();
                            addressDetail = addressInfo.getAddress();

                            ((PayPaperBinding) binding).tvAddOrEditAddress.setVisibility(View.GONE);
                            ((PayPaperBinding) binding).tvName.setVisibility(View.VISIBLE);
                            ((PayPaperBinding) binding).tvPhone.setVisibility(View.VISIBLE);
                            ((PayPaperBinding) binding).tvAddress.setVisibility(View.VISIBLE);

                            ((PayPaperBinding) binding).tvName.setText(addressName);
                            ((PayPaperBinding) binding).tvPhone.setText(addressPhone);
                            TextView textView = ((PayPaperBinding) binding).tvAddress;
                            textView.setText(addressLocation + addressDetail);

                        }
                    }
                }
                break;

        }
    }

    public final void showLeaveDialog() {

        // Confirming leaves for the album page through goToAlbum, and cancelling does nothing. The
        // same string resource is used for both the title and the confirm button.
        final TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.title = getResources().getString(2131689667);
        dialog.message = getResources().getString(2131689864);
        dialog.cancelText = getResources().getString(2131689584);
        dialog.confirmText = getResources().getString(2131689667);
        dialog.setOnClickBottomListener(new TwoButtonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                goToAlbum();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public final void submitOrder() {
        //获取图片扩展名
        imageFileName = CommonUtils.getImageExtension(sourceUrl);
        timeStamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
        // Without a local source file, the source is first saved on the io scheduler to a path
        // such as outputDir/<time>_原图<ext>. PayPaperPayCheck then continues on the main thread.
        // With a local file, the flow goes straight to a clothes-change request when a clothes URL
        // exists, and to a make-check request otherwise.
        if (TextUtils.isEmpty(sourceFile)) {
            LoadingDialogUtils.showLoading(PayPaperActivity.this, getResources().getString(2131689761));
            //在合成文件后缀名前添加原图
            outputPath = outputDir + "/" + timeStamp + "_原图" + imageFileName;
            PayPaperSaveSubscriber payPaperSaveSubscriber = new PayPaperSaveSubscriber(PayPaperActivity.this);
            loadDisposable = Observable.create(payPaperSaveSubscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayPaperPayCheck(PayPaperActivity.this), new PayPaperErrorConsumer(PayPaperActivity.this));

        } else {
            if (!TextUtils.isEmpty(clothesUrl)) {
                submitChangeClothes();
            } else {
                submitMakeCheck();
            }
        }
    }

    @Override
    public boolean needsEventBus() {
        // Returns true to declare that this activity takes EventBus events.
        return true;
    }

    /**
     * 登录状态更新后刷新会员显示和价格
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        // Only login events refresh the page. The VIP row, the adapter prices and the total are
        // updated, since logging in can change VIP status.
        if (event.isLogin()) {
            if (PrefsUtils.isVip(context)) {
                ((PayPaperBinding) binding).linearSaveMoney.setVisibility(View.GONE);
            } else {
                ((PayPaperBinding) binding).linearSaveMoney.setVisibility(View.VISIBLE);
            }
            expressAdapter.notifyDataSetChanged();
            refreshPrice();
        }
    }

    @Override
    public void onDestroy() {

        // Disposes the last save subscription before unregistering and calling super, so no io
        // result reaches the activity after destroy.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        EventBusHelper.getInstance(this).unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back is consumed, with the leave dialog shown instead, only when entrance is "制作". All
        // other keys, and back from other entrances, go to the default handling.
        if (i == KeyEvent.KEYCODE_BACK && "制作".equals(entrance)) {
            showLeaveDialog();
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    @Override
    public void onMessage2(String url) {
        // The url argument is not used. The title and the page address both come from string
        // resources.
        String title = getResources().getString(2131689916);
        WebViewActivity.start(context, title, getString(com.dralafen.hmidphoto.R.string.print_notice_url));
    }


}
