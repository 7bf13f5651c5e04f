/*
 * Crops a local photo to a chosen ID-photo spec. initView decodes the file passed as
 * "localPicPath", inserts it into the MediaStore and loads that URI into the uCrop-based crop
 * view, then asks HomeViewModel for spec categories; initListeners creates that view model, so it
 * has to run before initView. A spec returned by the search screen (request 700) sets pixel and
 * millimetre sizes, and applyCropRatio pushes them to the overlay and the crop aspect ratio. The
 * crop action builds uCrop ImageState and CropParameters from the current view and runs
 * BitmapCropTask on a thread pool, with CuttingSpecCropCallback receiving the result. Load and
 * setup failures show a non-cancelable ConfirmDialog.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.util2.BackgroundColorRepository;

import app.databinding.CropPageBinding;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.CuttingDialog;
import app.ui.listener.CuttingSpecCallback;
import app.ui.listener.CuttingSpecCropCallback;
import app.ui.listener.CuttingSpecDismissCallback;
import app.ui.listener.CuttingSpecErrorObserver;
import app.ui.listener.CuttingSpecItemClickListener;
import app.ui.listener.CuttingSpecObserver;
import app.ui.listener.CuttingSpecObserver2;
import app.order.viewmodel.HomeViewModel;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import app.util.JsonUtils;
import app.widget.SpaceItemDecoration;

import com.yalantis.ucrop.model.CropParameters;
import com.yalantis.ucrop.model.ImageState;
import com.yalantis.ucrop.task.BitmapCropTask;
import com.yalantis.ucrop.util.RectUtils;
import com.yalantis.ucrop.view.TransformImageView;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.adapter.CuttingSpecAdapter;
import com.dralafen.hmidphoto.widget.ucrop.MyGestureCropImageView;
import com.dralafen.hmidphoto.widget.ucrop.MyOverlayView;
import com.dralafen.hmidphoto.widget.ucrop.MyUCropView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import io.reactivex.disposables.Disposable;

/**
 * 证件照裁剪页
 */
