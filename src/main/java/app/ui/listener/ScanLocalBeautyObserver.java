/*
 * Handles the local beauty response on the scan result screen. On code 200 it decodes the
 * intermediate result into AppConfig.keyBytes and records the watermarked image URL. It then opens
 * MakePhotoNewActivity with the spec, size, file and source values in a bundle and closes the scan
 * page. Any other code shows an error message instead.
 */
package app.ui.listener;

import android.os.Bundle;
import android.util.Base64;

import androidx.lifecycle.Observer;

import app.config.AppConfig;

import com.dralafen.hmidphoto.mvvm.model.LocalBeautyBean;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ScanResultActivity;

// 加载本地美颜结果的观察者
public final class ScanLocalBeautyObserver implements Observer {
    public final ScanResultActivity activity;

    public ScanLocalBeautyObserver(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        LocalBeautyResponse response = (LocalBeautyResponse) it;
        if (response.getCode().intValue() == 200) {
            LocalBeautyBean result = response.getResult();
            // Flag 0 is Base64.DEFAULT. The bytes go into a static field, so they outlive this
            // activity and are replaced by each successful response. Malformed Base64 makes decode
            // throw IllegalArgumentException.
            AppConfig.keyBytes = Base64.decode(result.getBeauty_intermediate_result(), 0);
            activity.bigPicWmUrl = result.getImg_wm_url();
            Bundle bundle = new Bundle();
            bundle.putInt("spec_id", activity.specId);
            bundle.putString("pic_name", activity.picName);
            bundle.putInt("px_width", activity.pxWidth);
            bundle.putInt("px_height", activity.pxHeight);
            bundle.putInt("size_width", activity.sizeWidth);
            bundle.putInt("size_height", activity.sizeHeight);
            bundle.putInt("file_min", activity.fileMin);
            bundle.putInt("file_max", activity.fileMax);
            bundle.putInt("dpi", activity.dpi);
            bundle.putString("source_file", activity.sourceFile);
            bundle.putString("original_file", activity.originalFile);
            // Stored on the activity first, then copied into the bundle under the key
            // "big_pic_wm_url1".
            bundle.putString("big_pic_wm_url1", activity.bigPicWmUrl);
            // The last three extras are fixed: an empty clothes value, color type "1" and a
            // constant analytics source label.
            bundle.putString("clothes", "");
            bundle.putString("color_type", "1");
            bundle.putString("analytics_source", "\u9996\u9875");
            activity.openActivity(MakePhotoNewActivity.class, bundle);
            activity.closePage();
        } else {
            activity.showError(activity.getResources().getString(2131689605));
        }
    }
}
