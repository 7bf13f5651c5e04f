/*
 * Lets the user pick one JPEG or PNG photo, compresses it into a temp directory, previews it and
 * hands its path and pixel size to CuttingSpecActivity. Tapping footerLayout either shows a
 * permission dialog, requests storage permission, or opens the Matisse picker with request code
 * 100. onActivityResult takes the picked path and runs Luban on it, and the Luban callbacks update
 * photoPath, photoWidth, photoHeight and the views. Tapping priceText then forwards those three
 * fields, or shows an error toast while photoPath is still empty.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding.ItemPriceBinding;
import app.ui.listener.NonGifFilter2;
import app.ui.listener.PhotoCuttingClickListener;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 证件照裁剪页面
 */
public class PhotoCuttingActivity extends BaseActivity<ItemPriceBinding> implements View.OnClickListener {
    /**
     * Pixel size of the image at photoPath, read back in onSuccess or onError; sent on as src_px_width and
     * src_px_height.
     */
    public int photoWidth;
    public int photoHeight;
    /**
     * Holds the picked file's path, then the compressed file's path once onSuccess runs; it keeps
     * the picked path if compression fails. Null or empty blocks the next step.
     */
    public String photoPath;
    /**
     * Directory path used as Luban's target directory; initView creates it if it does not exist.
     */
    public String storagePermissionGroup = FileUtils.tempPath;
    public long lastClickTime = 0;
    public static final int DEFAULT_ID = 0;

    @Override
    public ItemPriceBinding inflateBinding() {
        return ItemPriceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(R.string.make_photo_id));
        // The directory must exist before a compression writes into it.
        if (!FileUtils.fileExists(storagePermissionGroup)) {
            FileUtils.createDirectory(storagePermissionGroup);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        binding.iconImage.setOnClickListener(new PhotoCuttingClickListener(this));
        binding.footerLayout.setOnClickListener(this);
        binding.priceText.setOnClickListener(this);//下一步
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.footerLayout) {
            // Without permission, the branch depends on the stored "refuse_storage" flag; with
            // permission, the picker opens at once.
            if (!CommonUtils.hasStoragePermission(context)) {
                //被拒绝
                if (PrefsUtils.getBooleanPref(context, "refuse_storage", false)) {
                    String content = getResources().getString(R.string.storage_permission_content);
                    showAuthorizationDialog(content);
                } else {//未被拒绝
                    requestStoragePermissions();
                }
            } else {
                startMatisse();
            }
        } else if (id == R.id.priceText) {
            // isEmpty covers both null (nothing picked yet) and "".
            if (TextUtils.isEmpty(photoPath)) {
                String content = getResources().getString(R.string.make_select_photo);
                ToastUtils.showErrorToast(this, content);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("localPicPath", photoPath);
                bundle.putInt("src_px_width", photoWidth);
                bundle.putInt("src_px_height", photoHeight);
                openActivityWithExtras(CuttingSpecActivity.class,bundle);
            }
        }
    }

    /**
     * Single-image picker; the request code 100 must match the check in onActivityResult, and
     * original-size output and preview are turned off.
     */
    public final void startMatisse() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false) // 选择 mime 的类型
                .spanCount(3)
                .maxSelectable(1) // 可选的最大数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(new GlideEngine()) // 使用的图片加载引擎
                .thumbnailScale(0.85f) // 缩略图的比例
                .showSingleMediaType(true)
                .showPreview(false)
                .originalEnable(false)
                .forResult(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a non-null result intent for request 100 is handled.
        if ((requestCode == 100) && (data != null)) {
            List<String> selectedPicList = data.getStringArrayListExtra("extra_result_selection_path");
            // Only the first path is used, which matches maxSelectable(1).
            if (selectedPicList.size() > 0) {
                photoPath = selectedPicList.get(0);
                // ignoreBy(2048) sets Luban's size threshold in KB below which a file is not
                // compressed; output files go to storagePermissionGroup.
                Luban.with(context)
                        .load(new File(photoPath))
                        .ignoreBy(2048)
                        .setTargetDir(storagePermissionGroup)
                        .filter(new NonGifFilter2())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                LoadingDialogUtils.dismiss();
                                // The next screen receives the compressed file rather than the
                                // picked one.
                                photoPath = file.getAbsolutePath();
                                binding.footerLayout.setVisibility(View.GONE);
                                binding.iconImage.setVisibility(View.VISIBLE);
                                binding.titleText.setVisibility(View.VISIBLE);
                                // A full decode gives both the pixel size sent onward and the
                                // bitmap shown in iconImage.
                                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                                photoWidth = bitmap.getWidth();
                                photoHeight = bitmap.getHeight();
                                binding.iconImage.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onError(Throwable error) {
                                // inJustDecodeBounds reads only the width and height, without
                                // allocating pixels. The file read is still the picked one, and
                                // the preview views stay unchanged.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(photoPath, options);
                                // If the bounds cannot be decoded, BitmapFactory leaves outWidth
                                // and outHeight at -1.
                                photoWidth = options.outWidth;
                                photoHeight = options.outHeight;
                                String content = getResources().getString(R.string.process_error);
                                ToastUtils.showErrorToast(PhotoCuttingActivity.this, content);
                            }
                        })
                        .launch();
            }
        }
    }
}
