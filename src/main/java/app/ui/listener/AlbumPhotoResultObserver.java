/*
 * Handles the result of a photo-processing request started from the album screen. The loading
 * dialog is dismissed first. A code of 200 forwards the whole response, together with the
 * activity's current spec, size, file and style fields, to MakePhotoNewActivity. Any other code
 * shows a retry toast and reports a failure analytics event. The activity's fields are read when
 * the result arrives, so they must already be set by then.
 */
package app.ui.listener;

import android.os.Bundle;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;

import java.util.HashMap;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class AlbumPhotoResultObserver implements Observer {
    public final AlbumActivity activity;

    public AlbumPhotoResultObserver(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed data only ever carries a ChangeClothesResponse, and
        // getCode() is unboxed, so the response must have a non-null code.
        ChangeClothesResponse response = (ChangeClothesResponse) obj;
        LoadingDialogUtils.hideLoadingDialog();
        if (response.getCode().intValue() == 200) {
            // The response travels as a Gson JSON string under "make_response", so the next screen
            // can rebuild it with the same class.
            String jsonResponse = new Gson().toJson(response);
            Bundle bundle = new Bundle();
            bundle.putInt("spec_id", this.activity.specId);
            bundle.putString("pic_name", this.activity.picName);
            bundle.putInt("px_width", this.activity.pxWidth);
            bundle.putInt("px_height", this.activity.pxHeight);
            bundle.putInt("size_width", this.activity.mmWidth);
            bundle.putInt("size_height", this.activity.mmHeight);
            bundle.putInt("file_min", this.activity.fileSizeMin);
            bundle.putInt("file_max", this.activity.fileSizeMax);
            bundle.putInt("dpi", this.activity.dpi);
            bundle.putString("source_file", this.activity.entrance);
            bundle.putString("original_file", this.activity.savedFilePath);
            bundle.putString("big_pic_wm_url1", this.activity.titleText);
            bundle.putString("fair_level_str", this.activity.fairLevelStr);
            bundle.putString("colors_str", this.activity.bgColor);
            bundle.putString("clothes", this.activity.clothes);
            bundle.putString("color_type", this.activity.colorType);
            bundle.putString("make_response", jsonResponse);
            // Fixed source label that marks the album as the entry point for analytics on the next
            // screen.
            bundle.putString("analytics_source", "相册");
            this.activity.openActivityWithExtras(MakePhotoNewActivity.class, bundle);
        } else {
            ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.fail_try_again));
            HashMap<String, Object> map = new HashMap<>();
            // Only the failure path records the "photoshop_count" event, with a status entry;
            // success records nothing here.
            map.put("status", "失败");
            MobclickAgent.onEventObject(BaseApplication.appContext, "photoshop_count", map);
        }
    }
}
