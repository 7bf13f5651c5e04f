/*
 * Glide target that rotates a loaded bitmap by 90 degrees and shows it in the item_spec_two view
 * of the given BaseViewHolder.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.util.BitmapUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.adapter.SpecTwoAdapter;

public class SpecTwoImageTarget extends CustomTarget {

            public final BaseViewHolder holder;

            public SpecTwoImageTarget(SpecTwoAdapter adapter, BaseViewHolder holder) {
                this.holder = holder;
            }

            /**
             * Does nothing, so the rotated bitmap remains in the view after the request is
             * cleared.
             */
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The request must deliver a Bitmap; any other resource type fails this cast.
                Bitmap resource1 = (Bitmap)resource;
                //在这里操作返回的图片
                int rotate = 90;//图片翻转角度
                Bitmap bitmap = BitmapUtils.rotateBitmap(resource1, rotate);
                // The view is found through the holder, so the target needs to keep only the
                // holder, not an ImageView.
                this.holder.setImageBitmap(R.id.item_spec_two,bitmap);
            }
        }
