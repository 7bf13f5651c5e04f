/*
 * Binds a LinearLayout root and a single RecyclerView. The constructor's itemList argument is
 * exposed as recyclerView, and getRoot returns the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SimpleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public SimpleListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.recyclerView = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
