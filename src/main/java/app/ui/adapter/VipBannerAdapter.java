/*
 * Shows a list of VipBannerBean items as full-size image pages in a youth banner. The banner asks
 * onCreateHolder for a page view, then calls onBindView for each item to load that item's picture
 * into it.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.dralafen.hmidphoto.mvvm.model.VipBannerBean;

import java.util.List;

/**
 * VIP Banner适配器
 */
public class VipBannerAdapter extends BannerAdapter<VipBannerBean, VipBannerAdapter.BannerViewHolder> {

    public VipBannerAdapter(List<VipBannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page is a bare ImageView built in code with MATCH_PARENT on both sides, so it fills
        // the banner. FIT_XY then stretches the picture to that box without keeping its aspect
        // ratio.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, VipBannerBean data,
                           int position, int size) {
        // Glide loads whatever getImg() returns and shows the given error resource if loading
        // fails. With RESOURCE it caches only the decoded result on disk, not the source data.
        Glide.with(holder.imageView)
                .load(data.getImg())
                .error(2131558533)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
    }

    /**
     * An inner class, so each holder also keeps a reference to its adapter.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
