/*
 * Lets the user edit an ID photo: it loads the photo from a URL, fills in a background colour,
 * runs a beauty pass driven by a FairLevel value and mask bytes, then shows the result and posts
 * it in a MakePrintEvent. Arguments read in onCreate fill the size, URL, colour-type and
 * saved-parameter fields. initView sizes the preview, restores or builds the FairLevel, picks the
 * background palette, starts the image load and fills four horizontal lists. Clicks and the seek
 * bar then switch panels or change one beauty value and rerun applyBeauty. initViewModel must run
 * before initView, which may call clothesViewModel, and initView must run before
 * setClickListeners, which uses the adapters initView creates.
 */
package app.home.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.idphoto.Beauty;
import com.idphoto.FairLevel;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.BeautyBean;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesResponse;
import com.dralafen.hmidphoto.mvvm.model.ClothesCategoryResponse;
import com.dralafen.hmidphoto.mvvm.model.ClothesResponse;
import com.dralafen.hmidphoto.mvvm.model.ColorBean;
import com.dralafen.hmidphoto.mvvm.model.event.MakePrintEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.BeautyAdapter;
import com.dralafen.hmidphoto.mvvm.view.adapter.ClothingAdapter;
import com.dralafen.hmidphoto.mvvm.view.adapter.ClothingTabAdapter;
import com.dralafen.hmidphoto.mvvm.view.adapter.ColorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.databinding.FragmentBeautyBinding;
import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.HomeViewModel;
import app.order.viewmodel.PhotoMakeViewModel;
import app.order.viewmodel.UploadViewModel;
import app.util.AnalyticsUtils;
import app.util.BitmapUtils;
import app.util.FileNameUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.widget.SpaceItemDecoration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;

/**
 * Handles its own clicks: onClick tells the tabs, the reset button and the palette switches apart
 * by raw view id. Each id matches a view looked up in createBinding.
 */
public class BeautyFragment extends BaseFragment implements View.OnClickListener {

    // ==================== ViewModel ====================
    public HomeViewModel clothesViewModel;
    /**
     * All four view models are null until initViewModel runs. Each one feeds status, message and
     * result LiveData to the observers registered there.
     */
    public PhotoMakeViewModel beautyViewModel;
    public AlbumViewModel colorViewModel;
    public UploadViewModel makeViewModel;

    // ==================== 参数字段 ====================
    public int specId;
    /**
     * Starts as "" but onCreate overwrites it with null when the pic_name argument is missing.
     */
    public String picName = "";
    /**
     * pxWidth and pxHeight stay 0 unless the arguments supply them. They set the preview's aspect
     * ratio and are sent with every MakePrintEvent.
     */
    public int pxWidth = 0;
    public int pxHeight = 0;
    public int sizeWidth = 0;
    public int sizeHeight = 0;
    public int fileMinSize;
    public int fileMaxSize;
    /**
     * Set to 300 when the arguments carry no dpi value.
     */
    public int dpi;
    public String sourceFile;
    public String originalFile;

    /**
     * Replaced by a fresh map every time initView runs.
     */
    public HashMap<String, String> paramsMap = new HashMap<>();
    /**
     * Set by savePhoto and disposed in onDestroyView, so a save still in progress is cancelled
     * when the view goes away.
     */
    public Disposable loadDisposable;          // 保存透明图的订阅

    /**
     * Holds the URL last passed to loadBackground: the clothes-change result when clothesId is
     * set, otherwise bigPicUrl.
     */
    public String currentImageUrl = "";          // 当前证件照图片 URL
    /**
     * Taken from the ChangeClothesResponse parsed out of makeResponseJson.
     */
    public String clothesImageUrl;               // 换装结果图片 URL
    /**
     * loadBackground looks the colour up again by this name each time an image arrives, so
     * changing the name only takes effect on the next load.
     */
    public String backgroundColorName;              // 选中背景色名称
    /**
     * Its first entry becomes selectedBackground, so it must never be empty when initView reads
     * it.
     */
    public List<BackgroundColorBean> backgroundList = new ArrayList<>();
    public BeautyAdapter beautyAdapter;
    public ClothingTabAdapter clothingTabAdapter;
    public ClothingAdapter clothingAdapter;
    public ColorAdapter colorAdapter;
    /**
     * Names in this list act as keys in onStopTrackingTouch. A renamed entry must be renamed there
     * too.
     */
    public List<BeautyBean> beautyList = new ArrayList<>();
    public List<ClothesCategoryResponse> clothesCategories = new ArrayList<>();
    public List<ClothesResponse> clothesList = new ArrayList<>();
    public List<ColorBean> backgroundColors = new ArrayList<>();
    /**
     * The six highcolor swatches, shown when colorMode is "2".
     */
    public List<ColorBean> colorList = new ArrayList<>();

