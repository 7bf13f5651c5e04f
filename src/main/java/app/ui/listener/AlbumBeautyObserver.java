/*
 * Handles the result of a beauty-processing request made from the album screen. A response code
 * other than 200 shows an error toast and closes the loading dialog. On success, the decoded
 * intermediate result goes into AppConfig.keyBytes and the watermarked image URL into the
 * activity's titleText. If the activity holds a clothes choice, a change-clothes request is built
 * from the activity's spec, size and beauty settings and passed to the view model as JSON. With no
 * clothes choice, MakePhotoNewActivity opens with the spec and file details in a Bundle.
 */
package app.ui.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.idphoto.FairLevel;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesRequest;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyBean;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;

import java.util.Objects;

import app.config.AppConfig;
import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class AlbumBeautyObserver implements androidx.lifecycle.Observer {
    public final AlbumActivity activity;

    public AlbumBeautyObserver(AlbumActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            AlbumActivity activity = this.activity;
            LocalBeautyResponse localBeautyResponse = (LocalBeautyResponse) o;
            Objects.requireNonNull(activity);
            // getCode() is unboxed here, so a response with a null code throws instead of reaching
            // the error branch.
            if (localBeautyResponse.getCode().intValue() != 200) {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(2131689604));
                LoadingDialogUtils.dismiss();
                return;
            }

            LocalBeautyBean beautyResult = localBeautyResponse.getResult();
            // The intermediate result arrives as Base64 text and is decoded with Base64.DEFAULT
            // into bytes held in a static field.
            AppConfig.keyBytes = Base64.decode(beautyResult.getBeauty_intermediate_result(), Base64.DEFAULT);
            // The watermarked URL is kept on the activity because the no-clothes branch below
            // forwards it as big_pic_wm_url1.
            activity.titleText = beautyResult.getImg_wm_url();

            // TextUtils.isEmpty treats both null and "" as no clothes choice, which sends control
            // to the navigation branch.
            if (!TextUtils.isEmpty(activity.clothes)) {
                // 换装
                FairLevel fairLevel = app.util2.BackgroundColorRepository.createFairLevel(
                        activity.eyeLarge,
                        activity.rightEyeLarge,
                        activity.mouthLarge,
                        activity.skinWhite,
                        activity.skinSoft,
                        activity.eyeLens,
                        activity.faceLift);

                // The loading dialog stays open in this branch because a second request follows;
                // only the other branch dismisses it.
                LoadingDialogUtils.show(activity, activity.getResources().getString(2131689741));

                // Four constructor forms are chosen here. Custom specs also send pixel width,
                // height and dpi, and the FairLevel is added only when createFairLevel returned
                // non-null. For example, a custom spec with a null FairLevel takes the second
                // form.
                ChangeClothesRequest request = CommonUtils.isCustomSpec(activity.context, activity.specId)
                        ? fairLevel != null ? new ChangeClothesRequest(activity.entrance, activity.specId, activity.pxWidth, activity.pxHeight, activity.dpi, activity.clothes, fairLevel, activity.backgroundColors)
                        : new ChangeClothesRequest(activity.entrance, activity.specId, activity.pxWidth, activity.pxHeight, activity.dpi, activity.clothes, activity.backgroundColors)
                        : fairLevel != null ? new ChangeClothesRequest(activity.entrance, activity.specId, activity.clothes, fairLevel, activity.backgroundColors)
                        : new ChangeClothesRequest(activity.entrance, activity.specId, activity.clothes, activity.backgroundColors);

                String json = new Gson().toJson(request);
                activity.photoViewModel.changeClothes(activity, json);

            } else {
                LoadingDialogUtils.dismiss();

                Bundle bundle = new Bundle();
                //  告知下一页面规格id
                bundle.putInt("spec_id", activity.specId);
                bundle.putString("pic_name", activity.specName);
                bundle.putInt("px_width", activity.pxWidth);
                bundle.putInt("px_height", activity.pxHeight);
                bundle.putInt("size_width", activity.mmWidth);
                bundle.putInt("size_height", activity.mmHeight);
                bundle.putInt("file_min", activity.fileSizeMin);
                bundle.putInt("file_max", activity.fileSizeMax);
                bundle.putInt("dpi", activity.dpi);
                bundle.putString("source_file", activity.entrance);
                bundle.putString("original_file", activity.savedFilePath);
                bundle.putString("big_pic_wm_url1", activity.titleText);
                // The clothes extra is always empty because this branch runs only when no clothes
                // were chosen.
                bundle.putString("clothes", "");
                bundle.putString("color_type", activity.colorType);
                bundle.putString("analytics_source", "相册");
                activity.openActivityWithExtras(MakePhotoNewActivity.class, bundle);
            }
        }
    }
