/*
 * Gathers the views of a refreshable comment list: a header row, a RecyclerView, a
 * SmartRefreshLayout and a text for when there is nothing to show. getRoot returns the outer
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CommentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView commentList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