    // ==================== 美化参数 ====================
    public Bitmap originalBitmap;            // 加载到的原图
    /**
     * Base image for every beauty pass. applyBeauty always starts from this bitmap, so a new
     * slider value replaces the last effect rather than adding to it.
     */
    public Bitmap processedBitmap;           // 套上背景色后的图
    /**
     * Stays at its previous value when Beauty.beauty returns null.
     */
    public Bitmap beautifiedBitmap;          // 美颜后的图
    /**
     * Rebuilt from the seven double values whenever one of them changes.
     */
    public FairLevel fairLevel;           // 美颜参数
    /**
     * applyBeauty does nothing while this is null. initView sets it before starting the first
     * image load.
     */
    public byte[] maskData;                  // 美颜处理所需数据
    /**
     * Integer copies of the double values below, made by truncation in initView. For example 37.8
     * becomes 37.
     */
    public int faceLevel = 0, skinWhiteLevel = 0, skinSoftLevel = 0;
    public int leftEyeLevel = 0, rightEyeLevel = 0, eyeBrowLevel = 0, mouthLevel = 0;
    /**
     * The values actually passed to FairLevel. The seek bar writes whole numbers into both these
     * and the integer levels.
     */
    public double faceLiftValue = 0.0, skinWhiteValue = 0.0, skinSoftValue = 0.0;
    public double leftEyeValue = 0.0, rightEyeValue = 0.0, eyeBrowValue = 0.0, mouthValue = 0.0;

    // ==================== 界面状态 ====================
    public String selectedMainTab = "1";
    /**
     * "1" marks the reset button as selected. When the beauty tab opens, the seek bar panel is
     * shown only if this is "2".
     */
    public String clothesTab = "2";
    /**
     * "1" shows the standard palette in colorAdapter and "2" shows the highcolor palette.
     */
    public String colorMode = "1";
    public String pendingKey = "";
    public String pendingTab = "1";
    public String pendingTitle = "";
    /**
     * initView creates this directory if it is missing. savePhoto writes the transparent PNG into
     * it.
     */
    public String savePath2 = FileUtils.picturesPath;
    /**
     * The first entry of backgroundList.
     */
    public BackgroundColorBean selectedBackground;
    public BeautyBean currentBeauty;

    // ==================== 参数字段 ====================
    public String colorType = "1";
    public String fairLevelJson;
    public String colorsJson;
    public String makeResponseJson;
    /**
     * onCreate replaces this default with null when analytics_source is absent.
     */
    public String analyticsSource = "首页";
    public String bigPicUrl;
    /**
     * A non-empty value means the displayed photo should be the clothes-change result. Clicking
     * the original-clothes image clears it.
     */
    public String clothesId = "";
    public ChangeClothesResponse changeClothesResponse;

    /**
     * 用当前美颜参数处理套上背景色的图片，并刷新预览。
     */
    public static void applyBeauty(BeautyFragment fragment) {
        if (fragment.processedBitmap == null || fragment.maskData == null) return;
        // Always runs on processedBitmap, the background-filled image, never on a previous beauty
        // result.
        Bitmap result = new Beauty().beauty(fragment.fairLevel, fragment.maskData, fragment.processedBitmap);
        fragment.beautifiedBitmap = result;
        // When Beauty.beauty returns null, the preview and the print page keep whatever they last
        // showed.
        if (result != null) {
            ((FragmentBeautyBinding) fragment.binding).photoImage.setImageBitmap(result);
            EventBus.getDefault().post(new MakePrintEvent(result, fragment.pxWidth, fragment.pxHeight));
        }
    }

