/*
 * Binds a list with a pull-to-refresh container and an empty-state text, storing all three with
 * the root as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  /**
   * The field is typed as the library's RefreshLayout interface, not as a concrete layout, so
   * callers get only the interface methods and any implementation can be passed in.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  public RefreshListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
