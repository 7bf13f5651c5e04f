/*
 * Shows the details screen for one photo spec and sends the user's chosen photo on to
 * ScanResultActivity. initListeners builds the two ViewModels and subscribes observers to their
 * spec, banner, error and loading data. initView then reads the spec from the launching intent and
 * asks both ViewModels to load, so it needs initListeners to have run first. Clicks open a
 * tutorial page, the custom camera (request 200) or the album picker (request 100), each gated by
 * a runtime permission. onActivityResult turns either result into the same set of extras,
 * compressing album picks into workDir first.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.permission.AndPermission;
import app.databinding.SpecDetailsBinding;
import app.ui.listener.CameraDeniedAction;
import app.ui.listener.CameraGrantedAction;
import app.ui.listener.CameraRationale;
import app.ui.listener.SpecDetailsListObserver;
import app.ui.listener.SpecDetailsObserver;
import app.ui.listener.SpecDetailsLoadingObserver;
import app.ui.listener.SpecDetailsErrorObserver;
import app.ui.listener.SpecDetailsErrorObserver2;
import app.ui.listener.NonGifFilter3;
import app.ui.listener.SpecDetailsBooleanObserver;
import app.ui.adapter.HomeBannerAdapter;
import app.order.viewmodel.HomeViewModel;
import app.order.viewmodel.AppViewModel;
import app.util.FileUtils;
import app.util.PrefsUtils;
import app.util.CommonUtils;
import app.util.ToastUtils;
import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;

import com.youth.banner.Banner;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.BannerResponse;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SpecDetailsActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = SpecDetailsActivity.class.getSimpleName();

	public List<BannerResponse> banners = new ArrayList<>();
	public HomeBannerAdapter dataHolder;
	public int currentIndex = 0;

	/**
	 * Spec parameters forwarded to ScanResultActivity. specId comes from the intent, with -1 when
	 * absent. The size, pixel, file-size and dpi values are read only for a spec that
	 * CommonUtils.isCustomSpec accepts; otherwise this class leaves them at their field default of
	 * 0.
	 */
	public int specId;
	public String specName;
	public int sizeWidth;
	public int sizeHeight;
	public int pxWidth;
	public int pxHeight;
	public int fileMin;
	public int fileMax;
	public int dpi;

	/**
	 * Path of the photo handed on. For album picks it is first the picked file and is then
	 * replaced by the compressed copy in onSuccess, while fileName is set only once a result
	 * arrives.
	 */
	public String localPicPath;
	public String fileName;
	// 相片压缩输出路径
	public String workDir = FileUtils.tempPath;

	/**
	 * Created in initListeners and null until then.
	 */
	public HomeViewModel mainViewModel;
	public AppViewModel guideViewModel;

	/**
	 * 绑定视图，缺少必需的视图时抛出异常
	 */
	@Override
	public ViewBinding inflateBinding() {
		// Inflated without a parent and not attached. The returned root is later cast to
		// LinearLayout, so the layout's root must be one or the cast fails.
		View view = getLayoutInflater().inflate(2131427393, null, false);
		// i always holds the ID of the view currently being looked up, so when a lookup returns
		// null the exception below names that resource. For example, if the Banner is found but
		// the ConstraintLayout is not, i is 2131230934 at the throw.
		int i = 2131230847;
		Banner banner = (Banner) view.findViewById(2131230847);
		if (banner != null) {
			i = 2131230934;
			ConstraintLayout layout = (ConstraintLayout) view.findViewById(2131230934);
			if (layout != null) {
				i = 2131231074;
				ImageView view1 = (ImageView) view.findViewById(2131231074);
				if (view1 != null) {
					i = 2131231085;
					LinearLayout layout1 = (LinearLayout) view.findViewById(2131231085);
					if (layout1 != null) {
						i = 2131231158;
						ImageView view2 = (ImageView) view.findViewById(2131231158);
						if (view2 != null) {
							i = 2131231496;
							TextView view3 = (TextView) view.findViewById(2131231496);
							if (view3 != null) {
								i = 2131231509;
								TextView view4 = (TextView) view.findViewById(2131231509);
								if (view4 != null) {
									i = 2131231511;
									TextView view5 = (TextView) view.findViewById(2131231511);
									if (view5 != null) {
										i = 2131231550;
										TextView view6 = (TextView) view.findViewById(2131231550);
										if (view6 != null) {
											i = 2131231554;
											TextView view7 = (TextView) view.findViewById(2131231554);
											if (view7 != null) {
												i = 2131231558;
												TextView view8 = (TextView) view.findViewById(2131231558);
												if (view8 != null) {
													i = 2131231579;
													TextView view9 = (TextView) view.findViewById(2131231579);
													if (view9 != null) {
														i = 2131231582;
														TextView view10 = (TextView) view.findViewById(2131231582);
														if (view10 != null) {
															i = 2131231583;
															TextView view11 = (TextView) view.findViewById(2131231583);
															if (view11 != null) {
																i = 2131231630;
																TextView view12 = (TextView) view.findViewById(2131231630);
																if (view12 != null) {
																	i = 2131231632;
																	TextView view13 = (TextView) view.findViewById(2131231632);
																	if (view13 != null) {
																		i = 2131231639;
																		TextView view14 = (TextView) view.findViewById(2131231639);
																		if (view14 != null) {
																			i = 2131231644;
																			TextView view15 = (TextView) view.findViewById(2131231644);
																			if (view15 != null) {
																				i = 2131231657;
																				TextView view16 = (TextView) view.findViewById(2131231657);
																				if (view16 != null) {
																					i = 2131231664;
																					TextView view17 = (TextView) view.findViewById(2131231664);
																					if (view17 != null) {
																						i = 2131231673;
																						TextView view18 = (TextView) view.findViewById(2131231673);
																						if (view18 != null) {
																							i = 2131231692;
																							TextView view19 = (TextView) view.findViewById(2131231692);
																							if (view19 != null) {
																								i = 2131231706;
																								TextView view20 = (TextView) view.findViewById(2131231706);
																								if (view20 != null) {
																									i = 2131231736;
																									TextView view21 = (TextView) view.findViewById(2131231736);
																									if (view21 != null) {
																										i = 2131231782;
																										View view22 = view.findViewById(2131231782);
																										if (view22 != null) {
																											i = 2131231783;
																											View view23 = view.findViewById(2131231783);
																											if (view23 != null) {
																												// Reached only when every lookup in the chain
																												// succeeded; the views are passed in lookup order
																												// after the root.
																												return new SpecDetailsBinding((LinearLayout) view, banner,
																														layout, view1, layout1, view2, view3,
																														view4, view5, view6, view7, view8,
																														view9, view10, view11, view12, view13,
																														view14, view15, view16, view17, view18,
																														view19, view20, view21, view22, view23);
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
		// getResourceName turns the failing ID into its resource name for the message.
		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Releases the banner before the base class tears down the activity.
	 */
	@Override
	public void onDestroy() {
		((SpecDetailsBinding) binding).banner.destroy();
		super.onDestroy();
	}

	/**
	 * The banner runs only between onStart and onStop, starting after the base class has started.
	 */
	@Override
	public void onStart() {
		super.onStart();
		((SpecDetailsBinding) binding).banner.start();
	}

	/**
	 * Stopped after the base class, pairing with the start in onStart.
	 */
	@Override
	public void onStop() {
		super.onStop();
		((SpecDetailsBinding) binding).banner.stop();
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initView() {
		// 检查工作目录，不存在则创建
		if (!FileUtils.fileExists(workDir)) {
			// Created up front because album picks are compressed into workDir in
			// onActivityResult.
			FileUtils.createDirectory(workDir);
		}
		// entry from intent
		specId = getIntent().getIntExtra("spec_id", -1);
		specName = getIntent().getStringExtra("spec_name");
		// Only custom specs carry their own dimensions in the intent. dpi falls back to 300 when
		// the extra is missing: a custom spec launched without dpi gets 300, while a non-custom
		// one keeps 0 here.
		if (CommonUtils.isCustomSpec(context, specId)) {
			sizeWidth = getIntent().getIntExtra("size_width", 0);
			sizeHeight = getIntent().getIntExtra("size_height", 0);
			pxWidth = getIntent().getIntExtra("px_width", 0);
			pxHeight = getIntent().getIntExtra("px_height", 0);
			fileMin = getIntent().getIntExtra("file_min", 0);
			fileMax = getIntent().getIntExtra("file_max", 0);
			dpi = getIntent().getIntExtra("dpi", 300);
		}
		setupToolbar(specName);
		// load data
		guideViewModel.loadBanners(this, "4");
		// Both loads report through the LiveData observed in initListeners, not through return
		// values.
		mainViewModel.loadSpecDetails(this, specId, "");
	}

	/**
	 * 初始化界面
	 */
	@Override
	public void initData() {
		((SpecDetailsBinding) binding).tutorialLayout.setOnClickListener(this);
		((SpecDetailsBinding) binding).albumButton.setOnClickListener(this);
		((SpecDetailsBinding) binding).cameraButton.setOnClickListener(this);
	}

	/**
	 * 初始化 ViewModel 并订阅数据
	 */
	@Override
	public void initListeners() {
		// NewInstanceFactory builds each ViewModel with its no-argument constructor. Scoping them
		// to this activity keeps the same instances across configuration changes.
		mainViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
		guideViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
		// Each observer is given this activity and bound to its lifecycle, so updates stop once it
		// is destroyed.
		mainViewModel.specDetails.observe(this, new SpecDetailsObserver(this));
		mainViewModel.errorMsg.observe(this, new SpecDetailsErrorObserver2(this));
		mainViewModel.loadingState.observe(this, new SpecDetailsLoadingObserver(this));
		guideViewModel.bannerList.observe(this, new SpecDetailsListObserver(this));
		guideViewModel.errorMsg.observe(SpecDetailsActivity.this, new SpecDetailsErrorObserver(this));
		guideViewModel.loadingState.observe(SpecDetailsActivity.this, new SpecDetailsBooleanObserver(this));
	}

	/**
	 * onClick
	 * @param v View
	 */
	@Override
	public void onClick(View v) {
		// Cases compare raw view IDs. The first equals the ConstraintLayout ID checked in
		// inflateBinding, and the other two equal TextView IDs from the same lookup chain.
		switch (v.getId()) {
			case 2131230934: {
				// The tutorial address comes from preferences, not from the spec data.
				String tutorialUrl = PrefsUtils.getStringPref(context, "tutorial_url");
				String title = getResources().getString(2131689903);
				WebViewActivity.start(context, title, tutorialUrl);
				AnalyticsUtils.logEvent("查看教程");
			}
			break;
			case 2131231511: {
				// 0 is PackageManager.PERMISSION_GRANTED.
				boolean isGrantedCamera = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0;
				if (!isGrantedCamera) {
					// A stored refuse_camera flag sends the user to the authorization dialog
					// instead of a new system prompt. With the default false, the first tap
					// requests the permission through AndPermission.
					boolean isDeniedCamera = PrefsUtils.getBooleanPref(context, "refuse_camera", false);
					if (isDeniedCamera) {
						String info = getResources().getString(2131689519);
						showAuthorizationDialog(info);
					} else {
						// The rationale, granted and denied callbacks are attached before the request
						// is started.
						AndPermission.with(this).runtime().permission("android.permission.CAMERA").rationale(CameraRationale.INSTANCE)
								.onGranted(new CameraGrantedAction(this)).onDenied(new CameraDeniedAction(this)).start();
					}
				} else {
					// Request code 200 must match the camera case in onActivityResult, which reads
					// originalPicPath and file_name from the returned intent.
					openActivityForResult(CustomCameraActivity.class, 200);
					AnalyticsUtils.logEvent("拍照");
				}
			}
			break;
			case 2131231496: {
				// Mirrors the camera flow, keyed on the refuse_storage flag and the storage
				// permission check.
				if (!CommonUtils.hasStoragePermission(context)) {
					boolean isDeniedStorage = PrefsUtils.getBooleanPref(context, "refuse_storage", false);
					if (isDeniedStorage) {
						String info = getResources().getString(2131689521);
						showAuthorizationDialog(info);
					} else {
						requestStoragePermissions();
					}
				} else {
					/**
					 * take photos from album
					 */
					// The picker is started from this activity and its result arrives here with
					// request code 100 (must match the album case in onActivityResult). One JPEG
					// or PNG image, portrait, 3 columns.
					Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false).theme(R.style.Matisse_Zhihu)
							.restrictOrientation(1).maxSelectable(1).spanCount(3).imageEngine(new GlideEngine())
							.thumbnailScale(0.85F).showSingleMediaType(true).showPreview(false).originalEnable(false)
							.forResult(100);
					AnalyticsUtils.logEvent("相册上传");
				}
			}
			break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are dispatched by request code only; a null data intent leaves the screen as it
		// is.
		switch (requestCode) {
			case 100: {
				if (data != null) {
					// The picker was limited to one item, so only the first returned path is used.
					List<String> path = data.getStringArrayListExtra("extra_result_selection_path");
					if (path.size() > 0) {
						localPicPath = path.get(0);
						File file = new File(localPicPath);
						// Luban writes the compressed copy into workDir. ignoreBy(2048) leaves
						// files under 2048 KB uncompressed, and the filter passed decides per file
						// whether it is processed. Callbacks arrive asynchronously after launch().
						Luban.with(context).load(file).ignoreBy(2048).setTargetDir(workDir).filter(NonGifFilter3.INSTANCE).setCompressListener(new OnCompressListener() {
							@Override
							public void onError(Throwable e) {
								// On failure only a toast is shown, and the user stays on this
								// screen.
								String message = getResources().getString(2131690095);
								ToastUtils.showErrorToast(SpecDetailsActivity.this, message);
							}

							@Override
							public void onSuccess(File file) {
								LoadingDialogUtils.dismissLoading();
								// The compressed file replaces the picked path, so
								// ScanResultActivity receives the copy in workDir rather than the
								// album original.
								SpecDetailsActivity.this.localPicPath = file.getAbsolutePath();
								SpecDetailsActivity.this.fileName = file.getName();
								// Same keys and values as the camera branch, so ScanResultActivity
								// reads one format whatever the source.
								Bundle bundle = new Bundle();
								bundle.putString("localPicPath", SpecDetailsActivity.this.localPicPath);
								bundle.putString("file_name", SpecDetailsActivity.this.fileName);
								bundle.putInt("spec_id", SpecDetailsActivity.this.specId);
								bundle.putString("spec_name", SpecDetailsActivity.this.specName);
								bundle.putInt("px_width", SpecDetailsActivity.this.pxWidth);
								bundle.putInt("px_height", SpecDetailsActivity.this.pxHeight);
								bundle.putInt("size_width", SpecDetailsActivity.this.sizeWidth);
								bundle.putInt("size_height", SpecDetailsActivity.this.sizeHeight);
								bundle.putInt("file_min", SpecDetailsActivity.this.fileMin);
								bundle.putInt("file_max", SpecDetailsActivity.this.fileMax);
								bundle.putInt("dpi", SpecDetailsActivity.this.dpi);
								// Called from the listener, so navigation happens only after
								// compression has finished.
								SpecDetailsActivity.this.openActivityWithExtras(ScanResultActivity.class, bundle);
							}

							@Override
							public void onStart() {
							}
						}).launch();
					}
				}
			}
			break;
			case 200: {
				if (data != null) {
					// The camera returns its saved photo path under originalPicPath, and no
					// compression step runs on this branch.
					localPicPath = data.getStringExtra("originalPicPath");
					fileName = data.getStringExtra("file_name");
					// Spec values are passed on exactly as initView read them, using the same key
					// names as the launching intent.
					Bundle bundle = new Bundle();
					bundle.putString("localPicPath", localPicPath);
					bundle.putString("file_name", fileName);
					bundle.putInt("spec_id", specId);
					bundle.putString("spec_name", specName);
					bundle.putInt("px_width", pxWidth);
					bundle.putInt("px_height", pxHeight);
					bundle.putInt("size_width", sizeWidth);
					bundle.putInt("size_height", sizeHeight);
					bundle.putInt("file_min", fileMin);
					bundle.putInt("file_max", fileMax);
					bundle.putInt("dpi", dpi);
					openActivityWithExtras(ScanResultActivity.class, bundle);
				}
			}
			break;
			default:
				break;
		}
	}
}