    /**
     * 在后台保存透明图片，保存路径为 保存目录/时间_透明.png（PNG 保留透明，与原文件格式无关）。
     */
    public static void savePhoto(BeautyFragment fragment) {
        String time = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
        StringBuilder builder = new StringBuilder();
        builder.append(fragment.savePath2).append("/").append(time).append("_透明");
        String path = builder.append(".png").toString();
        // The loading dialog appears on the calling thread before the work is subscribed.
        LoadingDialogUtils.show(fragment.context);
        SaveTransparentSource source = new SaveTransparentSource(fragment, path);
        // SaveTransparentSource runs on the io scheduler. The success and error consumers run on
        // the main thread, where they can touch views.
        fragment.loadDisposable = new ObservableCreate<>(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveTransparentConsumer(fragment, path), new SaveErrorConsumer(fragment));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427449, container, false);
        int id;
        // The label lets any null lookup skip the return and fall through to the exception below.
        missingId:
        {
            id = 2131230892;
            ConstraintLayout contentLayout = (ConstraintLayout) view.findViewById(id);
            if (contentLayout == null) break missingId;
            id = 2131230893;
            ConstraintLayout backgroundPanel = (ConstraintLayout) view.findViewById(id);
            if (backgroundPanel == null) break missingId;
            id = 2131230894;
            ConstraintLayout beautyPanel = (ConstraintLayout) view.findViewById(id);
            if (beautyPanel == null) break missingId;
            id = 2131230897;
            ConstraintLayout seekBarPanel = (ConstraintLayout) view.findViewById(id);
            if (seekBarPanel == null) break missingId;
            id = 2131230918;
            ConstraintLayout clothesPanel = (ConstraintLayout) view.findViewById(id);
            if (clothesPanel == null) break missingId;
            id = 2131231055;
            Group previewGroup = (Group) view.findViewById(id);
            if (previewGroup == null) break missingId;
            id = 2131231124;
            ImageView iconImage = (ImageView) view.findViewById(id);
            if (iconImage == null) break missingId;
            id = 2131231142;
            ImageView originalClothesImage = (ImageView) view.findViewById(id);
            if (originalClothesImage == null) break missingId;
            id = 2131231145;
            ImageView optionImage = (ImageView) view.findViewById(id);
            if (optionImage == null) break missingId;
            id = 2131231148;
            ImageView resetBeautyIcon = (ImageView) view.findViewById(id);
            if (resetBeautyIcon == null) break missingId;
            id = 2131231179;
            ImageView photoImage = (ImageView) view.findViewById(id);
            if (photoImage == null) break missingId;
            id = 2131231217;
            LinearLayout resetBeautyLayout = (LinearLayout) view.findViewById(id);
            if (resetBeautyLayout == null) break missingId;
            id = 2131231341;
            RecyclerView colorRecycler = (RecyclerView) view.findViewById(id);
            if (colorRecycler == null) break missingId;
            id = 2131231342;
            RecyclerView beautyRecycler = (RecyclerView) view.findViewById(id);
            if (beautyRecycler == null) break missingId;
            id = 2131231344;
            RecyclerView clothingRecycler = (RecyclerView) view.findViewById(id);
            if (clothingRecycler == null) break missingId;
            id = 2131231345;
            RecyclerView clothingTabRecycler = (RecyclerView) view.findViewById(id);
            if (clothingTabRecycler == null) break missingId;
            id = 2131231373;
            SeekBar beautySeekBar = (SeekBar) view.findViewById(id);
            if (beautySeekBar == null) break missingId;
            id = 2131231502;
            TextView backgroundTab = (TextView) view.findViewById(id);
            if (backgroundTab == null) break missingId;
            id = 2131231505;
            TextView standardColorTab = (TextView) view.findViewById(id);
            if (standardColorTab == null) break missingId;
            id = 2131231506;
            TextView beautyTab = (TextView) view.findViewById(id);
            if (beautyTab == null) break missingId;
            id = 2131231508;
            TextView progressText = (TextView) view.findViewById(id);
            if (progressText == null) break missingId;
            id = 2131231526;
            TextView clothingTab = (TextView) view.findViewById(id);
            if (clothingTab == null) break missingId;
            id = 2131231586;
            TextView highColorTab = (TextView) view.findViewById(id);
            if (highColorTab == null) break missingId;
            id = 2131231602;
            TextView resetBeautyText = (TextView) view.findViewById(id);
            if (resetBeautyText == null) break missingId;
            id = 2131231628;
            TextView pxHeightText = (TextView) view.findViewById(id);
            if (pxHeightText == null) break missingId;
            id = 2131231643;
            TextView pxWidthText = (TextView) view.findViewById(id);
            if (pxWidthText == null) break missingId;
            id = 2131231648;
            TextView mmHeightText = (TextView) view.findViewById(id);
            if (mmHeightText == null) break missingId;
            id = 2131231705;
            TextView mmWidthText = (TextView) view.findViewById(id);
            if (mmWidthText == null) break missingId;
            id = 2131231707;
            TextView hintText = (TextView) view.findViewById(id);
            if (hintText == null) break missingId;
            id = 2131231773;
            View line1 = view.findViewById(id);
            if (line1 == null) break missingId;
            id = 2131231774;
            View line2 = view.findViewById(id);
            if (line2 == null) break missingId;
            id = 2131231779;
            View line3 = view.findViewById(id);
            if (line3 == null) break missingId;
            id = 2131231780;
            View line4 = view.findViewById(id);
            if (line4 == null) break missingId;
            id = 2131231781;
            View line5 = view.findViewById(id);
            if (line5 == null) break missingId;
            id = 2131231782;
            View line6 = view.findViewById(id);
            if (line6 == null) break missingId;
            id = 2131231783;
            View line7 = view.findViewById(id);
            if (line7 == null) break missingId;
            id = 2131231784;
            View line8 = view.findViewById(id);
            if (line8 == null) break missingId;
            id = 2131231785;
            View line9 = view.findViewById(id);
            if (line9 == null) break missingId;
            id = 2131231786;
            View line10 = view.findViewById(id);
            if (line10 == null) break missingId;
            id = 2131231787;
            View line11 = view.findViewById(id);
            if (line11 == null) break missingId;
            id = 2131231788;
            View line12 = view.findViewById(id);
            if (line12 == null) break missingId;
            id = 2131231789;
            View line13 = view.findViewById(id);
            if (line13 == null) break missingId;
            id = 2131231797;
            View line14 = view.findViewById(id);
            if (line14 == null) break missingId;
            id = 2131231798;
            View line15 = view.findViewById(id);
            if (line15 == null) break missingId;
            id = 2131231799;
            View line16 = view.findViewById(id);
            if (line16 == null) break missingId;
            id = 2131231800;
            View line17 = view.findViewById(id);
            if (line17 == null) break missingId;
            // The views must be passed in exactly the order of the FragmentBeautyBinding
            // constructor's parameters. The root is cast to LinearLayout, so the layout's root
            // must be one.
            return new FragmentBeautyBinding((LinearLayout) view,
                    contentLayout, backgroundPanel, beautyPanel, seekBarPanel,
                    clothesPanel, previewGroup, iconImage, originalClothesImage, optionImage,
                    resetBeautyIcon, photoImage, resetBeautyLayout, colorRecycler, beautyRecycler,
                    clothingRecycler, clothingTabRecycler, beautySeekBar, backgroundTab, standardColorTab,
                    beautyTab, progressText, clothingTab, highColorTab, resetBeautyText,
                    pxHeightText, pxWidthText, mmHeightText, mmWidthText, hintText,
                    line1, line2, line3, line4, line5,
                    line6, line7, line8, line9, line10,
                    line11, line12, line13, line14, line15,
                    line16, line17);
        }
        // id holds the last id assigned before the break, which is the one that failed. The
        // exception message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // Makes sure the save directory exists before savePhoto can write into it.
        if (!FileUtils.fileExists(savePath2)) FileUtils.createDirectory(savePath2);
        paramsMap = new HashMap<>();