public class CuttingSpecActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public static final int INITIAL_INDEX = DEFAULT_VALUE;

    public List<SpecCategoryResponse> categories = new ArrayList<>();

    /**
     * onActivityResult rewrites the selected flags in this list so only entries matching the
     * returned spec id stay selected, then refreshes the adapter.
     */
    public List<SpecResponse> specs = new ArrayList<>();

    public HomeViewModel viewModel;

    public Disposable disposable;

    /**
     * Taken from the crop view in initView; applyCropRatio, the crop action and the load listener
     * all use it, so none of them may run before initView.
     */
    public MyOverlayView overlayView;

    /**
     * Same origin as overlayView. onStop checks it for null because initView may not have set it
     * yet.
     */
    public MyGestureCropImageView cropImageView;

    /**
     * Chosen in initView from the file extension: PNG for ".png", JPEG for any other value.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public CuttingSpecAdapter specAdapter;

    public String localPicPath; // 裁剪的图片路径

    /**
     * Read from intent extras with 0 when absent; used only in the original-size label.
     */
    public int srcPxWidth; // 原图片的宽度

    public int srcPxHeight; // 原图片的长度

    /**
     * Together with specHeightPx this gives the crop aspect ratio in applyCropRatio; for example,
     * 295*413 px gives 295/413 ≈ 0.714.
     */
    public int specWidthPx; // 规格图片的宽度(px)

    public int specHeightPx; // 规格图片的长度(px)

    public int specWidthMm; // 规格图片的宽度(mm)

    public int specHeightMm; // 规格图片的长度(mm)

    public int customWidth;

    public int customHeight;

    public int customType;

    public String savePath; // 裁剪后图片的保存路径

    public String unusedPathY;

    public String imageExtension; // 图片后缀名

    /**
     * Temp directory that the crop action creates if missing before starting the crop task.
     */
    public String permission = FileUtils.tempPath;    // 图片存储根目录（相片临时目录）

    public String specName; // 证件照名称

    public int selectedSpecId; // 选定的证件照规格Id

    public SpecResponse selectedSpec; // 选定的规格信息

    public int minFileSize; // 自定义规格的文件大小下限(KB)

    public int maxFileSize; // 自定义规格的文件大小上限(KB)

    public int dpi; // 自定义规格的分辨率

    /**
     * MediaStore URI of the inserted copy of the local photo; it stays null when the insert fails,
     * and initView then shows the error dialog.
     */
    public Uri sourceUri;

    /**
     * Output URI passed to setImageUri with sourceUri; the crop parameters later read it back as
     * the output path.
     */
    public Uri cacheUri;

    /**
     * 更新选定的证件照规格
     */
    public final void applyCropRatio() {
        // Copies the current spec's pixel and millimetre sizes into the overlay's own fields; the
        // millimetre values go only there, not into the ratio.
        overlayView.allowCropRatio = true;
        overlayView.pxWidth = specWidthPx;
        overlayView.pxHeight = specHeightPx;
        overlayView.mmWidth = specWidthMm;
        overlayView.mmHeight = specHeightMm;
        // Width over height in pixels, cast to float before dividing; for example, 295*413 px
        // gives about 0.714.
        cropImageView.setTargetAspectRatio((float) specWidthPx / specHeightPx);
        // Passing true lets uCrop animate the image back inside the new crop bounds instead of
        // jumping there.
        cropImageView.setImageToWrapCropBounds(true);
    }

    /**
     * 显示错误弹框
     *
     * @param title 标题
     * @param message 错误内容
     * @param finishFlag 完成标记
     */
    public final void showErrorDialog(String title, String message, boolean finishFlag) {
        // The dialog is not cancelable, so the user can leave it only through the confirm button,
        // whose CuttingSpecDismissCallback receives finishFlag. Every call in this file passes
        // true.
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.title = title;
        dialog.content = message;
        dialog.confirmText = getResources().getString(R.string.dialog_confirm);
        dialog.setCancelable(false);
        dialog.setOnClickBottomListener(new CuttingSpecDismissCallback(this, finishFlag));
        dialog.show();
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated detached, with a null parent. id tracks the view being looked up so a failed
        // lookup can be reported by name below.
        View root = getLayoutInflater().inflate(2131427361, null, false);
        int id = 2131230932;
        // Each required view is looked up only after the previous one was found; the first one
        // missing ends the chain.
        ConstraintLayout titleLayout = (ConstraintLayout) root.findViewById(2131230932);
        if (titleLayout != null) {
            id = 2131231095;
            ImageView leftImage = (ImageView) root.findViewById(2131231095);
            if (leftImage != null) {
                id = 2131231211;
                LinearLayout customSpecLayout = (LinearLayout) root.findViewById(2131231211);
                if (customSpecLayout != null) {
                    id = 2131231219;
                    LinearLayout searchLayout = (LinearLayout) root.findViewById(2131231219);
                    if (searchLayout != null) {
                        id = 2131231350;
                        RecyclerView itemList = (RecyclerView) root.findViewById(2131231350);
                        if (itemList != null) {
                            id = 2131231415;
                            View dividerView = root.findViewById(2131231415);
                            if (dividerView != null) {
                                id = 2131231629;
                                TextView firstText = (TextView) root.findViewById(2131231629);
                                if (firstText != null) {
                                    id = 2131231691;
                                    TextView secondText = (TextView) root.findViewById(2131231691);
                                    if (secondText != null) {
                                        id = 2131231697;
                                        TextView thirdText = (TextView) root.findViewById(2131231697);
                                        if (thirdText != null) {
                                            id = 2131231731;
                                            TextView fourthText = (TextView) root.findViewById(2131231731);
                                            if (fourthText != null) {
                                                id = 2131231755;
                                                MyUCropView cropView = (MyUCropView) root.findViewById(2131231755);
                                                if (cropView != null) {
                                                    // All views were found. The root is cast to
                                                    // LinearLayout, so the layout's root element has to
                                                    // be one.
                                                    return new CropPageBinding((LinearLayout) root, titleLayout, leftImage,
                                                            customSpecLayout, searchLayout, itemList, dividerView, firstText,
                                                            secondText, thirdText, fourthText, cropView);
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
        // Reached only when a lookup returned null, with id still holding that view's ID.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 700, the spec search started from onClick, is handled; a result with null
        // data is ignored.
        if (requestCode == 700 && null != data) {
            // The extra is a JSON SpecResponse; an empty or missing value leaves the current spec
            // unchanged.
            String spec = data.getStringExtra("response");

            if (!TextUtils.isEmpty(spec)) {
                // 获取选定的规格Id及名称
                selectedSpec = JsonUtils.fromJson(spec, SpecResponse.class);
                selectedSpecId = selectedSpec.getSpecid();
                specName = selectedSpec.getSpecname();

                // 获取选定的证件照规格
                String px = selectedSpec.getPx();
                if (!TextUtils.isEmpty(px)) {
                    // Parses values like "295*413px": the unit is stripped and the text is split
                    // on a literal asterisk (escaped for the regex), giving width 295 and height
                    // 413.
                    String[] split = px.replace("px", "").split("\\*");

                    if (split.length > 0) {
                        specWidthPx = Integer.parseInt(split[0]);
                        specHeightPx = Integer.parseInt(split[1]);
                    }
                }

                String size = selectedSpec.getSize();
                if (!TextUtils.isEmpty(size)) {
                    // Same parsing for the physical size; for example, "25*35mm" gives 25 and 35.
                    String[] split = size.replace("mm", "").split("\\*");
                    if (split.length > 0) {
                        specWidthMm = Integer.parseInt(split[0]);
                        specHeightMm = Integer.parseInt(split[1]);
                    }
                }

                ((CropPageBinding) binding).thirdText.setVisibility(View.VISIBLE);
                ((CropPageBinding) binding).thirdText.setText(new StringBuilder("当前规格：").append(specName).toString());
                // Runs after all four sizes are parsed so the overlay and the aspect ratio change
                // to the new spec together.
                applyCropRatio(); // 更新选定的证件照规格

                // Entries whose id matches the chosen spec are marked and all others cleared,
                // bottomLayout is deselected, and the whole adapter is then redrawn.
                for (SpecResponse response : specs) {
                    if (response.getSpecid() == selectedSpecId) {
                        ((CropPageBinding) binding).bottomLayout.setSelected(false);
                        response.setSelected(true);
                    } else {
                        response.setSelected(false);
                    }
                }
                specAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * search_layout opens the spec search under request 700, layout_custom_size opens
     * CuttingDialog with CuttingSpecCallback as its listener, and second_text starts the crop.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                Bundle search = new Bundle();
                search.putString("source_page", "裁剪");
                openActivityForResultWithExtras(SpecSearchActivity.class, search, 700);
                break;
            case R.id.layout_custom_size:
                CuttingDialog dialog = new CuttingDialog();
                dialog.setArguments(new Bundle());
                dialog.setOnClickCustomCuttingListener(new CuttingSpecCallback(this));
                dialog.show(getSupportFragmentManager(), "CustomCuttingFragment");
                break;
            case R.id.login_back_button:
                removeAndFinish();
                break;
            case R.id.second_text:
                // Cropping needs a chosen spec; without a spec name, only an error toast is shown
                // and nothing is cropped.
                if (TextUtils.isEmpty(specName)) {
                    ToastUtils.showErrorToast(this, getResources().getString(R.string.cuttingspec_nospectxt));
                    return;
                }

                if (!FileUtils.fileExists(permission)) {
                    FileUtils.createDirectory(permission);
                }

                // Shown before the task starts; nothing in this method hides it again.
                LoadingDialogUtils.show(this, getResources().getString(R.string.camera_waiting_cutting));
                CuttingSpecCropCallback cropCallback = new CuttingSpecCropCallback(this);
                cropImageView.cancelAllAnimations();
                // Wrapping without animation fits the image to the crop bounds at once, so the
                // state captured next is the final position, not a frame mid-animation;
                // cancelAllAnimations first stops any animation still running.
                cropImageView.setImageToWrapCropBounds(false);
                // Captures the crop rectangle, the image's current corners reduced to a rect, and
                // the current scale and angle, which BitmapCropTask uses to map the crop onto the
                // bitmap.
                ImageState imageState = new ImageState(cropImageView.cropRect,
                        RectUtils.trapToRect(cropImageView.mCurrentImageCorners),
                        cropImageView.getCurrentScale(), cropImageView.getCurrentAngle());
                // Uses quality 100 and the format chosen in initView; input and output paths come
                // from the crop view, which was given sourceUri and cacheUri in initView.
                CropParameters cropParameters = new CropParameters(cropImageView.maxResultImageSizeX,
                        cropImageView.maxResultImageSizeY, compressFormat, 100, cropImageView.getImageInputPath(),
                        cropImageView.getImageOutputPath(), cropImageView.getExifInfo());
                // The crop runs off the main thread on AsyncTask's shared pool, and
                // CuttingSpecCropCallback receives the result.
                new BitmapCropTask(cropImageView.getContext(), cropImageView.getViewBitmap(), imageState,
                        cropParameters, cropCallback)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Releases the RxJava subscription only while it is still active, before the base class
        // tears down.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Stops any running image animation when the screen leaves the foreground.
        super.onStop();
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }

    /** 图片加载回调接口 */
    public final TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {

        // Once uCrop has loaded the image, the crop view fades to full opacity over 300 ms, then
        // the gallery is notified about the inserted copy if the insert produced a URI.
        @Override
        public void onLoadComplete() {
            ((CropPageBinding) binding).cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            if (sourceUri != null) {
                BitmapUtils.notifyGallery(context, sourceUri);
            }
        }

        // Any load failure shows the error dialog with finishFlag true.
        @Override
        public void onLoadFailure(Exception e) {
            String title = getResources().getString(R.string.crop_error_tip);
            String message = getResources().getString(R.string.crop_error_message);
            showErrorDialog(title, message, true);  // 图片加载失败
        }

        // This screen does not react to rotation or scale changes.
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }
    };

    /**
     * Reads the photo path and sizes from the intent, sets up the spec list and crop view, and
     * loads the image. It ends by calling viewModel.loadSpecCategories, which needs the view model
     * created in initListeners.
     */
    @Override
    public void initView() {

        BackgroundColorRepository.applyViewHeight(((CropPageBinding) binding).dividerView);

        localPicPath = getIntent().getStringExtra("localPicPath");
        // Missing size extras fall back to 0, so the label would then read 0×0.
        srcPxWidth = getIntent().getIntExtra("src_px_width", 0);
        srcPxHeight = getIntent().getIntExtra("src_px_height", 0);
        imageExtension = CommonUtils.getImageExtension(localPicPath);

        ((CropPageBinding) binding).firstText.setText(new StringBuilder("原图尺寸：")
                .append(srcPxWidth).append("×").append(srcPxHeight).toString());

        // Horizontal spec list with 3 dp spacing, converted to pixels for the current screen
        // density.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((CropPageBinding) binding).itemList.setLayoutManager(layoutManager);
        ((CropPageBinding) binding).itemList.setHasFixedSize(true);
        ((CropPageBinding) binding).itemList.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 3), 0));

        specAdapter = new CuttingSpecAdapter();
        ((CropPageBinding) binding).itemList.setAdapter(specAdapter);

        // Both inner views come from MyUCropView, and uCrop treats the target ratio of 0 set below
        // as the image's own ratio until a spec is applied.
        cropImageView = ((CropPageBinding) binding).cropView.getCropImageView();
        overlayView = ((CropPageBinding) binding).cropView.getOverlayView();

        // 图片加载监听器
        cropImageView.setTransformImageListener(transformListener);

        // 初始裁剪比例
        cropImageView.setTargetAspectRatio(0.0F);

        // 设置裁剪后的保存格式（根据不同格式选择）
        if (".png".equals(imageExtension)) {
            // Only a ".png" extension keeps PNG output.
            compressFormat = Bitmap.CompressFormat.PNG;
        } else {
            // Every other extension, including an unknown one, is cropped to JPEG.
            compressFormat = Bitmap.CompressFormat.JPEG;
        }

        // The cache file name keeps the source extension; for example, a .png input gives
        // photo_crop_image.png.
        String postfix = "photo_crop_image" + imageExtension;
        Bitmap bitmap = BitmapFactory.decodeFile(localPicPath);
        // The decoded bitmap is inserted as a new MediaStore image so the crop view gets a content
        // URI; insertImage returns null when the insert fails, which leaves sourceUri null.
        String insertedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        sourceUri = insertedUri != null ? Uri.parse(insertedUri) : null;
        File file = new File(getCacheDir(), postfix); // 注意： 此处仅定义存储地址，实际图片并不存在
        cacheUri = Uri.fromFile(file);
        // Uri.fromFile on an existing File object does not return null, so the else branch is
        // reached when sourceUri is null.
        if (null != sourceUri && null != cacheUri) {
            // setImageUri can throw; that case gets the same error dialog as a failed load.
            try {
                cropImageView.setImageUri(sourceUri, cacheUri);
            } catch (Exception e) {
                showErrorDialog(getResources().getString(R.string.crop_error_tip), getResources().getString(R.string.crop_error_message), true);    // 设置图片失败弹窗
            }
        } else {
            showErrorDialog(getResources().getString(R.string.crop_error_tip), getResources().getString(R.string.crop_error_message), true);    // 设置图片失败弹窗
        }

        showPermissionToast(true);

        // 获取证件照分组数据
        viewModel.loadSpecCategories(this);
    }

    /**
     * Click targets for this screen are registered here and all go to onClick.
     */
    @Override
    public void initData() {
        ((CropPageBinding) binding).previewImage.setOnClickListener(this);
        ((CropPageBinding) binding).secondText.setOnClickListener(this);
        ((CropPageBinding) binding).tabLayout.setOnClickListener(this);
        ((CropPageBinding) binding).bottomLayout.setOnClickListener(this);

        // Taps on spec items are handled by CuttingSpecItemClickListener, not by onClick.
        specAdapter.setOnItemClickListener(new CuttingSpecItemClickListener(this));
    }

    @Override
    public void initListeners() {
        // Created with NewInstanceFactory; initView's loadSpecCategories call depends on this
        // field already being set.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        // Observers are bound to this activity's lifecycle, so LiveData stops delivering to them
        // once the activity is destroyed.
        viewModel.specCategories.observe(this, new CuttingSpecObserver2(this));
        viewModel.errorMessage.observe(this, new CuttingSpecErrorObserver(this));
        viewModel.loadingState.observe(this, new CuttingSpecObserver(this));
    }

}
