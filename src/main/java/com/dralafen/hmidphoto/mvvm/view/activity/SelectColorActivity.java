/*
 * Previews a cut-out photo (resPic) over a chosen background colour and, on confirm, saves it or
 * routes the user to payment. initView reads the intent extras, fills a horizontal colour list,
 * selects the first default background and renders the preview. Tapping a colour marks it
 * selected, narrows backgroundList to that one colour and re-renders. The confirm tap sends users
 * who are not logged in to LoginActivity. VIP users get a save, where loadBackground recolours the
 * image and hands it to SelectColorSaveTask off the main thread. Others go to PayEleBgActivity
 * with backgroundList as JSON. colorName is the shared state that decides which background
 * loadBackground applies.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.HomeHeaderBinding;
import app.ui.listener.PreviewSizeAdjuster;
import app.ui.listener.SelectColorConsumer;
import app.ui.listener.SelectColorSaveTask;
import app.ui.listener.SelectColorThrowableConsumer;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.widget.SpaceItemDecoration;

import app.util2.BackgroundColorRepository;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.ColorBean;
import com.dralafen.hmidphoto.mvvm.view.adapter.ColorAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 选择背景颜色
 */
public class SelectColorActivity extends BaseActivity<HomeHeaderBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Items shown by colorAdapter; onItemClick sets the selected flag so that exactly one item is
     * marked.
     */
    public List<ColorBean> colorList = new ArrayList<>();
    /**
     * Starts as the default background list, then holds only the last tapped colour. It is
     * serialized to JSON for the payment screen.
     */
    public List<BackgroundColorBean> backgroundList = new ArrayList<>();

    public ColorAdapter colorAdapter;
    public BackgroundColorBean selectedBackground;
    public Disposable mDisposable;
    /**
     * processedPath and timeStamp are set just before each save in onClick.
     */
    public String resPic, originalUrl, colorName, timeStamp, processedPath, colorCode;
    public int pxWidth,pxHeight;
    /**
     * Path of the first file the last save wrote (set by SelectColorSaveTask).
     */
    public String savePath;
    /**
     * Both directories are created, if missing, before a save starts.
     */
    public String defaultStorageGroup = FileUtils.picturesPath;
    public String defaultPermissionGroup = FileUtils.tempPath;

    @Override
    public HomeHeaderBinding inflateBinding() {
        return HomeHeaderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.select_era_color));
        originalUrl = getIntent().getStringExtra("originalUrl");
        resPic = getIntent().getStringExtra("resPic");
        pxWidth = getIntent().getIntExtra("px_width",0);
        pxHeight = getIntent().getIntExtra("px_height",0);
        // Queued with post so that it runs after the header view has been laid out.
        binding.headerLayout.post(new PreviewSizeAdjuster(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setHasFixedSize(true);
        // 6 dp of spacing, converted to pixels for the current screen.
        binding.itemList.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 6), 0));
        colorList = BackgroundColorRepository.getBaseColorList("1");
        colorAdapter = new ColorAdapter();
        binding.itemList.setAdapter(colorAdapter);
        colorAdapter.setNewData(colorList);
        backgroundList = BackgroundColorRepository.getDefaultBackgroundColors();
        // Requires the default background list to be non-empty.
        selectedBackground = backgroundList.get(0);
        colorName = selectedBackground.getColor_name();
        loadBackground(resPic,false);
    }

    public final void loadBackground(String resPic,boolean saveResult) {
        // The background is looked up from colorName when this method is called and captured for
        // the callback. A later colour tap does not change a load that is already running.
        BackgroundColorBean background = BackgroundColorRepository.findBackgroundColorByName(colorName);
        // DiskCacheStrategy.RESOURCE keeps the decoded image in Glide's disk cache, so repeated
        // colour switches do not fetch resPic again.
        Glide.with(context).asBitmap()
                .load(resPic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap srcBitmap, Transition<? super Bitmap> transition) {
                        Bitmap desBitmap = BitmapUtils.replaceColor(srcBitmap, background.getStart_color(),background.getEnc_color());
                        // With saveResult, the recoloured and source bitmaps go to
                        // SelectColorSaveTask on the IO scheduler, and its result or error is
                        // handled on the main thread. Otherwise the recoloured bitmap just
                        // replaces the preview.
                        if(saveResult){
                            SelectColorSaveTask selectColorSaveTask = new SelectColorSaveTask(SelectColorActivity.this,desBitmap,srcBitmap);
                            // The Disposable is kept so that onDestroy can stop a save that is
                            // still running.
                            mDisposable = Observable.create(selectColorSaveTask)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SelectColorConsumer(SelectColorActivity.this),new SelectColorThrowableConsumer(SelectColorActivity.this));
                        }else {
                            binding.firstIcon.setImageBitmap(desBitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Only the save path shows a loading dialog, so only the save path needs
                        // to dismiss one here.
                        if (saveResult) {
                            LoadingDialogUtils.dismiss();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        binding.titleText.setOnClickListener(this);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.titleText) {
            if (!PrefsUtils.isLoggedIn(SelectColorActivity.this)) {
                openActivity(LoginActivity.class);
            } else {
                if (!FileUtils.fileExists(defaultStorageGroup)) {
                    FileUtils.createDirectory(defaultStorageGroup);
                }
                if (!FileUtils.fileExists(defaultPermissionGroup)) {
                    FileUtils.createDirectory(defaultPermissionGroup);
                }
                // Both values are computed from resPic and the current time before the VIP or
                // payment branch runs.
                processedPath = CommonUtils.getImageExtension(resPic);
                timeStamp = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
                if (PrefsUtils.isVip(context)) { //会员直接选择底色
                    LoadingDialogUtils.show(SelectColorActivity.this, getResources().getString(R.string.flow_et_migration));
                    loadBackground(resPic,true);
                } else {
                    // Serializes either the default background list or the single tapped colour,
                    // depending on whether a colour was tapped.
                    String colorsStr = new Gson().toJson(backgroundList);
                    Bundle bundle = new Bundle();
                    bundle.putString("originalUrl", originalUrl);
                    bundle.putString("resPic", resPic);
                    bundle.putString("colorsStr", colorsStr);
                    bundle.putString("colorName", colorName);
                    bundle.putInt("px_width",pxWidth);
                    bundle.putInt("px_height",pxHeight);
                    openActivityWithExtras(PayEleBgActivity.class, bundle);
                }
            }
        }
    }

    /**
     * 颜色选择
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores empty lists and out-of-range positions before any state changes.
        if (colorList.size() == 0 || position < 0 || position >= colorList.size()) {
            return;
        }
        for (int i = 0; i < colorList.size(); i++) {
            colorList.get(i).setSelected(i == position);
        }
        BackgroundColorBean entity = colorList.get(position).getBgColor();
        // The list is cleared and refilled with just the chosen colour, so the payment screen
        // receives only that colour.
        backgroundList.clear();
        backgroundList.add(entity);
        colorName = entity.getColor_name();
        // Re-renders the preview with the new colorName; the adapter is refreshed afterwards to
        // show the new selection.
        loadBackground(resPic,false);
        colorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Disposing stops a running save from delivering results to a destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