        ((FragmentBeautyBinding) binding).contentLayout.post(() -> {
            int maxWidth = ((FragmentBeautyBinding) binding).contentLayout.getWidth();
            // The photo sits above the size labels: its bottom is tied to pxWidthText's top.
            int maxHeight = ((FragmentBeautyBinding) binding).pxWidthText.getTop();
            if (maxWidth <= 0 || maxHeight <= 0) return;
            // Fits the pxWidth:pxHeight ratio inside the box, filling the width first. For
            // example, 300x400 gives a ratio of 0.75; a 900-wide box gives a height of 1200, and
            // if maxHeight is 1000 the height is clamped to 1000 and the width becomes 750.
            float ratio = (float) pxWidth / (float) pxHeight;
            int targetWidth = maxWidth;
            int targetHeight = (int) (targetWidth / ratio);
            if (targetHeight > maxHeight) {
                targetHeight = maxHeight;
                targetWidth = (int) (targetHeight * ratio);
            }
            ViewGroup.LayoutParams params = ((FragmentBeautyBinding) binding).photoImage.getLayoutParams();
            params.width = targetWidth;
            params.height = targetHeight;
            ((FragmentBeautyBinding) binding).photoImage.setLayoutParams(params);
        });

        // 更新尺寸信息标签
        ((FragmentBeautyBinding) binding).pxWidthText.setText(pxWidth + "px");
        ((FragmentBeautyBinding) binding).pxHeightText.setText(pxHeight + "px");
        ((FragmentBeautyBinding) binding).mmWidthText.setText(sizeWidth + "mm");
        ((FragmentBeautyBinding) binding).mmHeightText.setText(sizeHeight + "mm");

        // 读取已有美颜参数
        if (!TextUtils.isEmpty(fairLevelJson)) {
            // Restores all seven saved values from the JSON, overwriting the 0.0 defaults.
            fairLevel = new Gson().fromJson(fairLevelJson, FairLevel.class);
            leftEyeValue = fairLevel.getLeyelarge();
            rightEyeValue = fairLevel.getReyelarge();
            mouthValue = fairLevel.getMouthlarge();
            skinWhiteValue = fairLevel.getSkinwhite();
            skinSoftValue = fairLevel.getSkinsoft();
            eyeBrowValue = fairLevel.getCoseye();
            faceLiftValue = fairLevel.getFacelift();
        } else {
            // With no saved JSON, the FairLevel is built from the current fields, which are all
            // 0.0 on a fresh fragment.
            fairLevel = new FairLevel(leftEyeValue, rightEyeValue, mouthValue,
                    skinWhiteValue, skinSoftValue, eyeBrowValue, faceLiftValue);
        }
        // The seek bar takes int levels, so each double is truncated here.
        faceLevel = (int) faceLiftValue;
        skinWhiteLevel = (int) skinWhiteValue;
        skinSoftLevel = (int) skinSoftValue;
        leftEyeLevel = (int) leftEyeValue;
        rightEyeLevel = (int) rightEyeValue;
        eyeBrowLevel = (int) eyeBrowValue;
        mouthLevel = (int) mouthValue;
        ((FragmentBeautyBinding) binding).beautySeekBar.setProgress(faceLevel);
        ((FragmentBeautyBinding) binding).progressText.setText(String.valueOf(faceLevel));

