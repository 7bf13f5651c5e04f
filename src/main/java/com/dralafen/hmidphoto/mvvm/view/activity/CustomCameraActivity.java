/*
 * Runs a full-screen camera screen. inflateBinding builds a CameraBinding; initView makes sure the
 * temp photo folder exists, restores the saved flash mode, ties CameraView to the activity
 * lifecycle with a capture callback and starts the rotating tips text; initListeners sends every
 * button tap to onClick. onClick switches between front and back cameras, shows or hides the three
 * flash options, and takes a picture either at once or after a three-second countdown. flashType
 * is the state that onClick, updateFlash and the preferences store share, and each change is saved
 * under "flash_type" so the next launch starts in the same mode. onDestroy stops the timer, the
 * tips task and any RxJava subscription.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.BackgroundColorRepository;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.SizeSelector;

import com.otaliastudios.cameraview.CameraView;
import app.databinding.CameraBinding;
import app.ui.listener.CameraConfirmClickListener;
import app.ui.listener.CameraModeClickListener;
import app.ui.listener.CustomCameraCallback;
import app.util.FileUtils;
import app.util.PrefsUtils;
import com.dralafen.hmidphoto.widget.TipsRotator;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import io.reactivex.disposables.Disposable;

public class CustomCameraActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = CustomCameraActivity.class.getSimpleName();

    /**
     * initView creates this directory when it is missing, so it exists before any picture is taken
     * on this screen.
     */
    public String permission = FileUtils.tempPath;    // 图片存储根目录（相片临时目录）

    /**
     * At most one delayed capture is pending at a time: a new timer tap cancels the previous
     * timer, and onDestroy cancels whatever is still counting down.
     */
    public CountDownTimer countDownTimer;

    /**
     * Values are 0 = off, 1 = on, 2 = auto, as mapped in updateFlash; 0 is the default when
     * nothing has been stored yet.
     */
    public int flashType;  // 闪光灯类型

    public String photoPath;

    public String photoName;

    /**
     * RxJava subscription owned by this screen; onDestroy releases it only while it is still
     * active.
     */
    public Disposable disposable;

    /**
     * Cycles the tips in the TextSwitcher. initView seeds it and posts its rotateTask, and
     * onDestroy removes that task so the handler stops posting to views of a destroyed screen.
     */
    public TipsRotator tipsRotator;

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with a null parent and attachToRoot false, so the root returned here is not
        // attached to any parent.
        View root = getLayoutInflater().inflate(2131427360, null, false);
        // id always holds the ID of the view about to be looked up, so a failed lookup reaches the
        // exception below with that view's ID still in place.
        int id = 2131230870;
        // Each required view is looked up only after the previous one was found; the first view
        // that is missing ends the chain.
        CameraView cameraView = (CameraView) root.findViewById(2131230870);
        if (cameraView != null) {
            id = 2131230895;
            ConstraintLayout firstLayout = (ConstraintLayout) root.findViewById(2131230895);
            if (firstLayout != null) {
                id = 2131230933;
                ConstraintLayout secondLayout = (ConstraintLayout) root.findViewById(2131230933);
                if (secondLayout != null) {
                    id = 2131231099;
                    ImageView flashButton = (ImageView) root.findViewById(2131231099);
                    if (flashButton != null) {
                        id = 2131231100;
                        ImageView switchCameraButton = (ImageView) root.findViewById(2131231100);
                        if (switchCameraButton != null) {
                            id = 2131231108;
                            ImageView backButton = (ImageView) root.findViewById(2131231108);
                            if (backButton != null) {
                                id = 2131231127;
                                ImageView flashAutoOption = (ImageView) root.findViewById(2131231127);
                                if (flashAutoOption != null) {
                                    id = 2131231128;
                                    ImageView flashOffOption = (ImageView) root.findViewById(2131231128);
                                    if (flashOffOption != null) {
                                        id = 2131231129;
                                        ImageView flashOnOption = (ImageView) root.findViewById(2131231129);
                                        if (flashOnOption != null) {
                                            id = 2131231141;
                                            ImageView firstIcon = (ImageView) root.findViewById(2131231141);
                                            if (firstIcon != null) {
                                                id = 2131231148;
                                                ImageView secondIcon = (ImageView) root.findViewById(2131231148);
                                                if (secondIcon != null) {
                                                    id = 2131231170;
                                                    ImageView captureButton = (ImageView) root.findViewById(2131231170);
                                                    if (captureButton != null) {
                                                        id = 2131231172;
                                                        ImageView timerButton = (ImageView) root.findViewById(2131231172);
                                                        if (timerButton != null) {
                                                            id = 2131231183;
                                                            ImageView thirdIcon = (ImageView) root.findViewById(2131231183);
                                                            if (thirdIcon != null) {
                                                                id = 2131231447;
                                                                TextSwitcher tipsSwitcher = (TextSwitcher) root.findViewById(2131231447);
                                                                if (tipsSwitcher != null) {
                                                                    id = 2131231729;
                                                                    TextView countdownText = (TextView) root.findViewById(2131231729);
                                                                    if (countdownText != null) {
                                                                        id = 2131231795;
                                                                        View extraView = root.findViewById(2131231795);
                                                                        if (extraView != null) {
                                                                            // All lookups succeeded, so the root is cast to
                                                                            // ConstraintLayout and wrapped with every found view
                                                                            // in CameraBinding.
                                                                            return new CameraBinding((ConstraintLayout) root, cameraView,
                                                                                    firstLayout, secondLayout, flashButton, switchCameraButton,
                                                                                    backButton, flashAutoOption, flashOffOption, flashOnOption,
                                                                                    firstIcon, secondIcon, captureButton, timerButton,
                                                                                    thirdIcon, tipsSwitcher, countdownText, extraView);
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
        // Reached only when a lookup returned null. For example, if the timer button is absent, id
        // still holds that button's ID and the message names its resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Single dispatch point for the buttons registered in initListeners; IDs that are not listed
     * do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_camera_button: {     // 前后摄切换
                CameraView cameraView = ((CameraBinding) binding).cameraView;
                // Toggles by enum position: ordinal 0 switches to FRONT and ordinal 1 to BACK; any
                // other ordinal leaves the facing unchanged.
                int ordinal = cameraView.getFacing().ordinal();
                if (ordinal == 0) {
                    cameraView.setFacing(Facing.FRONT);
                } else if (ordinal == 1) {
                    cameraView.setFacing(Facing.BACK);
                }
                cameraView.getFacing();
                break;
            }

            // Opening the flash menu only reveals the three option views; the mode changes only
            // when one of them is tapped.
            case R.id.flash_button:     // 显示闪光灯弹窗
                ((CameraBinding) binding).flashOnOption.setVisibility(View.VISIBLE);
                ((CameraBinding) binding).flashOffOption.setVisibility(View.VISIBLE);
                ((CameraBinding) binding).flashAutoOption.setVisibility(View.VISIBLE);
                break;

            // Each flash option hides all three options again, records its mode in flashType and
            // calls updateFlash, which applies the mode and saves it.
            case R.id.flash_auto_option:    // 闪光灯为自动模式
                ((CameraBinding) binding).flashOnOption.setVisibility(View.GONE);
                ((CameraBinding) binding).flashOffOption.setVisibility(View.GONE);
                ((CameraBinding) binding).flashAutoOption.setVisibility(View.GONE);
                flashType = 2;
                updateFlash();
                break;

            case R.id.flash_on_option:  // 闪光灯为常开模式
                ((CameraBinding) binding).flashOnOption.setVisibility(View.GONE);
                ((CameraBinding) binding).flashOffOption.setVisibility(View.GONE);
                ((CameraBinding) binding).flashAutoOption.setVisibility(View.GONE);
                flashType = 1;
                updateFlash();
                break;

            case R.id.flash_off_option: // 闪光灯为关闭模式
                ((CameraBinding) binding).flashOnOption.setVisibility(View.GONE);
                ((CameraBinding) binding).flashOffOption.setVisibility(View.GONE);
                ((CameraBinding) binding).flashAutoOption.setVisibility(View.GONE);
                flashType = 0;
                updateFlash();
                break;

            case R.id.timer_button: // 设置倒计时拍照
                // Cancelling first makes a repeated tap restart the countdown instead of running a
                // second timer that would take another picture.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs 3000 ms with 1000 ms ticks. onTick shows whole seconds left, with
                // truncating division: for example, 2500 ms left displays 2. onFinish hides the
                // counter, restores the button image and captures.
                countDownTimer = new CountDownTimer(3 * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        ((CameraBinding) binding).timerButton.setImageResource(2131558427);
                        ((CameraBinding) binding).countdownText.setVisibility(View.VISIBLE);
                        ((CameraBinding) binding).countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        ((CameraBinding) binding).timerButton.setImageResource(2131558426);
                        ((CameraBinding) binding).countdownText.setVisibility(View.GONE);
                        ((CameraBinding) binding).cameraView.takePicture();
                    }
                };
                countDownTimer.start();

                break;

            // Immediate capture; CameraView delivers the result to the CustomCameraCallback added
            // in initView.
            case R.id.capture_button:   // 拍照键
                ((CameraBinding) binding).cameraView.takePicture();
                break;

            case R.id.back_button:      // 退出页面
                removeAndFinish();
                break;
        }
    }


    /**
     * 设置闪光灯类型
     */
    public final void updateFlash() {
        // Maps flashType to a CameraView Flash mode and a matching button image: 0 → OFF, 1 → ON,
        // 2 → AUTO. Any other value changes neither, but it is still saved below.
        switch (flashType) {
            case 0:
                ((CameraBinding) binding).cameraView.setFlash(Flash.OFF);
                ((CameraBinding) binding).flashButton.setImageResource(2131558420);
                break;
            case 1:
                ((CameraBinding) binding).cameraView.setFlash(Flash.ON);
                ((CameraBinding) binding).flashButton.setImageResource(2131558421);
                break;
            case 2:
                ((CameraBinding) binding).cameraView.setFlash(Flash.AUTO);
                ((CameraBinding) binding).flashButton.setImageResource(2131558419);
                break;
        }
        // Saved after every change so initView can restore the same mode on the next launch; the
        // call from initView writes back the value it has just read.
        PrefsUtils.putInt(context, "flash_type", flashType);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy. A cancelled countdown never reaches takePicture,
        // and the tips task is removed so it no longer touches the switcher.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (tipsRotator != null) {
            tipsRotator.handler.removeCallbacks(tipsRotator.rotateTask);
        }

        // dispose() is called only while isDisposed() returns false.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Casts the inherited binding to CameraBinding, so the object returned by inflateBinding has
     * to be stored there first. The saved flash type is read before updateFlash applies it.
     */
    @Override
    public void initView() {

        // 创建图片存储根目录（相片临时目录）
        if (!FileUtils.fileExists(permission)) {
            // Created only when absent, before the camera is attached, so the folder exists before
            // any capture on this screen.
            FileUtils.createDirectory(permission);
        }

        // 先获取设置的闪光灯类型
        flashType = PrefsUtils.getIntPrefOrDefault(context, "flash_type", 0);

        // 监听拍照模式和确认拍照按钮状态
        ((CameraBinding) binding).modeButton.setOnClickListener(new CameraModeClickListener(this));
        ((CameraBinding) binding).confirmButton.setOnClickListener(new CameraConfirmClickListener(this));

        // 设置生命周期提供者为当前Activity
        ((CameraBinding) binding).cameraView.setLifecycleOwner(this);
        ((CameraBinding) binding).cameraView.addCameraListener(new CustomCameraCallback(this));

        // 更新闪关灯状态
        updateFlash();

        // 设置拍照尺寸（3096、4128）
        SizeSelector size = BackgroundColorRepository.intersectSelectors(BackgroundColorRepository.selectWidthAtLeast(3096), BackgroundColorRepository.selectHeightAtLeast(4128));
        ((CameraBinding) binding).cameraView.setPictureSize(size);

        // 使用ViewSwitcher实现文字循环切换
        tipsRotator = new TipsRotator(context, ((CameraBinding) binding).tipsSwitcher);

        // The rotator's fields are set directly: the list, index 0, the first tip shown at once,
        // and then the rotate task scheduled 3000 ms later.
        ArrayList<String> tips = new ArrayList<>();
        tips.add("需将人像完整置于虚线框内");
        tips.add("拍出照片模糊，建议使用系统相机");
        tips.add("建议使用纯色背景拍照");
        tips.add("避免衣服与背景同色");
        // The list above always has four entries, so this check passes here; it keeps the rotator
        // from starting on an empty list.
        if (tips.size() != 0) {
            tipsRotator.tips = tips;
            tipsRotator.currentIndex = 0;
            tipsRotator.switcher.setText(tips.get(0));
            // Removing the task before posting it leaves only one pending rotateTask, even if this
            // code runs again.
            tipsRotator.handler.removeCallbacks(tipsRotator.rotateTask);
            tipsRotator.handler.postDelayed(tipsRotator.rotateTask, 3000);
        }
    }

    /**
     * The eight buttons here share this activity as their listener; the mode and confirm buttons
     * get their own listeners in initView instead.
     */
    @Override
    public void initListeners() {
        ((CameraBinding) binding).switchCameraButton.setOnClickListener(this);
        ((CameraBinding) binding).flashButton.setOnClickListener(this);
        ((CameraBinding) binding).flashAutoOption.setOnClickListener(this);
        ((CameraBinding) binding).flashOffOption.setOnClickListener(this);
        ((CameraBinding) binding).flashOnOption.setOnClickListener(this);
        ((CameraBinding) binding).timerButton.setOnClickListener(this);
        ((CameraBinding) binding).captureButton.setOnClickListener(this);
        ((CameraBinding) binding).backButton.setOnClickListener(this);
    }

    /**
     * Nothing to load; all setup for this screen happens in initView and initListeners.
     */
    @Override
    public void initData() {

    }

}
