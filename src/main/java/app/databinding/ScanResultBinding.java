/*
 * Connects the processing page's layout to typed fields. inflate turns the layout resource into
 * views, and bind finds the preview image and the five pending/done pairs by ID before passing
 * them to the constructor. bind needs a LinearLayout root that holds all eleven IDs. Otherwise the
 * first missing ID raises a NullPointerException that names it, and a root or child of the wrong
 * type fails its cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.R;

/**
 * Binding for the processing page (ScanResultActivity, layout activity_scan_result): the picked
 * photo and five progress steps, each with a pending spinner and a done mark.
 */
public final class ScanResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProgressBar step1Pending;

  @NonNull
  public final ImageView step1Done;

  @NonNull
  public final ProgressBar step2Pending;

  @NonNull
  public final ImageView step2Done;

  @NonNull
  public final ProgressBar step3Pending;

  @NonNull
  public final ImageView step3Done;

  @NonNull
  public final ProgressBar step4Pending;

  @NonNull
  public final ImageView step4Done;

  @NonNull
  public final ProgressBar step5Pending;

  @NonNull
  public final ImageView step5Done;

  public ScanResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView previewImage,
      @NonNull ProgressBar step1Pending, @NonNull ImageView step1Done,
      @NonNull ProgressBar step2Pending, @NonNull ImageView step2Done,
      @NonNull ProgressBar step3Pending, @NonNull ImageView step3Done,
      @NonNull ProgressBar step4Pending, @NonNull ImageView step4Done,
      @NonNull ProgressBar step5Pending, @NonNull ImageView step5Done) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.step1Pending = step1Pending;
    this.step1Done = step1Done;
    this.step2Pending = step2Pending;
    this.step2Done = step2Done;
    this.step3Pending = step3Pending;
    this.step3Done = step3Done;
    this.step4Pending = step4Pending;
    this.step4Done = step4Done;
    this.step5Pending = step5Pending;
    this.step5Done = step5Done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and asks for no attach, so the root's own layout_ attributes are not turned
    // into layout parameters at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so inflate returns the
    // layout root itself, and then adds that root by hand. If attachToParent is true while parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view; the first missing one is named in the exception.
   */
  @NonNull
  public static ScanResultBinding bind(@NonNull View root) {
    // This order fixes the indices read below: index 0 is the preview, then each step takes two
    // slots, pending at an odd index and done at the next one. For example, step 3 is views[5] and
    // views[6].
    int[] ids = {R.id.preview_image, R.id.step1_pending, R.id.step1_done, R.id.step2_pending,
        R.id.step2_done, R.id.step3_pending, R.id.step3_done, R.id.step4_pending, R.id.step4_done,
        R.id.step5_pending, R.id.step5_done};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        // Reached only for a missing view. The name comes back in package:type/entry form and is
        // added to the message.
        String resourceName = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    // The casts follow the ids order. A different widget type under one of these IDs, or a root
    // that is not a LinearLayout, throws ClassCastException.
    return new ScanResultBinding((LinearLayout) root, (ImageView) views[0],
        (ProgressBar) views[1], (ImageView) views[2], (ProgressBar) views[3], (ImageView) views[4],
        (ProgressBar) views[5], (ImageView) views[6], (ProgressBar) views[7], (ImageView) views[8],
        (ProgressBar) views[9], (ImageView) views[10]);
  }
}
