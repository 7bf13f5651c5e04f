/*
 * Gives typed access to a profile screen whose root is a ReboundScrollView rather than a plain
 * layout. The constructor stores each passed view in a final field, and getRoot returns the root
 * with that scroll view's own type. Three parameters are stored under field names that differ from
 * the parameter names; every other parameter keeps its name.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dralafen.hmidphoto.widget.ReboundScrollView;

/**
 * Binding for the mine tab (MineFragment, layout fragment_mine). The VIP entry image and the
 * open and renew texts are read as vipEntryView, openVipView and renewVipView.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as ReboundScrollView, so callers can use that class's own methods through getRoot or
   * this field without casting.
   */
  @NonNull
  public final ReboundScrollView rootView;

  @NonNull
  public final ConstraintLayout albumLayout;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarFrame;

  /**
   * Holds the object passed as vipEntryImage; because the field and parameter names differ, a
   * search for one name does not find the other.
   */
  @NonNull
  public final ImageView vipEntryView;

  @NonNull
  public final ImageView vipBadgeImage;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * Five row containers; each is a separate view from its icon and text, and tutorialLayout has a
   * matching text field but no icon field.
   */
  @NonNull
  public final LinearLayout rateAppLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout tutorialLayout;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView loginHintText;

  /**
   * Holds the TextView passed as openVipText.
   */
  @NonNull
  public final TextView openVipView;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView settingsText;

  /**
   * Holds the TextView passed as renewVipText.
   */
  @NonNull
  public final TextView renewVipView;

  @NonNull
  public final TextView tutorialText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView vipTitleText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView vipStatusText;

  /**
   * Arguments bind by position: eleven ImageViews follow the two ConstraintLayouts, and sixteen
   * TextViews come in a row near the end, so a misplaced argument among them still compiles and
   * binds the wrong view.
   */
  public FragmentMineBinding(@NonNull ReboundScrollView rootView,
      @NonNull ConstraintLayout albumLayout,
      @NonNull ConstraintLayout orderLayout,
      @NonNull ImageView albumIcon,
      @NonNull ImageView orderIcon,
      @NonNull ImageView headerBackground,
      @NonNull ImageView avatarImage,
      @NonNull ImageView avatarFrame,
      @NonNull ImageView vipEntryImage,
      @NonNull ImageView vipBadgeImage,
      @NonNull ImageView rateIcon,
      @NonNull ImageView feedbackIcon,
      @NonNull ImageView serviceIcon,
      @NonNull ImageView settingsIcon,
      @NonNull LinearLayout rateAppLayout,
      @NonNull LinearLayout feedbackLayout,
      @NonNull LinearLayout serviceLayout,
      @NonNull LinearLayout settingsLayout,
      @NonNull LinearLayout tutorialLayout,
      @NonNull TextView albumText,
      @NonNull TextView orderText,
      @NonNull TextView feedbackText,
      @NonNull TextView loginHintText,
      @NonNull TextView openVipText,
      @NonNull TextView rateText,
      @NonNull TextView serviceText,
      @NonNull TextView settingsText,
      @NonNull TextView renewVipText,
      @NonNull TextView tutorialText,
      @NonNull TextView versionText,
      @NonNull TextView vipTitleText,
      @NonNull TextView loginText,
      @NonNull TextView nicknameText,
      @NonNull TextView userIdText,
      @NonNull TextView vipStatusText) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.orderLayout = orderLayout;
    this.albumIcon = albumIcon;
    this.orderIcon = orderIcon;
    this.headerBackground = headerBackground;
    this.avatarImage = avatarImage;
    this.avatarFrame = avatarFrame;
    // This line and the ones for openVipView and renewVipView are the only places where parameter
    // and field names part; a rename of any of these fields has to keep these lines in step.
    this.vipEntryView = vipEntryImage;
    this.vipBadgeImage = vipBadgeImage;
    this.rateIcon = rateIcon;
    this.feedbackIcon = feedbackIcon;
    this.serviceIcon = serviceIcon;
    this.settingsIcon = settingsIcon;
    this.rateAppLayout = rateAppLayout;
    this.feedbackLayout = feedbackLayout;
    this.serviceLayout = serviceLayout;
    this.settingsLayout = settingsLayout;
    this.tutorialLayout = tutorialLayout;
    this.albumText = albumText;
    this.orderText = orderText;
    this.feedbackText = feedbackText;
    this.loginHintText = loginHintText;
    this.openVipView = openVipText;
    this.rateText = rateText;
    this.serviceText = serviceText;
    this.settingsText = settingsText;
    this.renewVipView = renewVipText;
    this.tutorialText = tutorialText;
    this.versionText = versionText;
    this.vipTitleText = vipTitleText;
    this.loginText = loginText;
    this.nicknameText = nicknameText;
    this.userIdText = userIdText;
    this.vipStatusText = vipStatusText;
  }

  @Override
  @NonNull
  public ReboundScrollView getRoot() {
    // Returns the ReboundScrollView root, as ViewBinding requires.
    return rootView;
  }
}
