/*
 * Binds the main shell, which is a ConstraintLayout root and a BottomNavigationView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainShellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * fragmentContainer is accepted but not stored, so no field of this binding reaches the
   * container.
   */
  public MainShellBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