        // 初始化可用背景色列表
        if ("1".equals(colorType)) {
            backgroundList = BackgroundColorRepository.getDefaultBackgroundColors();
            colorMode = "1";
        } else {
            backgroundList = new ArrayList<>();
            backgroundList.add(new BackgroundColorBean("highcolor1", 2701386, 5531777));
            colorMode = "2";
        }
        // Needs backgroundList to be non-empty. The highcolor branch always adds one entry.
        selectedBackground = backgroundList.get(0);
        backgroundColorName = selectedBackground.getColor_name();

        // Set before loadBackground so that applyBeauty, called from the load callback, has mask
        // data to work with.
        maskData = AppConfig.keyBytes;

        // 有换装结果时加载换装后的图片，否则加载原图。
        if (!TextUtils.isEmpty(clothesId)) {
            if (!TextUtils.isEmpty(makeResponseJson)) {
                changeClothesResponse = new Gson().fromJson(makeResponseJson, ChangeClothesResponse.class);
                clothesImageUrl = changeClothesResponse.getBig_pic_wm_url();
                currentImageUrl = clothesImageUrl;
            }
        } else {
            currentImageUrl = bigPicUrl;
        }
        // The load is asynchronous. processedBitmap stays null until the Glide callback runs, and
        // applyBeauty is a no-op until then.
        loadBackground(currentImageUrl);

        // 初始化美颜分类列表
        LinearLayoutManager beautyLayoutManager = new LinearLayoutManager(context);
        beautyLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((FragmentBeautyBinding) binding).beautyRecycler.setLayoutManager(beautyLayoutManager);
        ((FragmentBeautyBinding) binding).beautyRecycler.setHasFixedSize(true);
        beautyAdapter = new BeautyAdapter();
        ((FragmentBeautyBinding) binding).beautyRecycler.setAdapter(beautyAdapter);
        beautyList = new ArrayList<>();
        // Each bean holds a name, a normal icon, a selected icon and a selected flag. Only the
        // first starts selected, matching currentBeauty. The two eye entries share their icons.
        beautyList.add(new BeautyBean("瘦脸", R.mipmap.slim_light_black, R.mipmap.slim_light_red, true));
        beautyList.add(new BeautyBean("美白", R.mipmap.skin_white_light, R.mipmap.skin_white_red, false));
        beautyList.add(new BeautyBean("磨皮", R.mipmap.skin_soft_light, R.mipmap.skin_soft_red, false));
        beautyList.add(new BeautyBean("左眼", R.mipmap.eye_light_left, R.mipmap.eye_light_left_red, false));
        beautyList.add(new BeautyBean("右眼", R.mipmap.eye_light_left, R.mipmap.eye_light_left_red, false));
        beautyList.add(new BeautyBean("美瞳", R.mipmap.cos_eye_light, R.mipmap.cos_eye_light_red, false));
        beautyList.add(new BeautyBean("嘴巴", R.mipmap.mouth_light, R.mipmap.mouth_light_red, false));
        // The seek bar writes into whichever value matches this bean's name.
        currentBeauty = beautyList.get(0);
        beautyAdapter.setNewData(beautyList);

        // 初始化服装分类和款式列表
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(context);
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((FragmentBeautyBinding) binding).clothingTabRecycler.setLayoutManager(tabLayoutManager);
        ((FragmentBeautyBinding) binding).clothingTabRecycler.setHasFixedSize(true);
        clothingTabAdapter = new ClothingTabAdapter();
        ((FragmentBeautyBinding) binding).clothingTabRecycler.setAdapter(clothingTabAdapter);

