/*
 * Binds a search bar: an input, a button and a result RecyclerView under one LinearLayout. The
 * constructor stores all four arguments as given. Connecting the button to the input and the list
 * is left to the code that uses the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull Button searchButton,
      @NonNull EditText searchInput, @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
