/*
 * Updates SpecSearchActivity's suggestion list from search results. The suggestion group is shown
 * and the adapter filled only when the list is non-empty and the activity's keyword is non-empty.
 * In every other case the group is hidden and the adapter is cleared with null.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

import java.util.List;

import app.databinding.TagPickerBinding;
import androidx.lifecycle.Observer;

public final class SpecSearchObserver implements Observer {
    public final SpecSearchActivity activity;

    public SpecSearchObserver(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        List specList = (List) object;
        // A null list is handled the same way as an empty one.
        if (specList != null && specList.size() > 0) {
            // While keyword is empty, even a non-empty result list is discarded.
            if (!TextUtils.isEmpty(activity.keyword)) {
                ((TagPickerBinding) activity.binding).suggestGroup.setVisibility(View.VISIBLE);
                activity.specAdapter.setNewData(specList);
            } else {
                ((TagPickerBinding) activity.binding).suggestGroup.setVisibility(View.GONE);
                activity.specAdapter.setNewData(null);
            }
        } else {
            ((TagPickerBinding) activity.binding).suggestGroup.setVisibility(View.GONE);
            activity.specAdapter.setNewData(null);
        }
    }
}
