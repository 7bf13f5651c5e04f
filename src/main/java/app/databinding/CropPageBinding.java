/*
 * Collects the views of the crop page: the MyUCropView, a preview image, an item list, tab and
 * bottom bars, and three texts. The constructor renames several arguments and stores some views
 * under two fields. Callers must pass views in parameter order and treat each pair of fields as
 * one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.widget.ucrop.MyUCropView;

public final class CropPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyUCropView cropView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The same views as thirdText and bottomLayout, under the names the custom-size dialog uses.
   */
  @NonNull
  public final TextView specText;

  @NonNull
  public final LinearLayout customSpecButton;

  /**
   * toolbarLayout and fourthText are taken only to match the parameter list; no field keeps them.
   */
  public CropPageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ImageView iconImage, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView itemList,
      @NonNull View line, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull MyUCropView cropView) {
    this.rootView = rootView;
    this.previewImage = iconImage;
    // The field bottomLayout gets the cardLayout argument, while the bottomLayout argument goes to
    // tabLayout on the next line, so the names cross over here.
    this.bottomLayout = cardLayout;
    this.tabLayout = bottomLayout;
    this.itemList = itemList;
    this.dividerView = line;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.cropView = cropView;
    this.specText = thirdText;
    // customSpecButton and bottomLayout are one view, so a click listener set through one replaces
    // a listener set through the other.
    this.customSpecButton = cardLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
