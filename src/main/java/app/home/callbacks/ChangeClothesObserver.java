/*
 * Handles the result of a clothes-change request for BeautyFragment, and the loading dialog is
 * closed first in every case. On code 200 it stores the source file and the returned image URL,
 * caches that URL per clothes id and redraws the background. On any other code it clears the
 * chosen clothes id and shows a confirm dialog with the error.
 */
package app.home.callbacks;

import android.text.TextUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesResponse;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class ChangeClothesObserver implements Observer<ChangeClothesResponse> {

    public final BeautyFragment fragment;

    public ChangeClothesObserver(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ChangeClothesResponse changeClothesResponse) {
        LoadingDialogUtils.dismiss();

        fragment.changeClothesResponse = changeClothesResponse;

        if (fragment.changeClothesResponse.getCode() == 200) {
            fragment.sourceFile = changeClothesResponse.getSource_file();

            // currentImageUrl and clothesImageUrl get the same URL, and currentImageUrl is the one
            // passed to loadBackground below.
            fragment.currentImageUrl = fragment.clothesImageUrl = changeClothesResponse.getBig_pic_wm_url();
            // Only the first URL for a clothes id is cached, so a later success for the same id
            // keeps the earlier entry.
            if (!fragment.paramsMap.containsKey(fragment.clothesId)) {
                fragment.paramsMap.put(fragment.clothesId, fragment.clothesImageUrl);
            }

            fragment.loadBackground(fragment.currentImageUrl);
        } else {
            // Blanking clothesId drops the failed choice before the dialog is shown.
            fragment.clothesId = "";

            String error = fragment.changeClothesResponse.getError();
            // A blank server message falls back to the generic API error string.
            if (TextUtils.isEmpty(error)) {
                error = fragment.getResources().getString(R.string.apiError);
            }

            ConfirmDialog dialog = new ConfirmDialog(fragment.context);
            dialog.titleText = fragment.getResources().getString(R.string.clothesError);
            dialog.contentText = error;
            dialog.confirmText = fragment.getResources().getString(R.string.gotIt);
            dialog.show();
        }
    }
}
