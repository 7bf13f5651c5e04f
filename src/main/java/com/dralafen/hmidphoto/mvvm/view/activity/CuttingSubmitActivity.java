/*
 * Shows a cropped photo beside a copy scaled to the pixel size of the chosen spec, and lets a
 * logged-in user submit it. initView reads the spec values from the launching Intent, decodes the
 * crop file and builds croppedBitmap. The pay button and the non-VIP submit button both call
 * submitPhoto. VIP users instead run CuttingSubmitSubscriber directly. Each submit runs an RxJava
 * Observable on the io scheduler and gets its result on the main thread. The single disposable
 * field holds whichever subscription is current, and UploadViewModel LiveData is observed for
 * upload outcomes.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;

import app.databinding.CuttingSubmitBinding;
import app.ui.listener.CuttingSubmitCallback;
import app.ui.listener.CuttingSubmitConsumer;
import app.ui.listener.CuttingSubmitErrorConsumer;
import app.ui.listener.CuttingSubmitErrorConsumer2;
import app.ui.listener.CuttingSubmitErrorObserver;
import app.ui.listener.CuttingSubmitLayoutRunnable;
import app.ui.listener.CuttingSubmitLayoutSubscriber;
import app.ui.listener.CuttingSubmitLoadingObserver;
import app.ui.listener.CuttingSubmitNavigator;
import app.ui.listener.CuttingSubmitStringObserver;
import app.ui.listener.CuttingSubmitSubscriber;
import app.order.viewmodel.UploadViewModel;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 裁剪提交页面
 */
