/*
 * Holds the album page's views so code can reach them by field. The constructor takes fifteen
 * views and fills eighteen fields, because one RecyclerView argument is stored under four names.
 * Its generic parameter names are mapped to the page's names purely by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 相册页（AlbumActivity，布局 activity_album）的视图绑定。
 * 列表有三个名字：recyclerView、rvAlbum、albumRecyclerView；layoutContent 也是这个列表。
 * topBar 是状态栏占位，layoutTop / layoutBottom 是上下两栏，layoutEmpty / tvEmpty 是空相册的图和文字。
 */
public final class AlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView llyCtSize;

  @NonNull
  public final ImageView llyDownload;

  /**
   * An ImageView despite the layout-style name; it holds the fifth argument, imageView.
   */
  @NonNull
  public final ImageView layoutEmpty;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView albumRecyclerView;

  /**
   * Typed View, so calling RecyclerView methods needs a cast or one of the three RecyclerView
   * fields.
   */
  @NonNull
  public final View layoutContent;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvExportPaper;

  @NonNull
  public final TextView tvPicName;

  @NonNull
  public final TextView tvEmpty;

  /**
   * firstLayout becomes layoutTop and secondLayout layoutBottom; swapping them, or the four
   * generic TextViews, compiles but mixes up the fields.
   */
  public AlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView llyCtSize, @NonNull ImageView llyDownload, @NonNull ImageView imageView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull RecyclerView recyclerView, @NonNull View plainView, @NonNull TextView firstText,
      @NonNull TextView tvExport, @NonNull TextView secondText, @NonNull TextView tvExportPaper,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llyCtSize = llyCtSize;
    this.llyDownload = llyDownload;
    this.layoutEmpty = imageView;
    this.layoutTop = firstLayout;
    this.layoutBottom = secondLayout;
    this.recyclerView = recyclerView;
    // recyclerView, rvAlbum, albumRecyclerView and layoutContent are one object: an adapter or
    // layout manager set through any of them applies to the single list.
    this.rvAlbum = recyclerView;
    this.albumRecyclerView = recyclerView;
    this.layoutContent = recyclerView;
    this.topBar = plainView;
    // The four generic TextViews map in order: firstText to tvIndex, secondText to tvTotal,
    // thirdText to tvPicName, fourthText to tvEmpty.
    this.tvIndex = firstText;
    this.tvExport = tvExport;
    this.tvTotal = secondText;
    this.tvExportPaper = tvExportPaper;
    this.tvPicName = thirdText;
    this.tvEmpty = fourthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