        LinearLayoutManager clothesLayoutManager = new LinearLayoutManager(context);
        clothesLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((FragmentBeautyBinding) binding).clothingRecycler.setLayoutManager(clothesLayoutManager);
        ((FragmentBeautyBinding) binding).clothingRecycler.setHasFixedSize(true);
        ((FragmentBeautyBinding) binding).clothingRecycler.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 5.0F), 0));
        clothingAdapter = new ClothingAdapter();
        ((FragmentBeautyBinding) binding).clothingRecycler.setAdapter(clothingAdapter);

        // 初始化背景色列表
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(context);
        colorLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((FragmentBeautyBinding) binding).colorRecycler.setLayoutManager(colorLayoutManager);
        ((FragmentBeautyBinding) binding).colorRecycler.setHasFixedSize(true);
        ((FragmentBeautyBinding) binding).colorRecycler.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 6.0F), 0));
        colorAdapter = new ColorAdapter();
        ((FragmentBeautyBinding) binding).colorRecycler.setAdapter(colorAdapter);

        // 两套色板：按 colorType 取的标准色板和 highcolor 色板。
        backgroundColors = BackgroundColorRepository.getBaseColorList(colorType);
        colorList = new ArrayList<>();
        // The first highcolor swatch starts selected only when colorType is "2", matching the
        // single-entry backgroundList built for that case.
        colorList.add(new ColorBean(R.drawable.color_item1, new BackgroundColorBean("highcolor1", 2701386, 5531777), "2".equals(colorType)));
        colorList.add(new ColorBean(R.drawable.color_item2, new BackgroundColorBean("highcolor2", 10066329, 16777215), false));
        colorList.add(new ColorBean(R.drawable.color_item3, new BackgroundColorBean("highcolor3", 2507864, 6392486), false));
        colorList.add(new ColorBean(R.drawable.color_item4, new BackgroundColorBean("highcolor4", 8821682, 12504797), false));
        colorList.add(new ColorBean(R.drawable.color_item5, new BackgroundColorBean("highcolor5", 10980728, 16376267), false));
        colorList.add(new ColorBean(R.drawable.color_item6, new BackgroundColorBean("highcolor6", 7280416, 11089734), false));

        // Shows the palette that matches the colorMode set above.
        if ("1".equals(colorMode)) {
            colorAdapter.setNewData(backgroundColors);
        } else {
            colorAdapter.setNewData(colorList);
        }

        // Brings the three groups of tab selection states in line with the default or restored
        // fields.
        updateMainTab(selectedMainTab);
        updateColorMode(colorMode);
        updateClothesTab(clothesTab);

        // Uses the cached JSON when there is one. Otherwise it asks clothesViewModel to load the
        // categories and leaves both clothing lists empty for now.
        String cachedCategories = PrefsUtils.getStringPref(context, "clothes_categories");
        if (TextUtils.isEmpty(cachedCategories)) {
            clothesViewModel.loadClothesCategories(this);
        } else {
            // ClothesCategoryListType supplies the generic list Type that Gson needs to parse the
            // JSON.
            clothesCategories = new Gson().fromJson(cachedCategories, new ClothesCategoryListType(this).getType());
            // Needs a non-empty cached list. The first category is marked selected and its clothes
            // fill the item list.
            clothesCategories.get(0).setSelected(true);
            clothesList = clothesCategories.get(0).getList();
            clothingTabAdapter.setNewData(clothesCategories);
            clothingAdapter.setNewData(clothesList);
        }
    }

    @Override
    public void setClickListeners() {
        ((FragmentBeautyBinding) binding).beautyTab.setOnClickListener(this);
        ((FragmentBeautyBinding) binding).clothingTab.setOnClickListener(this);
        ((FragmentBeautyBinding) binding).backgroundTab.setOnClickListener(this);
        ((FragmentBeautyBinding) binding).resetBeautyLayout.setOnClickListener(this);
        ((FragmentBeautyBinding) binding).optionImage.setOnClickListener(this);
        ((FragmentBeautyBinding) binding).standardColorTab.setOnClickListener(this);
        ((FragmentBeautyBinding) binding).highColorTab.setOnClickListener(this);

        ((FragmentBeautyBinding) binding).originalClothesImage.setOnTouchListener(new PreviewTouchListener(this));

        ((FragmentBeautyBinding) binding).beautySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            // The value is applied only when the finger lifts, so the beauty pass runs once per
            // release instead of on every progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                ((FragmentBeautyBinding) binding).progressText.setText(String.valueOf(progress));
                // Chooses the field to update by matching the selected bean's name against the
                // labels used in initView. An unmatched name changes nothing, but the FairLevel is
                // still rebuilt and applied.
                if ("瘦脸".equals(currentBeauty.getBeautyName())) {
                    faceLevel = progress;
                    faceLiftValue = progress;
                } else if ("美白".equals(currentBeauty.getBeautyName())) {
                    skinWhiteLevel = progress;
                    skinWhiteValue = progress;
                } else if ("磨皮".equals(currentBeauty.getBeautyName())) {
                    skinSoftLevel = progress;
                    skinSoftValue = progress;
                } else if ("左眼".equals(currentBeauty.getBeautyName())) {
                    leftEyeLevel = progress;
                    leftEyeValue = progress;
                } else if ("右眼".equals(currentBeauty.getBeautyName())) {
                    rightEyeLevel = progress;
                    rightEyeValue = progress;
                } else if ("美瞳".equals(currentBeauty.getBeautyName())) {
                    eyeBrowLevel = progress;
                    eyeBrowValue = progress;
                } else if ("嘴巴".equals(currentBeauty.getBeautyName())) {
                    mouthLevel = progress;
                    mouthValue = progress;
                }
                // Rebuilt from all seven values so the other settings carry over unchanged.
                fairLevel = new FairLevel(leftEyeValue, rightEyeValue, mouthValue,
                        skinWhiteValue, skinSoftValue, eyeBrowValue, faceLiftValue);
                applyBeauty(BeautyFragment.this);
            }
        });

        beautyAdapter.setOnItemClickListener(new BeautyItemClickListener(this));
        clothingTabAdapter.setOnItemClickListener(new TabItemClickListener(this));
        clothingAdapter.setOnItemClickListener(new ClothesItemClickListener(this));
        colorAdapter.setOnItemClickListener(new ColorSelectListener(this));
    }

    /**
     * 获取各 ViewModel 并注册观察者。
     */
    @Override
    public void initViewModel() {
        // Provides the clothes categories through clothesCategories and messageData.
        clothesViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);

        // Provides status text and change-clothes results.
        beautyViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PhotoMakeViewModel.class);

        colorViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);

        makeViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadViewModel.class);

        // Observers are bound to the fragment's lifecycle and receive updates only while it is at
        // least started.
        clothesViewModel.clothesCategories.observe(this, new ClothesCategoriesObserver(this));
        clothesViewModel.messageData.observe(this, new CategoryMessageObserver(this));
        // The status observers are shared singletons that need no fragment reference.
        clothesViewModel.statusData.observe(this, CategoryStatusObserver.INSTANCE);

        beautyViewModel.statusText.observe(this, new StatusTextObserver(this));
        beautyViewModel.changeClothesResult.observe(this, new ChangeClothesObserver(this));
        beautyViewModel.messageData.observe(this, new BeautyMessageObserver(this));
        beautyViewModel.statusData.observe(this, BeautyStatusObserver.INSTANCE);

        colorViewModel.album.observe(this, new AlbumObserver(this));
        colorViewModel.messageData.observe(this, new AlbumMessageObserver(this));
        colorViewModel.statusData.observe(this, AlbumStatusObserver.INSTANCE);

        // uploadDone results go to UploadDoneObserver.
        makeViewModel.uploadDone.observe(this, new UploadDoneObserver(this));
        makeViewModel.messageData.observe(this, new UploadMessageObserver(this));
        makeViewModel.statusData.observe(this, UploadStatusObserver.INSTANCE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Background tab: shows only the background panel and hides the seek bar panel completely.
        if (id == 2131231502) {
            selectedMainTab = "3";
            updateMainTab(selectedMainTab);
            ((FragmentBeautyBinding) binding).seekBarPanel.setVisibility(View.GONE);
            ((FragmentBeautyBinding) binding).beautyPanel.setVisibility(View.GONE);
            ((FragmentBeautyBinding) binding).clothesPanel.setVisibility(View.GONE);
            ((FragmentBeautyBinding) binding).backgroundPanel.setVisibility(View.VISIBLE);
            AnalyticsUtils.onEvent("背景");
        } else if (id == 2131231526) {
            selectedMainTab = "2";
            updateMainTab(selectedMainTab);
            ((FragmentBeautyBinding) binding).seekBarPanel.setVisibility(View.GONE);
            ((FragmentBeautyBinding) binding).beautyPanel.setVisibility(View.GONE);
            ((FragmentBeautyBinding) binding).clothesPanel.setVisibility(View.VISIBLE);
            ((FragmentBeautyBinding) binding).backgroundPanel.setVisibility(View.GONE);
            AnalyticsUtils.onEvent("服装");
        } else if (id == 2131231506) {
            selectedMainTab = "1";
            updateMainTab(selectedMainTab);
            if ("2".equals(clothesTab)) {
                ((FragmentBeautyBinding) binding).seekBarPanel.setVisibility(View.VISIBLE);
            } else {
                ((FragmentBeautyBinding) binding).seekBarPanel.setVisibility(View.INVISIBLE);
            }
            ((FragmentBeautyBinding) binding).beautyPanel.setVisibility(View.VISIBLE);
            ((FragmentBeautyBinding) binding).clothesPanel.setVisibility(View.GONE);
            ((FragmentBeautyBinding) binding).backgroundPanel.setVisibility(View.GONE);
            AnalyticsUtils.onEvent("美颜");
        } else if (id == 2131231217) {
            clothesTab = "1";
            updateClothesTab(clothesTab);
            ((FragmentBeautyBinding) binding).seekBarPanel.setVisibility(View.INVISIBLE);
            for (BeautyBean bean : beautyList) {
                bean.setSelected(false);
            }
            beautyAdapter.notifyDataSetChanged();
            faceLevel = 0;
            skinWhiteLevel = 0;
            skinSoftLevel = 0;
            leftEyeLevel = 0;
            rightEyeLevel = 0;
            eyeBrowLevel = 0;
            mouthLevel = 0;
            faceLiftValue = 0.0;
            skinWhiteValue = 0.0;
            skinSoftValue = 0.0;
            leftEyeValue = 0.0;
            rightEyeValue = 0.0;
            eyeBrowValue = 0.0;
            mouthValue = 0.0;
            fairLevel = new FairLevel(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
            // Shows the background-filled image with no beauty applied. If no image has loaded
            // yet, the preview is left unchanged.
            if (processedBitmap != null) {
                ((FragmentBeautyBinding) binding).photoImage.setImageBitmap(processedBitmap);
                EventBus.getDefault().post(new MakePrintEvent(processedBitmap, pxWidth, pxHeight));
            }
        } else if (id == 2131231142) {
            clothesId = "";
            currentImageUrl = bigPicUrl;
            loadBackground(bigPicUrl);
        } else if (id == 2131231505) {
            colorMode = "1";
            updateColorMode(colorMode);
            colorAdapter.setNewData(backgroundColors);
        } else if (id == 2131231586) {
            colorMode = "2";
            updateColorMode(colorMode);
            colorAdapter.setNewData(colorList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // spec_id defaults to -1, and the pixel, size and file-size values default to 0.
            specId = args.getInt("spec_id", -1);
            picName = args.getString("pic_name");
            pxWidth = args.getInt("px_width", 0);
            pxHeight = args.getInt("px_height", 0);
            sizeWidth = args.getInt("size_width", 0);
            sizeHeight = args.getInt("size_height", 0);
            fileMinSize = args.getInt("file_min", 0);
            fileMaxSize = args.getInt("file_max", 0);
            dpi = args.getInt("dpi", 300);
            sourceFile = args.getString("source_file");
            originalFile = args.getString("original_file");
            bigPicUrl = args.getString("big_pic_wm_url1");
            clothesId = args.getString("clothes");
            colorType = args.getString("color_type");
            fairLevelJson = args.getString("fair_level_str");
            colorsJson = args.getString("colors_str");
            makeResponseJson = args.getString("make_response");
            analyticsSource = args.getString("analytics_source");
        }
    }

    @Override
    public void onDestroyView() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * 加载证件照图片，套上当前背景色后刷新预览、应用美颜并通知打印页。
     */
    public final void loadBackground(String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The background colour is looked up by backgroundColorName each time an
                        // image arrives, and the image is filled between its start and end
                        // colours.
                        originalBitmap = resource;
                        BackgroundColorBean bean = BackgroundColorRepository.findBackgroundColorByName(backgroundColorName);
                        // 将加载的图片套上背景颜色，再在此基础上进行美颜
                        processedBitmap = BitmapUtils.fillBackground(resource, bean.getStart_color(), bean.getEnc_color());
                        ((FragmentBeautyBinding) binding).photoImage.setImageBitmap(processedBitmap);
                        // Each load posts two events when beauty succeeds: first the plain
                        // background-filled image, then the beautified one from applyBeauty.
                        EventBus.getDefault().post(new MakePrintEvent(processedBitmap, pxWidth, pxHeight));
                        applyBeauty(BeautyFragment.this);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * 主分类切换：更新顶部三个标签的选中态。
     */
    public final void updateMainTab(String selected) {
        ((FragmentBeautyBinding) binding).beautyTab.setSelected("1".equals(selected));
        ((FragmentBeautyBinding) binding).clothingTab.setSelected("2".equals(selected));
        ((FragmentBeautyBinding) binding).backgroundTab.setSelected("3".equals(selected));
    }

    /**
     * 更新重置美颜按钮的选中态。
     */
    public final void updateClothesTab(String selected) {
        ((FragmentBeautyBinding) binding).resetBeautyIcon.setSelected("1".equals(selected));
        ((FragmentBeautyBinding) binding).resetBeautyText.setSelected("1".equals(selected));
    }

    /**
     * 背景色模式切换：更新两个色板标签的选中态。
     */
    public final void updateColorMode(String selected) {
        ((FragmentBeautyBinding) binding).standardColorTab.setSelected("1".equals(selected));
        ((FragmentBeautyBinding) binding).highColorTab.setSelected("2".equals(selected));
    }

    public static final int DEFAULT_MODE = 0;
}
