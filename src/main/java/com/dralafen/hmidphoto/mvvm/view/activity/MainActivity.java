/*
 * Hosts three bottom-bar pages (home, HomeFragment2 for orders, and mine) in one container,
 * creating each page on first use and switching by hiding the others. The page index and bar
 * selection are saved in onSaveInstanceState and restored in onCreate, where pages that already
 * exist are found again by their class-name tag. At start it builds the OSS client when an
 * endpoint is stored, and asks AppViewModel for a version check, device registration and login.
 * The LiveData results go to observers that receive this activity. EventBus messages open order,
 * album and order-list screens, and a double back press finishes every activity on the AppManager
 * stack.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.databinding.MainShellBinding;
import app.activity.AppManager;
import app.ui.listener.DeleteTempFileTask;
import app.ui.listener.DeviceIdObserver;
import app.ui.listener.MainErrorObserver;
import app.ui.listener.MainLoadingObserver;
import app.ui.listener.MainLoginObserver;
import app.ui.listener.MainVersionObserver;
import app.ui.listener.OssSignCredentialProvider;
import app.ui.dialog.UpdateDialog;
import app.home.callbacks.HomeFragment;
import app.home.callbacks.HomeFragment2;
import app.home.callbacks.MineFragment;
import app.order.viewmodel.AppViewModel;
import app.util.CommonUtils;
import app.util.DeviceUtils;
import app.util.FileUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.CheckVersionResponse;
import com.dralafen.hmidphoto.mvvm.model.event.AlbumListEvent;
import com.dralafen.hmidphoto.mvvm.model.event.OrderInfoEvent;
import com.dralafen.hmidphoto.mvvm.model.event.OrderListEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
  public static final String TAG = MainActivity.class.getSimpleName();
  public HomeFragment homeFragment;
  public HomeFragment2 orderFragment;
  public MineFragment mineFragment;
  /**
   * Index last passed to showFragment: 0 home, 1 HomeFragment2, 2 mine. It is saved and restored
   * across recreation.
   */
  public int position;
  /**
   * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
   * press always shows the toast.
   */
  public long lastBackPressTime;
  public String defaultText = FileUtils.tempPath;
  /**
   * Created on demand in onDestroy and dropped right after, only to run the temp-file cleanup.
   */
  public ExecutorService executor;
  /**
   * Read by both showImageDialog and showUpdateDialog, so it must be non-null before either runs.
   */
  public CheckVersionResponse checkVersionResponse;
  /**
   * The version answer the update dialog was shown for; UpdateDialog reads the APK address from it.
   */
  public CheckVersionResponse updateInfo;
  /**
   * Created in initListeners. initView and the login event handler dereference it, so they depend
   * on initListeners having run first.
   */
  public AppViewModel viewModel;

  @Override
  public ViewBinding inflateBinding() {
    // id always holds the view being looked up, so a failed lookup throws with that view's name.
    // For example, with the bottom bar found but no container, id is R.id.container at the throw.
    View view = getLayoutInflater().inflate(2131427367, null, false);
    int id = 2131230855;
    BottomNavigationView bottomNav = (BottomNavigationView) view.findViewById(2131230855);
    if (bottomNav != null) {
      id = R.id.container;
      FrameLayout container = (FrameLayout) view.findViewById(R.id.container);
      if (container != null) {
        return new MainShellBinding((ConstraintLayout) view, bottomNav, container);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public boolean needsEventBus() {
    return true;
  }

  // 显示Fragment
  public final void showFragment(int position) {
    // Hides every page created so far, then either adds the chosen page lazily or shows the
    // existing one. This leaves at most one page visible after the commit.
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    //隐藏Fragment
    if (homeFragment != null) {
      transaction.hide(homeFragment);
    }
    if (orderFragment != null) {
      transaction.hide(orderFragment);
    }
    if (mineFragment != null) {
      transaction.hide(mineFragment);
    }
    // Stored before the switch, so an index outside 0 to 2 is still saved even though it leaves
    // every page hidden.
    this.position = position;
    //判断Fragment位置
    switch (position) {
      case 0:
        //Fragment为空为其创建
        if (homeFragment == null) {
          homeFragment = new HomeFragment();
          homeFragment.setArguments(new Bundle());
          // The class-name tag is how onCreate finds this instance again after the activity is
          // recreated.
          transaction.add(R.id.container, homeFragment, HomeFragment.class.getName());
        } else {
          //显示Fragment
          transaction.show(homeFragment);
        }
        break;
      case 1:
        if (orderFragment == null) {
          orderFragment = new HomeFragment2();
          orderFragment.setArguments(new Bundle());
          transaction.add(R.id.container, orderFragment, HomeFragment2.class.getName());
        } else {
          transaction.show(orderFragment);
        }
        break;
      case 2:
        if (mineFragment == null) {
          mineFragment = new MineFragment();
          mineFragment.setArguments(new Bundle());
          transaction.add(R.id.container, mineFragment, MineFragment.class.getName());
        } else {
          transaction.show(mineFragment);
        }
        break;
    }
    // commit schedules the transaction on the main thread rather than applying it immediately.
    transaction.commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the FragmentManager has already restored the pages, so the fields are
    // refilled from it by tag. Without this, showFragment would add a second copy of each page.
    if (savedInstanceState != null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      // 重新获取已存在的Fragment实例
      homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
      orderFragment = (HomeFragment2) fragmentManager.findFragmentByTag(HomeFragment2.class.getName());
      mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
      // 恢复保存的位置
      int position = savedInstanceState.getInt("position");
      showFragment(position);
      // Keys match those written in onSaveInstanceState. binding must already exist here, since it
      // is dereferenced right away.
      int selectedItemId = savedInstanceState.getInt("bottomNavigationSelectItem");
      // 恢复底部导航栏的选中项
      ((MainShellBinding) binding).bottomNav.setSelectedItemId(selectedItemId);
    } else {
      // A first launch starts on the home page.
      showFragment(0);
    }
  }

  @Override
  public void onDestroy() {
    // A fresh single-thread executor runs DeleteTempFileTask. shutdown() only refuses new tasks,
    // so the queued cleanup still runs after the activity is destroyed.
    if (executor == null || executor.isShutdown()) {
      executor = Executors.newSingleThreadExecutor();
    }
    executor.execute(new Thread(new DeleteTempFileTask(this)));
    if (executor != null) {
      executor.shutdown();
      executor = null;
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Two presses within 2000 ms exit. For example, a press at t=10000 shows the toast and
      // stores 10000; a press at t=11500 gives 1500, not above 2000, so every activity is
      // finished. A press at t=12500 would show the toast again instead.
      if (System.currentTimeMillis() - lastBackPressTime > 2000) {
        ToastUtils.showErrorToast(this, getResources().getString(2131690099));
        lastBackPressTime = System.currentTimeMillis();
      } else {
        // 结束所有Activity
        Objects.requireNonNull(AppManager.getInstance());
        // size is read once before the loop, and null entries on the stack are skipped.
        int size = AppManager.activityStack.size();
        for (int index = 0; index < size; index++) {
          if (AppManager.activityStack.get(index) != null) {
            AppManager.activityStack.get(index).finish();
          }
        }
        AppManager.activityStack.clear();
      }
      // The back key is consumed in both branches, so the default back handling never runs for it.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  //获取event
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(UpdateUserInfoEvent event) {
    //是否登录
    if (PrefsUtils.isLoggedIn(this)) {
      // The login result comes back through logResponse to MainLoginObserver.
      viewModel.login(this);
    }
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.fragment_home) {
      // Re-selecting the visible home or mine page returns without a transaction; the dashboard
      // item always calls showFragment(1).
      if (homeFragment != null && homeFragment.isVisible()) {
        return true; // 不进行切换，直接返回
      }
      showFragment(0);
    } else if (itemId == R.id.fragment_dashboard) {
      showFragment(1);
    } else if (itemId == R.id.fragment_notifications) {
      if (mineFragment != null && mineFragment.isVisible()) {
        return true; // 不进行切换，直接返回
      }
      showFragment(2);
    }
    // 表示切换成功
    return true;
  }

  public final void showImageDialog(boolean isForce) {
    // Its confirm button opens the app link with an ACTION_VIEW intent, and a forced dialog cannot
    // be cancelled.
    UpdateDialog dialog = new UpdateDialog(context);
    dialog.imageUrl = checkVersionResponse.getDespimgurl();
    dialog.setCancelable(!isForce);
    dialog.setOnClickBottomListener(new UpdateDialog.OnBottomClickListener() {
      @Override
      public void onConfirmClick() {
        // checkVersionResponse is read when the button is clicked, not when the dialog is built.
        Uri uri = Uri.parse(checkVersionResponse.getAppLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
      }
    });
    dialog.show();
  }

  /**
   * Shows the update dialog for checkVersionResponse. A forced update cannot be dismissed, and
   * closing it leaves the app.
   */
  public final void showUpdateDialog(boolean isForce) {
    // updateInfo keeps the response this dialog was built for, even if checkVersionResponse is
    // replaced before the next call.
    updateInfo = checkVersionResponse;
    UpdateDialog dialog = new UpdateDialog(context);
    dialog.imageUrl = updateInfo.getDespimgurl();
    dialog.setCancelable(!isForce);
    // isForce is passed on as the callback's exitOnClose.
    dialog.setOnClickBottomListener(new MainActivityCallback(this, dialog, isForce));
    dialog.show();
  }

  /**
   * The update dialog's button handler: UpdateDialog reads the activity, the dialog and whether
   * closing the dialog exits the app.
   */
  public static final class MainActivityCallback implements UpdateDialog.OnBottomClickListener {
    public final MainActivity activity;
    public final UpdateDialog dialog;
    public final boolean exitOnClose;

    public MainActivityCallback(MainActivity activity, UpdateDialog dialog, boolean exitOnClose) {
      this.activity = activity;
      this.dialog = dialog;
      this.exitOnClose = exitOnClose;
    }
  }

  /**
   * These three methods are public pass-throughs to methods this activity inherits.
   */
  public void showPermissionTip(String tip) {
    showAuthorizationDialog(tip);
  }

  public void requestStoragePermission() {
    requestStoragePermissions();
  }

  public void launchActivity(Class<?> pClass, Bundle bundle) {
    openActivityWithExtras(pClass, bundle);
  }

  /**
   * Finishes every activity on the stack and empties it, as the second back press does.
   */
  public void exitApp() {
    // The returned instance is unused; the stack is reached through the static activityStack
    // field.
    AppManager.getInstance();
    int size = AppManager.activityStack.size();
    for (int index = 0; index < size; index++) {
      if (AppManager.activityStack.get(index) != null) {
        AppManager.activityStack.get(index).finish();
      }
    }
    AppManager.activityStack.clear();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only 0, 1 and 2 switch pages; any other value, including the -1 default, leaves the screen
    // as it is. Selecting the matching bottom item keeps the bar in step with the shown page.
    if (intent.hasExtra("position")) {
      int position = intent.getIntExtra("position", -1);
      switch (position) {
        //订单
        case 1:
          showFragment(1);
          ((MainShellBinding) binding).bottomNav.setSelectedItemId(R.id.fragment_dashboard);
          break;
        //尾部
        case 2:
          showFragment(2);
          ((MainShellBinding) binding).bottomNav.setSelectedItemId(R.id.fragment_notifications);
          break;
        //首页
        case 0:
          showFragment(0);
          ((MainShellBinding) binding).bottomNav.setSelectedItemId(R.id.fragment_home);
          break;
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the page index and bar selection under the keys onCreate reads back.
    super.onSaveInstanceState(outState);
    // 保存当前Fragment的位置
    outState.putInt("position", position);
    // 保存底部导航栏的选中项
    outState.putInt("bottomNavigationSelectItem", ((MainShellBinding) binding).bottomNav.getSelectedItemId());
  }

  @Override
  public void initView() {
    // The OSS client is built only when an endpoint is stored; otherwise BaseApplication.ossClient
    // is not assigned here.
    if (!TextUtils.isEmpty(PrefsUtils.getEndPoint())) {
      OssSignCredentialProvider credentialProvider = new OssSignCredentialProvider(this);
      // Timeouts are in milliseconds: 30 * 1000 = 30000, so 30 s each. The client allows up to 5
      // concurrent requests and 2 retries after a failure.
      ClientConfiguration conf = new ClientConfiguration();
      //设置连接超时
      conf.setConnectionTimeout(30 * 1000);
      //设置socket超时
      conf.setSocketTimeout(30 * 1000);
      //最大并发请求数
      conf.setMaxConcurrentRequest(5);
      //失败后最大重试次数
      conf.setMaxErrorRetry(2);
      OSSLog.enableLog();
      //提供给外部调用以得到OSSClient实例
      BaseApplication.ossClient = new OSSClient(this, PrefsUtils.getEndPoint(), credentialProvider, conf);
    }
    // The answer arrives through the checkVersionResponse LiveData observed by
    // MainVersionObserver.
    viewModel.checkVersion(this);

    //获取手机信息
    DeviceUtils.cacheBimei(this);
    // cacheBimei runs first, so bimei can be read right after. Registration happens only when no
    // did is stored and a bimei exists. For example, an empty did with a non-empty bimei
    // registers, while a stored did skips it.
    String did = PrefsUtils.getStringPrefOrDefault(context, "did", "");
    String bimei = PrefsUtils.getStringPrefOrDefault(context, "bimei", "");
    if (TextUtils.isEmpty(did) && !TextUtils.isEmpty(bimei)) {
      String macAddr = DeviceUtils.getWlanMacAddress();
      String netStatus = CommonUtils.getNetworkType(context);
      //设备品牌
      String brand = Build.BRAND;
      //设备型号
      String model = Build.MODEL;
      // The version code is sent as a string, and umengstr is always sent empty.
      String softversion = String.valueOf(DeviceUtils.getVersionCode(context));
      String umengstr = "";
      String oaid = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "oaid", "");
      String androidId = DeviceUtils.getAndroidId(BaseApplication.appContext);
      String ip = DeviceUtils.getIpAddress();
      //注册device_code
      viewModel.registerDevice(
              this,
              "1",
              macAddr,
              netStatus,
              brand,
              model,
              softversion,
              umengstr,
              oaid,
              androidId,
              ip
      );
    }
    // Logged-in users are logged in again whenever initView runs.
    if (PrefsUtils.isLoggedIn(this)) {
      viewModel.login(this);
    }
  }

  /**
   * Clearing the tint list shows the menu icons in their own colors. This activity then receives
   * item selections.
   */
  @Override
  public void initData() {
    ((MainShellBinding) binding).bottomNav.setItemIconTintList(null);
    ((MainShellBinding) binding).bottomNav.setOnNavigationItemSelectedListener(this);
  }

  @Override
  public void initListeners() {
    // 按默认键从ViewModelStore获取或创建ViewModel
    viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
    // Each observer is tied to this activity's lifecycle and gets updates only while the activity
    // is at least started.
    viewModel.checkVersionResponse.observe(this, new MainVersionObserver(this));
    viewModel.deviceInfoResponse.observe(this, new DeviceIdObserver(this));
    viewModel.logResponse.observe(this, new MainLoginObserver(this));
    //错误转发
    viewModel.errorResponse.observe(this, new MainErrorObserver(this));
    //加载转发
    viewModel.loadingStatus.observe(this, new MainLoadingObserver(this));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(OrderInfoEvent event) {
    // A buyType of "0" routes subType "01" to "04" to the four electronic order screens, and any
    // other subType opens nothing. Every other buyType, null included, opens the paper details
    // screen for "11" and the paper cutting screen otherwise.
    String buyType = event.getBuyType();
    String subType = event.getSubType();
    String orderId = event.getOrderId();
    if ("0".equals(buyType)) {
      Bundle bundle = new Bundle();
      bundle.putString("order_id", orderId);
      // Both branches send the same order id and the home-page source tag.
      bundle.putString("analytics_source", "首页");
      if ("01".equals(subType)) {
        openActivityWithExtras(OrderEleDetailsActivity.class, bundle);
      } else if ("02".equals(subType)) {
        openActivityWithExtras(OrderEleSizeActivity.class, bundle);
      } else if ("03".equals(subType)) {
        openActivityWithExtras(OrderEleBgActivity.class, bundle);
      } else if ("04".equals(subType)) {
        openActivityWithExtras(OrderEleCuttingActivity.class, bundle);
      }
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("order_id", orderId);
      bundle.putString("analytics_source", "首页");
      //照片订单含照片详情和裁切
      if ("11".equals(subType)) {
        openActivityWithExtras(OrderPaperDetailsActivity.class, bundle);
      } else {
        openActivityWithExtras(OrderPaperCuttingActivity.class, bundle);
      }
    }
  }

  /**
   * The album and order-list events each just open their list screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(AlbumListEvent event) {
    openActivity(AlbumActivity.class);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(OrderListEvent event) {
    openActivity(OrderActivity.class);
  }
}
