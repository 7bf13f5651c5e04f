/*
 * Glide target that recolors a loaded bitmap with the first entry of a list of background colors
 * and shows the result in the held ImageView. The first entry's color name is looked up again in
 * BackgroundColorRepository. The start and end colors of the bean found there are what
 * applyBackgroundColor receives.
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
import com.dralafen.hmidphoto.mvvm.view.adapter.OrderEleAdapter;

import java.util.List;

  public class OrderEleListTarget extends CustomTarget {

            public final List colorList;
            public final ImageView imageView;

            public OrderEleListTarget(OrderEleAdapter adapter, List colorList, ImageView imageView) {
                this.colorList = colorList;
                this.imageView = imageView;
            }

            /**
             * No cleanup, so the recolored bitmap remains shown after the request is cleared.
             */
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The request must deliver a Bitmap. The list must hold at least one
                // BackgroundColorBean: an empty list throws IndexOutOfBoundsException, and another
                // element type throws ClassCastException.
                Bitmap resource1 = (Bitmap)resource;
                //在这里操作返回的图片
                BackgroundColorBean backgroundColorBean =
                        BackgroundColorRepository.findBackgroundColorByName(((BackgroundColorBean)this.colorList.get(0)).getColor_name());
                Bitmap afterColor = BitmapUtils.applyBackgroundColor(resource1,
                        backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
                this.imageView.setImageBitmap(afterColor);
            }
        }