public class CuttingSubmitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Path of the cropped image, taken from the "cropFilePath" extra. It is decoded in initView,
     * and its extension is read again on every submit click.
     */
    public String cropFilePath;
    public String specName;
    /**
     * Falls back to -1 when the Intent carries no "spec_id" extra.
     */
    public int specId;
    /**
     * Target pixel size: it is used both for scaling croppedBitmap and for the px labels. A
     * missing extra gives 0.
     */
    public int pxWidth;
    public int pxHeight;
    /**
     * Physical size, displayed with an "mm" suffix. A missing extra gives 0.
     */
    public int sizeWidth;
    public int sizeHeight;
    /**
     * Read from the "file_min" and "file_max" extras, with 0 when they are absent.
     */
    public int fileMin;
    public int fileMax;
    /**
     * Defaults to 300 when the launching Intent has no "dpi" extra.
     */
    public int dpi;
    public UploadViewModel viewModel;
    /**
     * Shared by both submit flows, so at most one submit subscription is alive at a time. Starting
     * a new one disposes the previous one, and onDestroy disposes whatever remains.
     */
    public Disposable disposable;
    /**
     * Set to "2" by the pay button and to "1" by a non-VIP plain submit. The VIP save path leaves
     * whatever value it already had.
     */
    public String submitType = "1";
    /**
     * 原始裁剪图片
     */
    public Bitmap originalBitmap;
    /**
     * 处理后图片
     */
    public Bitmap croppedBitmap;

    /**
     * Of these, only imageExtension and timeStamp are assigned here, and both are recomputed on
     * every submit click.
     */
    public String savedPath, savedName, uploadName, imageExtension, timeStamp, photoName;

    /**
     * Directory the VIP path creates before starting CuttingSubmitSubscriber.
     */
    public String payUrl = FileUtils.picturesPath;
    /**
     * Directory that submitPhoto creates if it does not exist yet.
     */
    public String uploadUrl = FileUtils.tempPath;
    /**
     * 排版图的本地路径，与裁剪图一起上传。
     */
    public String typesetPath;
    /**
     * VIP 保存到相册的单张图路径。
     */
    public String singlePath;
    /**
     * 上传后的裁剪图和排版图地址，传给支付页。
     */
    public String orderNo;
    public String orderId;


    /**
     * Dispatches on the clicked view id: the pay button, the plain submit button, and the two tab
     * headers.
     */
    @Override
    public void onClick(View v) {
        CuttingSubmitBinding binding = (CuttingSubmitBinding) this.binding;
        int id = v.getId();
        if (id == R.id.submitPayButton) {
            // When the user is not logged in, the click only opens LoginActivity. The user has to
            // press the button again after logging in.
            if (!PrefsUtils.isLoggedIn(CuttingSubmitActivity.this)) {
                openActivity(LoginActivity.class);
            } else {
                // The pay path always uploads through submitPhoto with type "2", whether or not
                // the user is a VIP.
                submitType = "2";
                // Extension and timestamp are taken fresh on each click, so a repeated submit gets
                // a new timestamp.
                imageExtension = CommonUtils.getImageExtension(cropFilePath);
                timeStamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
                submitPhoto();
            }
        } else if (id == R.id.submitButton) {
            if (!PrefsUtils.isLoggedIn(CuttingSubmitActivity.this)) {
                openActivity(LoginActivity.class);
            } else {
                imageExtension = CommonUtils.getImageExtension(cropFilePath);
                timeStamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
                // VIP users skip submitPhoto. The payUrl directory is ensured first, and then
                // CuttingSubmitSubscriber's work runs with the two consumers below.
                if (PrefsUtils.isVip(context)) {
                    if (!FileUtils.fileExists(payUrl)) {
                        FileUtils.createDirectory(payUrl);
                    }
                    // Disposes any running subscription so that two submits never deliver results
                    // at the same time.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    // The work runs on the io scheduler. CuttingSubmitConsumer or
                    // CuttingSubmitErrorConsumer2 receives the outcome on the main thread.
                    disposable = Observable.create(new CuttingSubmitSubscriber(CuttingSubmitActivity.this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CuttingSubmitConsumer(CuttingSubmitActivity.this),
                                    new CuttingSubmitErrorConsumer2(CuttingSubmitActivity.this));
                } else {
                    // A non-VIP plain submit goes through the same upload as the pay button, but
                    // with type "1".
                    submitType = "1";
                    submitPhoto();
                }
            }
        } else if (id == R.id.tabOneLayout) {
            // Tab one becomes active: its label turns orange, and its detail and panel are shown
            // while tab two's are hidden. The tabTwoLayout branch is the mirror image, so each
            // click leaves exactly one tab's panel visible.
            binding.tabOneLabel.setTextColor(getResources().getColor(R.color.orange_FF5600));
            binding.tabOneDetail.setVisibility(View.VISIBLE);
            binding.tabOnePanel.setVisibility(View.VISIBLE);
            binding.tabTwoLabel.setTextColor(getResources().getColor(R.color.gray_999999));
            binding.tabTwoDetail.setVisibility(View.GONE);
            binding.tabTwoPanel.setVisibility(View.GONE);
        } else if (id == R.id.tabTwoLayout) {
            // Mirror of the tabOneLayout branch, making tab two the active tab.
            binding.tabOneLabel.setTextColor(getResources().getColor(R.color.gray_999999));
            binding.tabOneDetail.setVisibility(View.GONE);
            binding.tabOnePanel.setVisibility(View.GONE);
            binding.tabTwoLabel.setTextColor(getResources().getColor(R.color.orange_FF5600));
            binding.tabTwoDetail.setVisibility(View.VISIBLE);
            binding.tabTwoPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the upload flow shared by the pay button and non-VIP submit. It ensures the temp
     * directory exists, shows the loading dialog, then runs CuttingSubmitLayoutSubscriber off the
     * main thread.
     */
    public final void submitPhoto() {
        // Creates uploadUrl on demand, before any background work starts.
        if (!FileUtils.fileExists(uploadUrl)) {
            FileUtils.createDirectory(uploadUrl);
        }
        // The loading dialog is shown on the main thread before the background work is subscribed.
        LoadingDialogUtils.showLoading(CuttingSubmitActivity.this, getResources().getString(R.string.loading_message_submit));
        // Any earlier subscription held in disposable is disposed before it is replaced.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The work runs on the io scheduler. CuttingSubmitCallback gets the success result and
        // CuttingSubmitErrorConsumer gets any error, both on the main thread.
        disposable = Observable.create(new CuttingSubmitLayoutSubscriber(CuttingSubmitActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CuttingSubmitCallback(CuttingSubmitActivity.this),
                        new CuttingSubmitErrorConsumer(CuttingSubmitActivity.this));
    }


    /**
     * Disposing before super.onDestroy stops a submit that is still running from delivering
     * callbacks to the destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Builds CuttingSubmitBinding by hand. Each child id is looked up in turn, and the
     * NullPointerException thrown at the end names the first one that is absent.
     */
    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent. The root must be a LinearLayout, because the root is cast to
        // LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_cutting_submit, null, false);
        // Always holds the id being looked up, so after a break it names the first view that was
        // not found.
        int missingId;
        // Every required child view must be present, otherwise the missing id is reported
        lookup:
        {
            missingId = R.id.tabOneLayout;
            ConstraintLayout tabOneLayout = (ConstraintLayout) view.findViewById(missingId);
            if (tabOneLayout == null) {
                break lookup;
            }
            missingId = R.id.tabTwoLayout;
            ConstraintLayout tabTwoLayout = (ConstraintLayout) view.findViewById(missingId);
            if (tabTwoLayout == null) {
                break lookup;
            }
            missingId = R.id.tabOnePanel;
            ConstraintLayout tabOnePanel = (ConstraintLayout) view.findViewById(missingId);
            if (tabOnePanel == null) {
                break lookup;
            }
            missingId = R.id.resultGroup;
            Group resultGroup = (Group) view.findViewById(missingId);
            if (resultGroup == null) {
                break lookup;
            }
            missingId = R.id.originalImage;
            ImageView originalImage = (ImageView) view.findViewById(missingId);
            if (originalImage == null) {
                break lookup;
            }
            missingId = R.id.croppedImage;
            ImageView croppedImage = (ImageView) view.findViewById(missingId);
            if (croppedImage == null) {
                break lookup;
            }
            missingId = R.id.tipImage;
            ImageView tipImage = (ImageView) view.findViewById(missingId);
            if (tipImage == null) {
                break lookup;
            }
            missingId = R.id.stepImage;
            ImageView stepImage = (ImageView) view.findViewById(missingId);
            if (stepImage == null) {
                break lookup;
            }
            missingId = R.id.tabTwoPanel;
            LinearLayout tabTwoPanel = (LinearLayout) view.findViewById(missingId);
            if (tabTwoPanel == null) {
                break lookup;
            }
            missingId = R.id.tabOneLabel;
            TextView tabOneLabel = (TextView) view.findViewById(missingId);
            if (tabOneLabel == null) {
                break lookup;
            }
            missingId = R.id.submitButton;
            TextView submitButton = (TextView) view.findViewById(missingId);
            if (submitButton == null) {
                break lookup;
            }
            missingId = R.id.tabTwoLabel;
            TextView tabTwoLabel = (TextView) view.findViewById(missingId);
            if (tabTwoLabel == null) {
                break lookup;
            }
            missingId = R.id.pxHeightText;
            TextView pxHeightText = (TextView) view.findViewById(missingId);
            if (pxHeightText == null) {
                break lookup;
            }
            missingId = R.id.pxWidthText;
            TextView pxWidthText = (TextView) view.findViewById(missingId);
            if (pxWidthText == null) {
                break lookup;
            }
            missingId = R.id.submitPayButton;
            TextView submitPayButton = (TextView) view.findViewById(missingId);
            if (submitPayButton == null) {
                break lookup;
            }
            missingId = R.id.sizeHeightText;
            TextView sizeHeightText = (TextView) view.findViewById(missingId);
            if (sizeHeightText == null) {
                break lookup;
            }
            missingId = R.id.sizeWidthText;
            TextView sizeWidthText = (TextView) view.findViewById(missingId);
            if (sizeWidthText == null) {
                break lookup;
            }
            missingId = R.id.tabOneDetail;
            View tabOneDetail = view.findViewById(missingId);
            if (tabOneDetail == null) {
                break lookup;
            }
            missingId = R.id.tabTwoDetail;
            View tabTwoDetail = view.findViewById(missingId);
            if (tabTwoDetail == null) {
                break lookup;
            }
            missingId = R.id.line1;
            View line1 = view.findViewById(missingId);
            if (line1 == null) {
                break lookup;
            }
            missingId = R.id.line2;
            View line2 = view.findViewById(missingId);
            if (line2 == null) {
                break lookup;
            }
            missingId = R.id.line3;
            View line3 = view.findViewById(missingId);
            if (line3 == null) {
                break lookup;
            }
            missingId = R.id.line4;
            View line4 = view.findViewById(missingId);
            if (line4 == null) {
                break lookup;
            }
            missingId = R.id.line5;
            View line5 = view.findViewById(missingId);
            if (line5 == null) {
                break lookup;
            }
            missingId = R.id.line6;
            View line6 = view.findViewById(missingId);
            if (line6 == null) {
                break lookup;
            }
            missingId = R.id.line7;
            View line7 = view.findViewById(missingId);
            if (line7 == null) {
                break lookup;
            }
            missingId = R.id.line8;
            View line8 = view.findViewById(missingId);
            if (line8 == null) {
                break lookup;
            }
            missingId = R.id.line9;
            View line9 = view.findViewById(missingId);
            if (line9 == null) {
                break lookup;
            }
            missingId = R.id.line10;
            View line10 = view.findViewById(missingId);
            if (line10 == null) {
                break lookup;
            }
            missingId = R.id.line11;
            View line11 = view.findViewById(missingId);
            if (line11 == null) {
                break lookup;
            }
            missingId = R.id.line12;
            View line12 = view.findViewById(missingId);
            if (line12 == null) {
                break lookup;
            }
            missingId = R.id.line13;
            View line13 = view.findViewById(missingId);
            if (line13 == null) {
                break lookup;
            }
            missingId = R.id.line14;
            View line14 = view.findViewById(missingId);
            if (line14 == null) {
                break lookup;
            }
            missingId = R.id.line15;
            View line15 = view.findViewById(missingId);
            if (line15 == null) {
                break lookup;
            }
            missingId = R.id.line16;
            View line16 = view.findViewById(missingId);
            if (line16 == null) {
                break lookup;
            }
            // Reached only when every lookup succeeded. The arguments must stay in the order the
            // CuttingSubmitBinding constructor expects.
            return new CuttingSubmitBinding((LinearLayout) view,
                    tabOneLayout, tabTwoLayout, tabOnePanel, resultGroup, originalImage,
                    croppedImage, tipImage, stepImage, tabTwoPanel, tabOneLabel,
                    submitButton, tabTwoLabel, pxHeightText, pxWidthText, submitPayButton,
                    sizeHeightText, sizeWidthText, tabOneDetail, tabTwoDetail, line1,
                    line2, line3, line4, line5, line6,
                    line7, line8, line9, line10, line11,
                    line12, line13, line14, line15, line16);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form of the
        // missing id for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the spec from the Intent, fills the size labels, and shows the original image next to
     * the processed one.
     */
    @Override
    public void initView() {
        CuttingSubmitBinding binding = (CuttingSubmitBinding) this.binding;
        setupToolbar(getResources().getString(R.string.title_submit));
        Intent intent = getIntent();
        // The extra keys must match the ones the launching screen puts into the Intent. Each
        // missing int falls back to the default given here.
        cropFilePath = intent.getStringExtra("cropFilePath");
        specId = intent.getIntExtra("spec_id", -1);
        specName = intent.getStringExtra("spec_name");
        pxWidth = intent.getIntExtra("px_width", 0);
        pxHeight = intent.getIntExtra("px_height", 0);
        sizeWidth = intent.getIntExtra("size_width", 0);
        sizeHeight = intent.getIntExtra("size_height", 0);
        fileMin = intent.getIntExtra("file_min", 0);
        fileMax = intent.getIntExtra("file_max", 0);
        dpi = intent.getIntExtra("dpi", 300);

        // View.post queues the runnable to run later on the main thread once the view is attached,
        // instead of running it inside initView.
        binding.tabOnePanel.post(new CuttingSubmitLayoutRunnable(CuttingSubmitActivity.this));

        //原始裁剪图片
        originalBitmap = BitmapFactory.decodeFile(cropFilePath);
        // BitmapFactory.decodeFile returns null when the path is null or cannot be decoded. That
        // null is shown here and also passed on to scaleBitmap.
        binding.originalImage.setImageBitmap(originalBitmap);

        binding.resultGroup.setVisibility(View.VISIBLE);
        // Labels append a unit to the raw value. For example, a pxWidth of 295 shows "295px", and
        // a sizeWidth of 25 shows "25mm".
        binding.pxWidthText.setText(pxWidth + "px");
        binding.pxHeightText.setText(pxHeight + "px");
        binding.sizeWidthText.setText(sizeWidth + "mm");
        binding.sizeHeightText.setText(sizeHeight + "mm");
        //图片处理
        croppedBitmap = BitmapUtils.scaleBitmap(originalBitmap, pxWidth, pxHeight);
        // croppedBitmap is reassigned with adjustBitmap's result, so it ends up holding the image
        // after scaling and then adjustment.
        croppedBitmap = BitmapUtils.adjustBitmap(croppedBitmap, false);
        binding.croppedImage.setImageBitmap(croppedBitmap);

    }

    /**
     * Routes both tab headers and both submit buttons to onClick.
     */
    @Override
    public void initData() {
        CuttingSubmitBinding binding = (CuttingSubmitBinding) this.binding;
        binding.tabOneLayout.setOnClickListener(this);
        binding.tabTwoLayout.setOnClickListener(this);
        binding.submitPayButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    /**
     * Gets the activity-scoped UploadViewModel through NewInstanceFactory. Its four LiveData
     * fields are observed with this activity as lifecycle owner, so the observers stop when the
     * activity is destroyed.
     */
    @Override
    public void initListeners() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadViewModel.class);
        viewModel.uploadDone.observe(this, new CuttingSubmitNavigator(CuttingSubmitActivity.this));
        viewModel.errorMessage.observe(this, new CuttingSubmitStringObserver(CuttingSubmitActivity.this));
        viewModel.uploadError.observe(this, new CuttingSubmitErrorObserver(CuttingSubmitActivity.this));
        viewModel.loading.observe(this, new CuttingSubmitLoadingObserver(CuttingSubmitActivity.this));
    }
}
