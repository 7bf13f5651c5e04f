/*
 * Binds the colour picker page, either from views the caller supplies or through inflate, which
 * loads the layout and finds each view by id. Either way the constructor keeps seven of the eight
 * views. Nothing is looked up again later, so the fields stay tied to the views found at
 * construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.R;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText is taken but not stored. The three icons share one type, so their order in a call
   * decides which becomes firstIcon, secondIcon and thirdIcon.
   */
  public HomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull RecyclerView itemList, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the colour picker page (SelectColorActivity): the preview header with its three
   * icons, the colour list, the save button (titleText) and the hint under it.
   */
  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout is inflated on its own, and its root's
    // XML layout parameters are not applied until the caller adds it to a parent.
    View view = inflater.inflate(R.layout.activity_select_color, null, false);
    // findViewById returns null for an id missing from this layout, and casting null succeeds, so
    // such a field ends up null despite @NonNull. A view of another type fails here with
    // ClassCastException instead.
    return new HomeHeaderBinding((LinearLayout) view,
        (ConstraintLayout) view.findViewById(R.id.header_layout),
        (ImageView) view.findViewById(R.id.first_icon),
        (ImageView) view.findViewById(R.id.second_icon),
        (ImageView) view.findViewById(R.id.third_icon),
        (RecyclerView) view.findViewById(R.id.item_list),
        (TextView) view.findViewById(R.id.titleText),
        (TextView) view.findViewById(R.id.subtitle_text));
  }
}
