/*
 * Shows the user's saved photos as a horizontally paged list, fetched one page at a time from the
 * album API. It lets the user delete, download, or order an electronic or paper copy of the photo
 * on screen. The page listener keeps currentIndex on the visible page, and bindCurrentItem copies
 * that item's sizes, beauty levels, URLs and payment status into fields that onClick later reads.
 * loadPage passes its results to albumViewModel, which initListeners creates, and initData needs
 * the pager manager that initView builds. A login event clears the list and reloads from page one.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.databinding.AlbumBinding;
import app.ui.dialog.CommonDialog;
import app.ui.listener.AlbumBeautyObserver;
import app.ui.listener.AlbumErrorObserver;
import app.ui.listener.AlbumErrorObserver2;
import app.ui.listener.AlbumLayoutRunnable;
import app.ui.listener.AlbumLoadErrorHandler;
import app.ui.listener.AlbumLoadingObserver;
import app.ui.listener.AlbumObserver;
import app.ui.listener.AlbumObserver2;
import app.ui.listener.AlbumPhotoResultObserver;
import app.ui.listener.AlbumPicLoader;
import app.ui.listener.AlbumSaveConsumer;
import app.ui.listener.AlbumSaveSubscriber;
import app.ui.listener.AlbumSizeObserver;
import app.ui.listener.AlbumUploadObserver;
import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.AlbumsObserver;
import app.order.viewmodel.PhotoMakeViewModel;
import app.network.ApiClient;
import app.network.BaseResponseParser;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import com.dralafen.hmidphoto.widget.ViewPagerLayoutManager.OnViewPagerListener;

import app.util2.BackgroundColorRepository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idphoto.FairLevel;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.CustomSpecRequest;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.AlbumAdapter;
import com.dralafen.hmidphoto.widget.ViewPagerLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumActivity extends BaseActivity<AlbumBinding> implements View.OnClickListener {
    public static final int NO_INDEX = 0;
    /**
     * 删除相册照片的请求码
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Folder that downloads are written to; onClick creates it on demand before each save.
     */
    public final String albumDirectory = FileUtils.tempPath;

    /**
     * One-based page number sent as "page". It goes up by one each time the pager reaches the last
     * item and is reset to 1 after login.
     */
    public int page = 1;
    /**
     * Sent as "rows", the number of items the server returns per page.
     */
    public int pageSize = 20;
    /**
     * Zero-based position of the visible page. The index label shows it plus one, so position 0
     * reads "1".
     */
    public int currentIndex = 0;
    /**
     * Holds the argument of the latest loadPage call.
     */
    public boolean refreshing = false;
    /**
     * While true, reaching the last page does not start another page request, so duplicate
     * next-page loads are avoided.
     */
    public boolean loading;
    /**
     * Items the pager shows, indexed by currentIndex. It is cleared when the user logs in.
     */
    public List<AlbumResponse> albumList = new ArrayList<>();

    /**
     * Copied from the current AlbumResponse by bindCurrentItem. Until the first bind they are
     * null, and onClick reads whatever the last bind left here.
     */
    public String picId, crgStatus, cyCrgStatus, picName, orderId, cyOrderId, isColors, clothes, sourceUrl, resUrl, listUrl, wmUrl, fairLevelStr, wmIdent;
    /**
     * The download branch of onClick sets these before it starts the save observable, so they
     * always describe the most recent download.
     */
    public String bgColor, timeStamp, savedFilePath, fileExtension;
    /**
     * Starts as an empty string rather than null, so the export bundle gets a non-null name even
     * before a bind.
     */
    public String specName = "";
    public AlbumViewModel albumViewModel;
    public PhotoMakeViewModel photoViewModel;
    public AlbumAdapter albumAdapter;
    /**
     * Replaced with a six-entry palette on every bind, chosen by colorType.
     */
    public List<BackgroundColorBean> backgroundColors = new ArrayList<>();
    /**
     * Filled from the custom spec JSON or from the px and size arrays. When the JSON is absent
     * they keep the previous item's values. dpi is only set on the custom spec path.
     */
    public int mmWidth, mmHeight, pxWidth, pxHeight, specId, fileSizeMin, fileSizeMax, dpi;
    /**
     * Beauty levels parsed from the item's fairlevel JSON. They keep the previous item's values
     * when the item has none.
     */
    public double eyeLarge, rightEyeLarge, mouthLarge, skinWhite, skinSoft, eyeLens, faceLift;
    public ViewPagerLayoutManager pagerLayoutManager;
    /**
     * Handle for the in-flight download, disposed in onDestroy so the save work stops with the
     * activity.
     */
    public Disposable downloadDisposable;
    public String entrance, titleText;
    /**
     * "1" for the base palette and "2" for the other one, set together with backgroundColors in
     * bindCurrentItem.
     */
    public String colorType = "1";
    /**
     * 要删除的照片 id（当前展示的照片），删除对话框确认时提交。
     */
    public String picIds;
    /**
     * 下载到本地的原图像素宽高，决定本地美颜请求的尺寸。
     */
    public int photoWidth, photoHeight;

    /**
     * Inflates the layout and looks up each child in a fixed order. missingId is updated before
     * each lookup, so when a lookup returns null the chain falls through with missingId naming the
     * first absent view. For example, if ivBack is found but lly_ct_size is not, the exception
     * names lly_ct_size.
     */
    @Override
    public AlbumBinding inflateBinding() {
        View root = getLayoutInflater().inflate(2131427359, null, false);
        int missingId = R.id.ivBack;
        ImageView ivBack = (ImageView) root.findViewById(R.id.ivBack);
        if (ivBack != null) {
            missingId = R.id.lly_ct_size;
            ImageView llyCtSize = (ImageView) root.findViewById(R.id.lly_ct_size);
            if (llyCtSize != null) {
                missingId = R.id.lly_download;
                ImageView llyDownload = (ImageView) root.findViewById(R.id.lly_download);
                if (llyDownload != null) {
                    missingId = 2131231122;
                    ImageView imageView = (ImageView) root.findViewById(2131231122);
                    if (imageView != null) {
                        missingId = 2131231209;
                        LinearLayout firstLayout = (LinearLayout) root.findViewById(2131231209);
                        if (firstLayout != null) {
                            missingId = 2131231213;
                            LinearLayout secondLayout = (LinearLayout) root.findViewById(2131231213);
                            if (secondLayout != null) {
                                missingId = 2131231326;
                                RecyclerView recyclerView = (RecyclerView) root.findViewById(2131231326);
                                if (recyclerView != null) {
                                    missingId = 2131231415;
                                    View plainView = root.findViewById(2131231415);
                                    if (plainView != null) {
                                        missingId = 2131231567;
                                        TextView firstText = (TextView) root.findViewById(2131231567);
                                        if (firstText != null) {
                                            missingId = R.id.tv_export;
                                            TextView tvExport = (TextView) root.findViewById(R.id.tv_export);
                                            if (tvExport != null) {
                                                missingId = 2131231649;
                                                TextView secondText = (TextView) root.findViewById(2131231649);
                                                if (secondText != null) {
                                                    missingId = R.id.tv_export_paper;
                                                    TextView tvExportPaper = (TextView) root.findViewById(R.id.tv_export_paper);
                                                    if (tvExportPaper != null) {
                                                        missingId = 2131231731;
                                                        TextView thirdText = (TextView) root.findViewById(2131231731);
                                                        if (thirdText != null) {
                                                            missingId = 2131231734;
                                                            TextView fourthText = (TextView) root.findViewById(2131231734);
                                                            if (fourthText != null) {
                                                                // The root is cast to LinearLayout, so the layout's
                                                                // top element has to be one.
                                                                return new AlbumBinding((LinearLayout) root, ivBack, llyCtSize, llyDownload,
                                                                        imageView, firstLayout, secondLayout, recyclerView, plainView, firstText,
                                                                        tvExport, secondText, tvExportPaper, thirdText, fourthText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last recorded ID into its resource name so the error message identifies the
        // view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opts this activity into event bus delivery, which the onMessage handler below relies on.
     */
    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView() {
        BackgroundColorRepository.applyViewHeight(((AlbumBinding) binding).topBar);
        // Created here because initData attaches the page listener to this manager and the
        // RecyclerView uses it for paging.
        pagerLayoutManager = new ViewPagerLayoutManager(context, 0, false);
        ((AlbumBinding) binding).recyclerView.setLayoutManager(pagerLayoutManager);
        ((AlbumBinding) binding).recyclerView.post(new AlbumLayoutRunnable(this));
    }

    /**
     * Refreshes the index label first, so it updates even when the guard below returns early. When
     * the list is empty or the index is out of range, every copied field keeps its previous value.
     */
    public final void bindCurrentItem() {
        ((AlbumBinding) binding).tvIndex.setText(String.valueOf(currentIndex + 1));
        if (albumList.size() == 0 || currentIndex < 0 || currentIndex >= albumList.size()) {
            return;
        }

        AlbumResponse bean = albumList.get(currentIndex);
        picId = bean.getPicid();
        crgStatus = bean.getCrgstatus();
        cyCrgStatus = bean.getCycrgstatus();
        picId = bean.getPicid();
        picName = bean.getPicname();
        orderId = bean.getOrderid();
        cyOrderId = bean.getCyorderid();
        specId = bean.getSpecid();
        isColors = bean.getIscolors();
        clothes = bean.getClothes();
        sourceUrl = bean.getSourceurl();
        resUrl = bean.getResurl();
        listUrl = bean.getListurl();
        wmUrl = bean.getWmurl();
        fairLevelStr = bean.getFairlevel();
        bgColor = bean.getBgcolor();
        wmIdent = bean.getWmident();
        specName = bean.getSpecname();

        // A custom spec item carries its own JSON with pixel and millimetre sizes, file size
        // limits and ppi. That JSON replaces the px and size arrays only when it is non-empty.
        String customspec = bean.getCustomspec();
        if (CommonUtils.isCustomSpec(context, specId) && !TextUtils.isEmpty(customspec)) {
            CustomSpecRequest customSpecRequest = new Gson().fromJson(customspec, CustomSpecRequest.class);
            pxWidth = customSpecRequest.getWidthpx();
            pxHeight = customSpecRequest.getHeightpx();
            mmWidth = customSpecRequest.getWidthmm();
            mmHeight = customSpecRequest.getHeightmm();
            fileSizeMin = customSpecRequest.getFilesizemin();
            fileSizeMax = customSpecRequest.getFilesizemax();
            dpi = customSpecRequest.getPpi();
        } else {
            // px is a JSON integer array read as width then height. For example, "[295,413]" gives
            // pxWidth 295 and pxHeight 413.
            String px = bean.getPx();
            if (!TextUtils.isEmpty(px)) {
                Gson gson = new Gson();
                List<Integer> list = gson.fromJson(px, new TypeToken<ArrayList<Integer>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    pxWidth = list.get(0);
                    pxHeight = list.get(1);
                }
            }

            // size is parsed the same way into millimetres. "[25,35]" gives mmWidth 25 and
            // mmHeight 35.
            String size = bean.getSize();
            if (!TextUtils.isEmpty(size)) {
                Gson gson = new Gson();
                List<Integer> list = gson.fromJson(size, new TypeToken<ArrayList<Integer>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    mmWidth = list.get(0);
                    mmHeight = list.get(1);
                }
            }
        }

        // Beauty levels are only overwritten when the item has a fairlevel string.
        if (!TextUtils.isEmpty(fairLevelStr)) {
            Gson gson = new Gson();
            FairLevel fairLevel = gson.fromJson(fairLevelStr, FairLevel.class);
            eyeLarge = fairLevel.getLeyelarge();
            rightEyeLarge = fairLevel.getReyelarge();
            mouthLarge = fairLevel.getMouthlarge();
            skinWhite = fairLevel.getSkinwhite();
            skinSoft = fairLevel.getSkinsoft();
            eyeLens = fairLevel.getCoseye();
            faceLift = fairLevel.getFacelift();
        }


        // The palette depends on whether the source URL contains "basecolor". Each entry holds a
        // name and two colour ints passed straight to BackgroundColorBean.
        if (sourceUrl.contains("basecolor")) {
            colorType = "1";
            List<BackgroundColorBean> lists = new ArrayList<>();
            lists.add(new BackgroundColorBean("basecolor1", 16711680, 16711680));
            lists.add(new BackgroundColorBean("basecolor2", 4427483, 4427483));
            lists.add(new BackgroundColorBean("basecolor3", 16777215, 16777215));
            lists.add(new BackgroundColorBean("basecolor4", 6731250, 13363451));
            lists.add(new BackgroundColorBean("basecolor5", 10231577, 10231577));
            lists.add(new BackgroundColorBean("basecolor6", 2766939, 2766939));
            backgroundColors = lists;
        } else {
            colorType = "2";
            List<BackgroundColorBean> lists = new ArrayList<>();
            lists.add(new BackgroundColorBean("highcolor1", 2701386, 5531777));
            lists.add(new BackgroundColorBean("highcolor2", 10066329, 16777215));
            lists.add(new BackgroundColorBean("highcolor3", 2507864, 6392486));
            lists.add(new BackgroundColorBean("highcolor4", 8821682, 12504797));
            lists.add(new BackgroundColorBean("highcolor5", 10980728, 16376267));
            lists.add(new BackgroundColorBean("highcolor6", 7280416, 11089734));
            backgroundColors = lists;
        }

        // Uses the same condition as the tv_export click: VIP, or either charge status equal to
        // "1". If one changes, the button colour and the action it opens must change with it.
        if (PrefsUtils.isVip(context) || "1".equals(crgStatus) || "1".equals(cyCrgStatus)) {
            ((AlbumBinding) binding).tvExport.setBackgroundResource(R.drawable.btn_bg_orange);
        } else {
            ((AlbumBinding) binding).tvExport.setBackgroundResource(R.drawable.btn_bg_gray);
        }

        ((AlbumBinding) binding).tvPicName.setText(picName);
    }

    @Override
    public void initData() {
        ((AlbumBinding) binding).ivBack.setOnClickListener(this);
        ((AlbumBinding) binding).llyCtSize.setOnClickListener(this);
        ((AlbumBinding) binding).llyDownload.setOnClickListener(this);
        ((AlbumBinding) binding).tvExportPaper.setOnClickListener(this);
        ((AlbumBinding) binding).tvExport.setOnClickListener(this);

        // Rebinds on every page change, so the buttons always act on the photo now in view.
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // 翻到哪一张，按钮就作用于哪一张；翻到最后一张且还有下一页时加载下一页
                currentIndex = position;
                bindCurrentItem();
                // Landing on the last item while no load is running moves to the next page. For
                // example, after page 1 with 20 rows, reaching item 20 requests page 2 with
                // refreshing set to false.
                if (isBottom && !loading) {
                    page++;
                    loadPage(false);
                }
            }
        });
    }

    /**
     * Builds the page and rows query, runs the album request on the io scheduler and parses it
     * with BaseResponseParser. Results are delivered on the main thread to an AlbumsObserver bound
     * to albumViewModel, which must already exist. The subscription is tied to this activity's
     * lifetime through autoDisposeOnDestroy.
     */
    public final void loadPage(boolean refreshing) {
        this.refreshing = refreshing;
        AlbumViewModel viewModel = albumViewModel;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", pageSize);
        ((ObservableSubscribeProxy) ApiClient.getService().getAlbumList(map).map(BaseResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new AlbumsObserver(viewModel, viewModel));
    }

    @Override
    public void initListeners() {
        // The ViewModels are scoped to this activity. The observers registered below are
        // lifecycle-bound, so they only receive updates while the activity is active.
        albumViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);
        photoViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PhotoMakeViewModel.class);
        albumViewModel.albums.observe(this, new AlbumObserver2(this));
        albumViewModel.saved.observe(this, new AlbumObserver(this));
        albumViewModel.error.observe(this, new AlbumErrorObserver2(this));
        albumViewModel.loading.observe(this, new AlbumLoadingObserver(this));

        photoViewModel.uploadPic.observe(this, new AlbumUploadObserver(this));
        photoViewModel.finished.observe(this, new AlbumSizeObserver(this));
        photoViewModel.localBeautyDetail.observe(this, new AlbumBeautyObserver(this));
        photoViewModel.changeClothesResult.observe(this, new AlbumPhotoResultObserver(this));
        photoViewModel.error.observe(this, new AlbumErrorObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Each case acts on the fields bindCurrentItem last copied, so it acts on the photo
        // currently shown.
        switch (v.getId()) {
            case R.id.ivBack:
                removeAndFinish();
                break;
            case R.id.lly_ct_size:
                // Captured when the dialog opens, so the id submitted on confirm stays that of the
                // photo shown at that moment, even if the user pages on.
                picIds = picId;
                CommonDialog commonDialog = new CommonDialog(context);
                commonDialog.titleText = getResources().getString(R.string.dialog_tips);
                commonDialog.messageText = getResources().getString(R.string.dialog_make_album_face_message);
                commonDialog.cancelText = getResources().getString(R.string.text_continue);
                commonDialog.confirmText = getResources().getString(R.string.dialog_tips);
                commonDialog.setOnClickBottomListener(new AlbumPicLoader(this));
                commonDialog.show();
                break;
            case R.id.lly_download: //保存
                // The extension is taken from the source URL, so the saved file keeps the remote
                // image's type.
                fileExtension = CommonUtils.getImageExtension(sourceUrl);
                timeStamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);

                // The folder must exist before the background save writes savedFilePath into it.
                if (!FileUtils.fileExists(albumDirectory)) {
                    FileUtils.createDirectory(albumDirectory);
                }

                LoadingDialogUtils.showLoading(this, getResources().getString(R.string.dialog_downloading));
                // The name is the timestamp plus a fixed suffix and the extension, so each
                // download gets a new file as long as the timestamps differ.
                savedFilePath = albumDirectory + "/" + timeStamp + "_原图" + fileExtension;
                // The save work runs on the io scheduler and the success and error callbacks run
                // on the main thread. The disposable is kept so onDestroy can cancel it.
                downloadDisposable = Observable.create(new AlbumSaveSubscriber(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumSaveConsumer(this), new AlbumLoadErrorHandler(this));
                break;
            case R.id.tv_export: //生成电子版
                // A guest is sent to login, and the method returns before any order or export
                // screen opens.
                if (!PrefsUtils.isLoggedIn(this)) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // Already-paid or VIP users go straight to export with the full spec, URLs and
                // beauty levels of the current photo.
                if (PrefsUtils.isVip(context) || "1".equals(crgStatus) || "1".equals(cyCrgStatus)) {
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
                    bundle.putString("fair_level_str", fairLevelStr);
                    bundle.putString("is_export", wmIdent);
                    bundle.putString("analytics_source", "相册");
                    openActivityWithExtras(ExportActivity.class, bundle);
                } else {
                    // Without payment, an existing electronic order opens its details screen.
                    // Otherwise the payment screen opens with the current photo's spec and URLs.
                    if (!TextUtils.isEmpty(orderId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", orderId);
                        bundle.putString("analytics_source", "相册");
                        openActivityWithExtras(OrderEleDetailsActivity.class, bundle);
                    } else {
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
                        bundle.putString("fair_level_str", fairLevelStr);
                        bundle.putString("is_export", wmIdent);
                        bundle.putString("analytics_source", "相册");
                        openActivityWithExtras(PayEleActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_export_paper: //生成纸质版
                if (!PrefsUtils.isLoggedIn(this)) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // An existing paper order opens its details screen, and otherwise the paper
                // payment screen opens. Unlike export, this branch has no VIP shortcut.
                if (!TextUtils.isEmpty(cyOrderId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", cyOrderId);
                    bundle.putString("analytics_source", "相册");
                    openActivityWithExtras(OrderPaperDetailsActivity.class, bundle);
                } else {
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
                    bundle.putString("fair_level_str", fairLevelStr);
                    bundle.putString("analytics_source", "相册");
                    bundle.putString("entrance", "相册");
                    openActivityWithExtras(PayPaperActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops an unfinished download before the activity goes away, so its callbacks do not run
        // on a destroyed screen.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        // After login, the list and paging state are reset so the album reloads from page 1 with
        // 20 rows. Other user-info events are ignored.
        if (event.isLogin()) {
            albumList.clear();
            page = 1;
            pageSize = 20;
            loadPage(false);
        }
    }
}
