/*
 * Holds the camera screen's views so code can reach them by field. Eighteen constructor arguments
 * fill twenty-one fields, because three arguments are each stored under two names. getRoot returns
 * the ConstraintLayout type itself, so callers need no cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for the camera page (CustomCameraActivity). Several fields name the same view:
 * switchButton is switchCameraButton, shutterButton is captureButton, and the retake button is
 * both retakeButton and modeButton (it returns to shooting mode). captureBar holds the shooting
 * controls, previewBar the retake and confirm buttons shown after a capture.
 */
public final class CameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout captureBar;

  @NonNull
  public final ConstraintLayout previewBar;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView flashAutoOption;

  @NonNull
  public final ImageView flashOffOption;

  @NonNull
  public final ImageView flashOnOption;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView shutterButton;

  @NonNull
  public final ImageView timerButton;

  @NonNull
  public final ImageView retakeButton;

  @NonNull
  public final ImageView modeButton;

  @NonNull
  public final TextSwitcher tipsSwitcher;

  @NonNull
  public final TextView countdownText;

  /**
   * Typed View, so any more specific calls need a cast.
   */
  @NonNull
  public final View frameView;

  /**
   * Matched by position only: firstLayout becomes captureBar and secondLayout becomes previewBar,
   * so swapping them compiles but reverses the two bars.
   */
  public CameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView,
      @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout,
      @NonNull ImageView flashButton,
      @NonNull ImageView switchCameraButton,
      @NonNull ImageView backButton,
      @NonNull ImageView flashAutoOption,
      @NonNull ImageView flashOffOption,
      @NonNull ImageView flashOnOption,
      @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon,
      @NonNull ImageView captureButton,
      @NonNull ImageView timerButton,
      @NonNull ImageView thirdIcon,
      @NonNull TextSwitcher tipsSwitcher,
      @NonNull TextView countdownText,
      @NonNull View extraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.captureBar = firstLayout;
    this.previewBar = secondLayout;
    this.flashButton = flashButton;
    this.switchCameraButton = switchCameraButton;
    // switchButton is the same view as switchCameraButton. A view holds a single OnClickListener,
    // so a listener set through one name replaces one set through the other.
    this.switchButton = switchCameraButton;
    this.backButton = backButton;
    this.flashAutoOption = flashAutoOption;
    this.flashOffOption = flashOffOption;
    this.flashOnOption = flashOnOption;
    // firstIcon becomes confirmButton and secondIcon becomes photoPreview; both are ImageView, so
    // only the argument order decides which is which.
    this.confirmButton = firstIcon;
    this.photoPreview = secondIcon;
    this.captureButton = captureButton;
    // shutterButton and captureButton share one view, and with it one click listener.
    this.shutterButton = captureButton;
    this.timerButton = timerButton;
    this.retakeButton = thirdIcon;
    // retakeButton and modeButton share one view, so only one click listener can be active across
    // both names.
    this.modeButton = thirdIcon;
    this.tipsSwitcher = tipsSwitcher;
    this.countdownText = countdownText;
    // frameView holds the last argument, extraView.
    this.frameView = extraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
