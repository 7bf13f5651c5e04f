/*
 * Press-and-hold comparison on the preview: while a finger is down the image view shows
 * processedBitmap, and on release it switches back to beautifiedBitmap if one exists.
 */
package app.home.callbacks;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

import app.databinding.FragmentBeautyBinding;

public final class PreviewTouchListener implements View.OnTouchListener {
    public final BeautyFragment viewModel;

    public PreviewTouchListener(BeautyFragment photoEditViewModel) {
        this.viewModel = photoEditViewModel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BeautyFragment photoEditViewModel = this.viewModel;
        Objects.requireNonNull(photoEditViewModel);
        int action = motionEvent.getAction();
        boolean z = true;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; returning true on down keeps the rest of the
        // gesture coming here, while other actions return false and change nothing.
        if (action == 0) {
            ((FragmentBeautyBinding) photoEditViewModel.binding).imageView.setImageBitmap(photoEditViewModel.processedBitmap);
        } else if (action != 1) {
            z = false;
        } else if (photoEditViewModel.beautifiedBitmap != null) {
            ((FragmentBeautyBinding) photoEditViewModel.binding).imageView.setImageBitmap(photoEditViewModel.beautifiedBitmap);
        }
        return z;
    }
}
