/*
 * Holds the cutting-submit page's views so code can reach them by field. The constructor stores
 * its thirty-six arguments under their own names, then adds four alias fields: three point at
 * views it already holds, and submitLayout is found at construction time as the parent of
 * submitButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * 裁剪提交页（CuttingSubmitActivity，布局 activity_cutting_submit）的视图绑定。
 */
public final class CuttingSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 第一个标签：单张
   */
  @NonNull
  public final ConstraintLayout tabOneLayout;

  /**
   * 第二个标签：排版
   */
  @NonNull
  public final ConstraintLayout tabTwoLayout;

  /**
   * 单张照片面板，按照片比例调整大小
   */
  @NonNull
  public final ConstraintLayout tabOnePanel;

  /**
   * A ConstraintLayout Group sets the visibility of all its referenced views together, overriding
   * their own settings.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final ImageView croppedImage;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final ImageView stepImage;

  /**
   * 排版照片面板
   */
  @NonNull
  public final LinearLayout tabTwoPanel;

  @NonNull
  public final TextView tabOneLabel;

  /**
   * 保存电子照
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView tabTwoLabel;

  @NonNull
  public final TextView pxHeightText;

  @NonNull
  public final TextView pxWidthText;

  /**
   * 冲印
   */
  @NonNull
  public final TextView submitPayButton;

  @NonNull
  public final TextView sizeHeightText;

  @NonNull
  public final TextView sizeWidthText;

  @NonNull
  public final View tabOneDetail;

  @NonNull
  public final View tabTwoDetail;

  /**
   * line1 to line16 are plain Views taken in argument order, so their numbering in the call must
   * match.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line14;

  @NonNull
  public final View line15;

  @NonNull
  public final View line16;

  /**
   * Names used by CuttingSubmitLayoutRunnable: rootLayout = the root, photoLayout = tabOnePanel, hintText = tipImage, submitLayout = the bar that holds the two submit buttons.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout photoLayout;

  /**
   * An ImageView despite the text-style name; it holds tipImage.
   */
  @NonNull
  public final ImageView hintText;

  /**
   * Typed View because it comes from getParent, which returns a ViewParent.
   */
  @NonNull
  public final View submitLayout;

  /**
   * Eight TextViews in a row and eighteen plain Views make a swapped argument easy to miss; the
   * order must match the caller's lookups.
   */
  public CuttingSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout tabOneLayout,
      @NonNull ConstraintLayout tabTwoLayout,
      @NonNull ConstraintLayout tabOnePanel,
      @NonNull Group resultGroup,
      @NonNull ImageView originalImage,
      @NonNull ImageView croppedImage,
      @NonNull ImageView tipImage,
      @NonNull ImageView stepImage,
      @NonNull LinearLayout tabTwoPanel,
      @NonNull TextView tabOneLabel,
      @NonNull TextView submitButton,
      @NonNull TextView tabTwoLabel,
      @NonNull TextView pxHeightText,
      @NonNull TextView pxWidthText,
      @NonNull TextView submitPayButton,
      @NonNull TextView sizeHeightText,
      @NonNull TextView sizeWidthText,
      @NonNull View tabOneDetail,
      @NonNull View tabTwoDetail,
      @NonNull View line1,
      @NonNull View line2,
      @NonNull View line3,
      @NonNull View line4,
      @NonNull View line5,
      @NonNull View line6,
      @NonNull View line7,
      @NonNull View line8,
      @NonNull View line9,
      @NonNull View line10,
      @NonNull View line11,
      @NonNull View line12,
      @NonNull View line13,
      @NonNull View line14,
      @NonNull View line15,
      @NonNull View line16) {
    this.rootView = rootView;
    this.tabOneLayout = tabOneLayout;
    this.tabTwoLayout = tabTwoLayout;
    this.tabOnePanel = tabOnePanel;
    this.resultGroup = resultGroup;
    this.originalImage = originalImage;
    this.croppedImage = croppedImage;
    this.tipImage = tipImage;
    this.stepImage = stepImage;
    this.tabTwoPanel = tabTwoPanel;
    this.tabOneLabel = tabOneLabel;
    this.submitButton = submitButton;
    this.tabTwoLabel = tabTwoLabel;
    this.pxHeightText = pxHeightText;
    this.pxWidthText = pxWidthText;
    this.submitPayButton = submitPayButton;
    this.sizeHeightText = sizeHeightText;
    this.sizeWidthText = sizeWidthText;
    this.tabOneDetail = tabOneDetail;
    this.tabTwoDetail = tabTwoDetail;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line15 = line15;
    this.line16 = line16;
    // rootLayout and rootView are the same LinearLayout.
    this.rootLayout = rootView;
    this.photoLayout = tabOnePanel;
    this.hintText = tipImage;
    // Resolved once, here: submitButton must be non-null and already inside a View parent. If the
    // button is moved later, this field still points at the old parent.
    this.submitLayout = (View) submitButton.getParent();
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared as View; cast or use rootView for the LinearLayout.
    return rootView;
  }
}
