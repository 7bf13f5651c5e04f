/*
 * Holds direct references to the views of one inflated layout, so callers reach them as typed
 * fields instead of looking them up by id. The constructor receives every view already found and
 * stores each in a final field. In six cases it stores the same object under a second field, so
 * both names always refer to one view. getRoot hands back the outer LinearLayout for the caller to
 * display.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the photo-making fragment (BeautyFragment): the photo preview with its size labels,
 * the three tabs (beauty, clothes, background) with their panels, lists and the beauty slider.
 * Several fields name the same view: container is contentLayout, adjustLayout is seekBarPanel,
 * imageView is photoImage, loadingView is iconImage, seekBar is beautySeekBar and valueText is
 * progressText.
 */
public final class FragmentBeautyBinding implements ViewBinding {
  /**
   * The only field getRoot reads; its declared type LinearLayout is also getRoot's return type, so
   * callers get LinearLayout methods without a cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set to the very object passed as contentLayout, so a change made through either field, such as
   * visibility or padding, shows on one view, and an == test between the two fields is true.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout backgroundPanel;

  @NonNull
  public final ConstraintLayout beautyPanel;

  @NonNull
  public final ConstraintLayout seekBarPanel;

  /**
   * Same object as seekBarPanel; hiding it through this name hides seekBarPanel as well, because
   * there is only one view.
   */
  @NonNull
  public final ConstraintLayout adjustLayout;

  @NonNull
  public final ConstraintLayout clothesPanel;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references at once,
   * so hiding it hides each member without touching them one by one.
   */
  @NonNull
  public final Group previewGroup;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same ImageView as iconImage, so an image or animation set through one name replaces what was
   * set through the other.
   */
  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ImageView originalClothesImage;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final ImageView resetBeautyIcon;

  @NonNull
  public final ImageView photoImage;

  /**
   * Same ImageView as photoImage; loading a bitmap into either field changes the one preview view.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout resetBeautyLayout;

  /**
   * Each of these four lists shows nothing until the caller gives it an adapter and a layout
   * manager; the binding sets neither.
   */
  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final RecyclerView beautyRecycler;

  @NonNull
  public final RecyclerView clothingRecycler;

  @NonNull
  public final RecyclerView clothingTabRecycler;

  @NonNull
  public final SeekBar beautySeekBar;

  /**
   * Same SeekBar as beautySeekBar, and a SeekBar keeps a single OnSeekBarChangeListener, so a
   * listener set through one name replaces the listener set through the other.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView backgroundTab;

  @NonNull
  public final TextView standardColorTab;

  @NonNull
  public final TextView beautyTab;

  @NonNull
  public final TextView progressText;

  /**
   * Same TextView as progressText, so text written through either name overwrites the other's.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView clothingTab;

  @NonNull
  public final TextView highColorTab;

  @NonNull
  public final TextView resetBeautyText;

  /**
   * Four plain labels; the binding writes no text into them, so what they show comes from the
   * layout or the caller.
   */
  @NonNull
  public final TextView pxHeightText;

  @NonNull
  public final TextView pxWidthText;

  @NonNull
  public final TextView mmHeightText;

  @NonNull
  public final TextView mmWidthText;

  /**
   * Arguments bind by position, so swapping two of the same type, such as two TextViews, still
   * compiles but puts the wrong view in a field.
   */
  public FragmentBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout backgroundPanel,
      @NonNull ConstraintLayout beautyPanel,
      @NonNull ConstraintLayout seekBarPanel,
      @NonNull ConstraintLayout clothesPanel,
      @NonNull Group previewGroup,
      @NonNull ImageView iconImage,
      @NonNull ImageView originalClothesImage,
      @NonNull ImageView optionImage,
      @NonNull ImageView resetBeautyIcon,
      @NonNull ImageView photoImage,
      @NonNull LinearLayout resetBeautyLayout,
      @NonNull RecyclerView colorRecycler,
      @NonNull RecyclerView beautyRecycler,
      @NonNull RecyclerView clothingRecycler,
      @NonNull RecyclerView clothingTabRecycler,
      @NonNull SeekBar beautySeekBar,
      @NonNull TextView backgroundTab,
      @NonNull TextView standardColorTab,
      @NonNull TextView beautyTab,
      @NonNull TextView progressText,
      @NonNull TextView clothingTab,
      @NonNull TextView highColorTab,
      @NonNull TextView resetBeautyText,
      @NonNull TextView pxHeightText,
      @NonNull TextView pxWidthText,
      @NonNull TextView mmHeightText,
      @NonNull TextView mmWidthText,
      @NonNull TextView hintText,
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
      @NonNull View line16,
      @NonNull View line17) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    // Each alias line takes the same argument as the line before it; a new alias must reuse that
    // parameter, or the two names would stop sharing one view.
    this.container = contentLayout;
    this.backgroundPanel = backgroundPanel;
    this.beautyPanel = beautyPanel;
    this.seekBarPanel = seekBarPanel;
    this.adjustLayout = seekBarPanel;
    this.clothesPanel = clothesPanel;
    this.previewGroup = previewGroup;
    this.iconImage = iconImage;
    this.loadingView = iconImage;
    this.originalClothesImage = originalClothesImage;
    this.optionImage = optionImage;
    this.resetBeautyIcon = resetBeautyIcon;
    this.photoImage = photoImage;
    this.imageView = photoImage;
    this.resetBeautyLayout = resetBeautyLayout;
    this.colorRecycler = colorRecycler;
    this.beautyRecycler = beautyRecycler;
    this.clothingRecycler = clothingRecycler;
    this.clothingTabRecycler = clothingTabRecycler;
    this.beautySeekBar = beautySeekBar;
    this.seekBar = beautySeekBar;
    this.backgroundTab = backgroundTab;
    this.standardColorTab = standardColorTab;
    this.beautyTab = beautyTab;
    this.progressText = progressText;
    this.valueText = progressText;
    this.clothingTab = clothingTab;
    this.highColorTab = highColorTab;
    this.resetBeautyText = resetBeautyText;
    this.pxHeightText = pxHeightText;
    this.pxWidthText = pxWidthText;
    this.mmHeightText = mmHeightText;
    this.mmWidthText = mmWidthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the root passed to the constructor; the narrowed return
    // type saves callers a cast.
    return rootView;
  }
}
