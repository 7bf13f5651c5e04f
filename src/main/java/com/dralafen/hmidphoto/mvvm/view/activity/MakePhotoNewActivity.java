/*
 * Runs a two-tab photo editor: a BeautyFragment editing page and a PrintPreviewFragment page in a
 * ViewPager with a SlidingTabLayout. initView reads the photo spec and file paths from the
 * launching intent and passes them to BeautyFragment in its arguments. The window is marked
 * secure. Both the back key and the exit icon go through a confirmation dialog that clears the
 * editor's mask data and AppConfig.keyBytes before finishing. The header controls open a rename
 * dialog and a save dialog attached to the editing page.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.util2.BackgroundColorRepository;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.databinding.TabPagerBinding;
import app.ui.listener.MakePhotoNewCallback;
import app.ui.listener.MakePhotoPagerAdapter;
import app.ui.dialog.FileNameDialog;
import app.ui.dialog.PrivacyDialogFragment;
import app.ui.dialog.TwoButtonDialog;
import app.home.callbacks.BeautyFragment;
import app.home.callbacks.EditCallbackHolder;
import app.home.callbacks.PrintPreviewFragment;
import app.util.AnalyticsUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralafen.hmidphoto.R;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MakePhotoNewActivity extends BaseActivity implements View.OnClickListener {
  /**
   * The editing page. Its maskData is cleared on exit, and it hosts the save dialog.
   */
  public BeautyFragment photoFragment;
  public PrintPreviewFragment editFragment;
  public List<BaseFragment> fragments;
  /**
   * Tab labels, index-aligned with fragments.
   */
  public List<String> tabTitles = new ArrayList<>();
  public int specId;
  public String picName = "";
  public int pxWidth = 0;
  public int pxHeight = 0;
  public int sizeWidth = 0;
  public int sizeHeight = 0;
  public int fileMin;
  public int fileMax;
  public int dpi;
  public String sourceFile;
  public String originalFile;
  public String bigPicWmUrl;
  /**
   * These initial values are always overwritten in initView, with null when the intent lacks the
   * key.
   */
  public String clothes = "";
  public String colorType = "1";
  public String fairLevelStr;
  public String colorsStr;
  public String makeResponse;
  public String analyticsSource = "首页";

  @Override
  public ViewBinding inflateBinding() {
    // id names the view being looked up, so the exception reports the first required view that is
    // missing.
    View view = getLayoutInflater().inflate(2131427368, null, false);
    int id = 2131230932;
    ConstraintLayout layout = (ConstraintLayout) view.findViewById(2131230932);
    if (layout != null) {
      id = R.id.first_icon;
      ImageView firstIcon = (ImageView) view.findViewById(R.id.first_icon);
      if (firstIcon != null) {
        id = R.id.second_icon;
        ImageView secondIcon = (ImageView) view.findViewById(R.id.second_icon);
        if (secondIcon != null) {
          id = 2131231415;
          View dividerView = view.findViewById(2131231415);
          if (dividerView != null) {
            id = 2131231425;
            SlidingTabLayout tabLayout = (SlidingTabLayout) view.findViewById(2131231425);
            if (tabLayout != null) {
              id = R.id.first_title;
              TextView firstTitle = (TextView) view.findViewById(R.id.first_title);
              if (firstTitle != null) {
                id = 2131231731;
                TextView secondTitle = (TextView) view.findViewById(2131231731);
                if (secondTitle != null) {
                  id = 2131231769;
                  ViewPager pager = (ViewPager) view.findViewById(2131231769);
                  if (pager != null) {
                    return new TabPagerBinding((LinearLayout) view, layout, firstIcon, secondIcon, dividerView,
                            tabLayout, firstTitle, secondTitle, pager);
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  //显示退出提示
  public final void showExitDialog() {
    // Confirming leaves the editor; onCancel is empty, so cancelling keeps the user on it.
    TwoButtonDialog dialog = new TwoButtonDialog(context);
    dialog.title = getResources().getString(2131689667);
    dialog.message = getResources().getString(2131689842);
    dialog.cancelText = getResources().getString(2131689584);
    dialog.confirmText = getResources().getString(2131689667);
    dialog.setOnClickBottomListener(new TwoButtonDialog.ButtonListener() {
      @Override
      public void onConfirm() {
        // The mask data and the static AppConfig.keyBytes are dropped before finishing, so the
        // static field does not keep this session's value.
        photoFragment.maskData = null;
        AppConfig.keyBytes = null;
        //关闭窗口
        removeAndFinish();
        // Both analytics trackers record the exit click after the finish is requested.
        AnalyticsUtils.trackButtonClick("退出");
        Map<String, Object> params = new HashMap<>();
        params.put("button_name", "退出");
        MobclickAgent.onEventObject(BaseApplication.appContext, "photoshop_exit_click", params);
      }

      @Override
      public void onCancel() {

      }
    });
    dialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE marks the window as secure, blocking screenshots and screen capture of the
    // edited photo.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //按下了返回键
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back never leaves directly; it always goes through the exit confirmation.
      showExitDialog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void initView() {
    Map<String, Object> params = new HashMap<>();
    params.put("status", "成功");
    MobclickAgent.onEventObject(BaseApplication.appContext, "photoshop_count", params);
    BackgroundColorRepository.applyViewHeight(((TabPagerBinding) binding).dividerView);

    // Numeric defaults when an extra is absent: spec_id -1, sizes and file limits 0, dpi 300.
    specId = getIntent().getIntExtra("spec_id", -1);
    picName = getIntent().getStringExtra("pic_name");
    pxWidth = getIntent().getIntExtra("px_width", 0);
    pxHeight = getIntent().getIntExtra("px_height", 0);
    sizeWidth = getIntent().getIntExtra("size_width", 0);
    sizeHeight = getIntent().getIntExtra("size_height", 0);
    fileMin = getIntent().getIntExtra("file_min", 0);
    fileMax = getIntent().getIntExtra("file_max", 0);
    dpi = getIntent().getIntExtra("dpi", 300);
    // getStringExtra returns null for absent keys.
    sourceFile = getIntent().getStringExtra("source_file");
    originalFile = getIntent().getStringExtra("original_file");
    bigPicWmUrl = getIntent().getStringExtra("big_pic_wm_url1");
    clothes = getIntent().getStringExtra("clothes");
    colorType = getIntent().getStringExtra("color_type");
    fairLevelStr = getIntent().getStringExtra("fair_level_str");
    colorsStr = getIntent().getStringExtra("colors_str");
    makeResponse = getIntent().getStringExtra("make_response");
    analyticsSource = getIntent().getStringExtra("analytics_source");
    // Names longer than 8 characters are cut to their first 8, so a 10-character name keeps
    // characters 0 to 7. The shortened name is also what BeautyFragment and the rename dialog
    // receive.
    if (!TextUtils.isEmpty(picName)) {
      if (picName.length() > 8) {
        picName = picName.substring(0, 8);
      }
      ((TabPagerBinding) binding).secondTitle.setText(picName);
    }
    // Titles and fragments are built in the same order: index 0 is the BeautyFragment page, and
    // index 1 is the PrintPreviewFragment page.
    tabTitles = new ArrayList<>();
    tabTitles.add(getResources().getString(2131689777));
    tabTitles.add(getResources().getString(2131689779));
    fragments = new ArrayList<>();
    BeautyFragment beautyFragment = new BeautyFragment();
    // Every value read from the intent is forwarded to BeautyFragment under the same key.
    Bundle bundle = new Bundle();
    bundle.putInt("spec_id", specId);
    bundle.putString("pic_name", picName);
    bundle.putInt("px_width", pxWidth);
    bundle.putInt("px_height", pxHeight);
    bundle.putInt("size_width", sizeWidth);
    bundle.putInt("size_height", sizeHeight);
    bundle.putInt("file_min", fileMin);
    bundle.putInt("file_max", fileMax);
    bundle.putInt("dpi", dpi);
    bundle.putString("source_file", sourceFile);
    bundle.putString("original_file", originalFile);
    bundle.putString("big_pic_wm_url1", bigPicWmUrl);
    bundle.putString("clothes", clothes);
    bundle.putString("color_type", colorType);
    bundle.putString("fair_level_str", fairLevelStr);
    bundle.putString("colors_str", colorsStr);
    bundle.putString("make_response", makeResponse);
    bundle.putString("analytics_source", analyticsSource);
    beautyFragment.setArguments(bundle);
    photoFragment = beautyFragment;
    PrintPreviewFragment previewFragment = new PrintPreviewFragment();
    previewFragment.setArguments(new Bundle());
    editFragment = previewFragment;
    fragments.add(photoFragment);
    fragments.add(editFragment);

    // The adapter must be set on the pager before setViewPager, which reads it to build the tabs.
    MakePhotoPagerAdapter pagerAdapter = new MakePhotoPagerAdapter(this, getSupportFragmentManager());
    // 给ViewPager设置适配器
    ((TabPagerBinding) binding).pager.setAdapter(pagerAdapter);
    ((TabPagerBinding) binding).tabLayout.setViewPager(((TabPagerBinding) binding).pager);
  }

  /**
   * The two icons and the first title are the only views routed to onClick.
   */
  @Override
  public void initData() {
    ((TabPagerBinding) binding).firstIcon.setOnClickListener(this);
    ((TabPagerBinding) binding).secondIcon.setOnClickListener(this);
    ((TabPagerBinding) binding).firstTitle.setOnClickListener(this);
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void onClick(View v) {
    // first_icon exits, second_icon renames and first_title saves.
    int viewId = v.getId();
    //退出
    if (viewId == R.id.first_icon) {
      showExitDialog();
    } else if (viewId == R.id.second_icon) {
      //命名
      FileNameDialog dialog = new FileNameDialog(context);
      dialog.titleText = getResources().getString(2131689792);
      // The dialog is pre-filled with the possibly shortened picName. Its button handling is in
      // MakePhotoNewCallback.
      dialog.initialName = picName;
      dialog.confirmText = getResources().getString(2131690014);
      dialog.cancelText = getResources().getString(2131689584);
      dialog.setOnClickBottomListener(new MakePhotoNewCallback(this));
      dialog.show();
      AnalyticsUtils.trackButtonClick("命名");
    } else if (viewId == R.id.first_title) {
      //保存
      BeautyFragment fragment = photoFragment;
      // Fails fast here if the editing page was never created.
      Objects.requireNonNull(fragment);
      PrivacyDialogFragment saveDialog = new PrivacyDialogFragment();
      saveDialog.setArguments(new Bundle());
      saveDialog.setOnClickSavePhotoListener(new EditCallbackHolder(fragment));
      // Shown in BeautyFragment's child fragment manager, with EditCallbackHolder wrapping that
      // fragment as the save listener.
      saveDialog.show(fragment.getChildFragmentManager(), "SavePhotoFragment");
      AnalyticsUtils.trackButtonClick("保存");
    }
  }
}
