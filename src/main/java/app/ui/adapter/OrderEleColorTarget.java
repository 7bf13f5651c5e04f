/*
 * Glide target for an order item: when the bitmap arrives, it resolves a color pair from the
 * order's source URL and draws the recolored bitmap into the held ImageView. The keyword lookup
 * yields a color name, and looking up that name yields the bean whose start and end colors
 * BitmapUtils.applyBackgroundColor uses.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.util.BitmapUtils;

import app.util2.BackgroundColorRepository;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.OrderResponse;
import com.dralafen.hmidphoto.mvvm.view.adapter.OrderEleAdapter;

public class OrderEleColorTarget extends CustomTarget {

            public final OrderResponse response;
            public final ImageView imageView;

            public OrderEleColorTarget(OrderEleAdapter adapter, OrderResponse response, ImageView imageView) {
                this.response = response;
                this.imageView = imageView;
            }

            /**
             * Empty, so the view keeps its recolored bitmap after Glide clears the request.
             */
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The cast needs a request that delivers a Bitmap. A null from either lookup below
                // throws NullPointerException on the chained getter.
                Bitmap resource1 = (Bitmap)resource;
                //在这里操作返回的图片
                BackgroundColorBean backgroundColorBean =
                        BackgroundColorRepository.findBackgroundColorByName(BackgroundColorRepository.findBackgroundColorByKeyword(this.response.getSourceurl()).getColor_name());
                // The new bitmap returned here, not the loaded resource, is what the view shows.
                Bitmap afterColor = BitmapUtils.applyBackgroundColor(resource1,
                        backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
                this.imageView.setImageBitmap(afterColor);
            }
        }
