/*
 * Drives the processing screen for a picked photo. initView reads the photo path and spec values
 * from the intent extras, shows a preview, records the photo's pixel size and starts the upload
 * through PhotoMakeViewModel. Results arrive through four LiveData fields, each observed by a
 * helper that is given this activity. Because initView uses viewModel, initListeners must run
 * before it. Meanwhile a 12-second timer ticks five progress steps over to done, and onDestroy
 * cancels that timer.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ScanResultBinding;
import app.ui.dialog.ConfirmDialog;
import app.ui.listener.ScanLocalBeautyObserver;
import app.ui.listener.ScanResultBeautyObserver;
import app.ui.listener.ScanResultErrorObserver;
import app.ui.listener.ScanUploadObserver;
import app.order.viewmodel.PhotoMakeViewModel;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;

public class ScanResultActivity extends BaseActivity<ScanResultBinding> {
    /**
     * Cancelled in onDestroy so that its ticks stop touching the views once the activity is gone.
     */
    public CountDownTimer countDownTimer;
    public String localPicPath, fileName, fileTitle, fileSuffix;
    public int specId,sizeWidth,sizeHeight,pxWidth,pxHeight,fileMin,fileMax,dpi;
    public String specName;
    public PhotoMakeViewModel viewModel;
    /** 原图本地路径（上传的文件）及其名称 */
    public String originalFile, picName;
    /** 上传后对象存储中的文件名（key） */
    public String sourceFile;
    /** 带水印的抠图结果地址 */
    public String bigPicWmUrl;
    /** 原图宽高（像素） */
    public int imageWidth, imageHeight;

    @Override
    public ScanResultBinding inflateBinding() {
        return ScanResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows a one-button dialog; confirming it calls closePage, so every error shown here ends
     * this screen.
     */
    public final void showError(String tips){
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.titleText = getResources().getString(R.string.tips);
        confirmDialog.contentText = tips;
        confirmDialog.confirmText = getResources().getString(R.string.confirm);
        confirmDialog.setOnClickBottomListener(this::closePage);
        confirmDialog.show();
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds the view model through its no-argument constructor, scoped to
        // this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PhotoMakeViewModel.class);
        viewModel.uploadPic.observe(this,new ScanUploadObserver(this));
        viewModel.finished.observe(this,new ScanResultBeautyObserver(this));
        viewModel.localBeautyDetail.observe(this,new ScanLocalBeautyObserver(this));
        viewModel.errorMessage.observe(this,new ScanResultErrorObserver(this));
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.create_make));
        localPicPath = getIntent().getStringExtra("localPicPath");
        fileName = getIntent().getStringExtra("file_name");
        // spec_id falls back to -1 and dpi falls back to 300 when the extra is absent; the other
        // ints fall back to 0.
        specId = getIntent().getIntExtra("spec_id",-1);
        specName = getIntent().getStringExtra("spec_name");
        sizeWidth = getIntent().getIntExtra("size_width",0);
        sizeHeight = getIntent().getIntExtra("size_height",0);
        pxWidth = getIntent().getIntExtra("px_width",0);
        pxHeight = getIntent().getIntExtra("px_height",0);
        fileMin = getIntent().getIntExtra("file_min",0);
        fileMax = getIntent().getIntExtra("file_max",0);
        dpi = getIntent().getIntExtra("dpi",300);
        binding.previewImage.setImageBitmap(BitmapFactory.decodeFile(localPicPath));
        // The picked photo is the file that is uploaded; its pixel size sets the beauty request size.
        originalFile = localPicPath;
        picName = fileName;
        // Bounds-only decode: it gives the pixel size without loading pixels. Both values are -1
        // if the file cannot be decoded.
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPicPath, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
        // Needs viewModel, which initListeners assigns.
        viewModel.uploadPicUrl(this,fileName);
    }

    /** 进度动画 */
    @Override
    public void initData() {
        // Runs for 12000 ms with a tick every 1000 ms. second is the remaining time truncated to
        // whole seconds.
        countDownTimer = new CountDownTimer(12 * 1000, 1000)  {
            @Override
            public void onTick(long l) {
                long second = l / 1000;
                // Steps complete at 10, 8, 6, 4 and 2 seconds remaining. For example, a tick with
                // 8000 ms left gives second 8 and marks step 2 done.
                if (second == 10) {
                    binding.step1Pending.setVisibility(View.INVISIBLE);
                    binding.step1Done.setVisibility(View.VISIBLE);
                } else if (second == 8) {
                    binding.step2Pending.setVisibility(View.INVISIBLE);
                    binding.step2Done.setVisibility(View.VISIBLE);
                } else if (second == 6) {
                    binding.step3Pending.setVisibility(View.INVISIBLE);
                    binding.step3Done.setVisibility(View.VISIBLE);
                } else if (second == 4) {
                    binding.step4Pending.setVisibility(View.INVISIBLE);
                    binding.step4Done.setVisibility(View.VISIBLE);
                } else if (second == 2) {
                    binding.step5Pending.setVisibility(View.INVISIBLE);
                    binding.step5Done.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }
}
