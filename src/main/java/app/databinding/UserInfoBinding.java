/*
 * Gives the profile page typed access to its views. The caller passes every widget to the
 * constructor, which only stores them, and getRoot returns the top LinearLayout for the activity
 * to show.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 个人资料页（UserInfoActivity，布局 activity_user_info）的视图绑定。
 */
public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * An EditText, so the user can change the nickname here, while the other text fields are
   * read-only TextViews.
   */
  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView signOutText;

  public UserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull EditText nicknameInput, @NonNull TextView saveText, @NonNull TextView userIdText,
      @NonNull TextView createTimeText, @NonNull TextView vipText, @NonNull TextView signOutText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameInput = nicknameInput;
    this.saveText = saveText;
    this.userIdText = userIdText;
    this.createTimeText = createTimeText;
    this.vipText = vipText;
    this.signOutText = signOutText;
  }

  /**
   * The declared return type is View, so LinearLayout methods need rootView directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
