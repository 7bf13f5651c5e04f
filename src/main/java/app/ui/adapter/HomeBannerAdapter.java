/*
 * Drives a banner carousel whose pages are full-size ImageViews. Each view is created in
 * onCreateHolder and filled in onBindView from the BannerResponse at that position. It works like
 * BannerImageAdapter but falls back to the icon_error_img image when a load fails.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.BannerResponse;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter {

    public HomeBannerAdapter(List datas) {
        super(datas);
    }

    /**
     * Each data item must be a BannerResponse or the cast fails. RESOURCE caching keeps only the
     * transformed result, so a request with a different transformation fetches the source again.
     */
    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        HomeBannerViewHolder hol = (HomeBannerViewHolder) holder;
        BannerResponse i = (BannerResponse) data;
        Glide.with(hol.bannerImage)
                .load(i.getBannerImg())
                .error(R.mipmap.icon_error_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(hol.bannerImage);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the page bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new HomeBannerViewHolder(imageView);
    }

    public class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public HomeBannerViewHolder(ImageView imageView) {
            super(imageView);
            this.bannerImage = imageView;
        }
    }
}
