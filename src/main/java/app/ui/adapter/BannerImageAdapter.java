/*
 * Feeds a banner carousel. onCreateHolder builds one full-size ImageView per page and wraps it in
 * BannerViewHolder, and onBindView loads that page's BannerResponse image into it with Glide.
 * Every item in the list given to the constructor must be a BannerResponse, because onBindView
 * casts each one.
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

public class BannerImageAdapter extends BannerAdapter {

    public BannerImageAdapter(List datas) {
        super(datas);
    }

    /**
     * Shows the icon_error image when loading fails. RESOURCE caching stores only the decoded,
     * transformed image on disk, not the original download.
     */
    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BannerViewHolder hol = (BannerViewHolder) holder;
        BannerResponse i = (BannerResponse) data;
        Glide.with(hol.bannerImage)
                .load(i.getBannerImg())
                .error(R.mipmap.icon_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(hol.bannerImage);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each banner to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.bannerImage = imageView;
        }
    }
}
