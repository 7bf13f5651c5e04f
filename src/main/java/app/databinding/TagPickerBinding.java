/*
 * Binds a tag picker: a search input, a tag RecyclerView, two FlowLayouts, two Groups and a clear
 * icon, under a ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.widget.FlowLayout;

public final class TagPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final FlowLayout historyFlow;

  @NonNull
  public final Group historyLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final Group suggestGroup;

  @NonNull
  public final FlowLayout suggestFlow;

  /**
   * topLayout, line and the three label texts are accepted but not kept.
   */
  public TagPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull EditText searchInput,
      @NonNull FlowLayout selectedFlow, @NonNull FlowLayout suggestFlow,
      @NonNull Group selectedGroup, @NonNull Group suggestGroup, @NonNull ImageView clearIcon,
      @NonNull RecyclerView tagList, @NonNull View line, @NonNull TextView selectedLabelText,
      @NonNull TextView inputLabelText, @NonNull TextView suggestLabelText) {
    this.rootView = rootView;
    // Names change on the way in: searchInput becomes searchEdit, selectedFlow becomes historyFlow
    // and selectedGroup becomes historyLayout. The two FlowLayouts and the two Groups each share a
    // type, so swapping a pair in a call compiles and mixes the selected and suggested parts.
    this.searchEdit = searchInput;
    this.historyFlow = selectedFlow;
    this.suggestFlow = suggestFlow;
    this.historyLayout = selectedGroup;
    this.suggestGroup = suggestGroup;
    this.clearIcon = clearIcon;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
