/*
 * Turns a posted AlbumResponse into the extras for a payment screen and opens that screen. The
 * response's picture id and watermark URL are first written back to the BeautyFragment. They are
 * then copied into a Bundle with the spec, pixel size, clothes, beauty level and source settings
 * read from that same fragment. The fragment's pendingTab then picks which activity gets the
 * Bundle.
 */
package app.home.callbacks;

import android.os.Bundle;

import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class AlbumObserver implements Observer {
    public final BeautyFragment viewModel;

    public AlbumObserver(BeautyFragment photoEditViewModel) {
        this.viewModel = photoEditViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        BeautyFragment photoEditViewModel = this.viewModel;
        AlbumResponse albumResponse = (AlbumResponse) obj;
        Objects.requireNonNull(photoEditViewModel);
        // Written to the fragment before the Bundle is built, because pic_id below reads it back
        // from there.
        photoEditViewModel.pendingKey = albumResponse.getPicid();
        String wmident = albumResponse.getWmident();
        photoEditViewModel.currentImageUrl = albumResponse.getWmurl();
        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", photoEditViewModel.specId);
        bundle.putInt("px_width", photoEditViewModel.pxWidth);
        bundle.putInt("px_height", photoEditViewModel.pxHeight);
        bundle.putString("pic_id", photoEditViewModel.pendingKey);
        bundle.putString("clothes", photoEditViewModel.clothesId);
        bundle.putString("fair_level_str", photoEditViewModel.fairLevelJson);
        bundle.putString("source_file", photoEditViewModel.sourceFile);
        bundle.putString("source_url", photoEditViewModel.pendingTitle);
        bundle.putString("res_url", "");
        bundle.putString("list_url", "");
        bundle.putString("wm_url", photoEditViewModel.currentImageUrl);
        // Only the exact string "1" leads to PayEleActivity, which also receives the watermark
        // identifier as is_export; any other value, null included, leads to PayPaperActivity with
        // entrance set to "制作".
        if ("1".equals(photoEditViewModel.pendingTab)) {
            bundle.putString("is_export", wmident);
            bundle.putString("analytics_source", photoEditViewModel.analyticsSource);
            photoEditViewModel.openActivityWithExtras(PayEleActivity.class, bundle);
            return;
        }
        bundle.putString("analytics_source", photoEditViewModel.analyticsSource);
        bundle.putString("entrance", "制作");
        photoEditViewModel.openActivityWithExtras(PayPaperActivity.class, bundle);
    }
}
