/*
 * Runs a spec search when the keyboard's search action fires. The trimmed input becomes the
 * activity's keyword. A non-empty keyword triggers the search, while an empty one hides the
 * suggestion group and clears the results. In both cases the soft keyboard is then hidden.
 */
package app.ui.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

import app.databinding.TagPickerBinding;

public final class SpecSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SpecSearchActivity activity;

    public SpecSearchEditorActionListener(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SpecSearchActivity specSearchActivity = activity;
        // Other editor actions fall through unchanged and just return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The input is trimmed, so text made only of spaces counts as empty.
            specSearchActivity.keyword = v.getText().toString().trim();
            if (!TextUtils.isEmpty(specSearchActivity.keyword)) {
                specSearchActivity.search();
            } else {
                ((TagPickerBinding) specSearchActivity.binding).suggestGroup.setVisibility(View.GONE);
                // Passing null to setNewData leaves the result list empty.
                specSearchActivity.specAdapter.setNewData(null);
            }
            InputMethodManager inputManager = (InputMethodManager) specSearchActivity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = ((TagPickerBinding) specSearchActivity.binding).searchEdit;
            // The keyboard is hidden after either branch, using the search field's window token.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning false tells the framework the action was not consumed.
        return false;
    }
}
