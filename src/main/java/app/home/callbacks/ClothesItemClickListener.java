/*
 * Handles a tap on an entry of the BeautyFragment clothes list. When the tapped clothes differ
 * from the current ones, it marks only that entry as selected and records its id. A non-empty URL
 * cached in paramsMap for that id is shown directly. Otherwise a change-clothes request is
 * serialized to JSON and sent through the view model while a loading dialog shows.
 */
package app.home.callbacks;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;
import app.util.LoadingDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idphoto.FairLevel;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesRequest;
import com.dralafen.hmidphoto.mvvm.model.ClothesResponse;

/**
 * 服装选择点击监听器
 */
public final class ClothesItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BeautyFragment fragment;

    public ClothesItemClickListener(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BeautyFragment fragment = this.fragment;
        // Guards against an empty list and stale positions, for example position 3 after the list
        // has shrunk to 3 entries.
        if (fragment.clothesList.size() != 0 && position >= 0 && position < fragment.clothesList.size()) {
            ClothesResponse response = fragment.clothesList.get(position);
            // Tapping the already selected clothes sends nothing; clothesId must be non-null here
            // or equals throws.
            if (!fragment.clothesId.equals(response.getClothes())) {
                fragment.clothesId = response.getClothes();
                // Clears every other selection flag so exactly one entry stays selected.
                for (int index = 0; index < fragment.clothesList.size(); index++) {
                    fragment.clothesList.get(index).setSelected(index == position);
                }
                fragment.clothingAdapter.notifyDataSetChanged();
                // 已换过的服装直接使用缓存结果
                String cachedUrl = fragment.paramsMap.get(fragment.clothesId);
                if (!TextUtils.isEmpty(cachedUrl)) {
                    fragment.clothesImageUrl = cachedUrl;
                    fragment.currentImageUrl = cachedUrl;
                    fragment.loadBackground(cachedUrl);
                } else {
                    FairLevel level = new FairLevel(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
                    // Custom specs also send pixel width, height and dpi; other specs leave them
                    // out.
                    ChangeClothesRequest request = CommonUtils.isCustomSpec(fragment.mContext, fragment.specId)
                            ? new ChangeClothesRequest(fragment.sourceFile, fragment.specId, fragment.pxWidth,
                                    fragment.pxHeight, fragment.dpi, fragment.clothesId, level, fragment.backgroundList)
                            : new ChangeClothesRequest(fragment.sourceFile, fragment.specId, fragment.clothesId, level,
                                    fragment.backgroundList);
                    String json = new Gson().toJson(request);
                    LoadingDialogUtils.showLoading(fragment.mContext);
                    fragment.beautyViewModel.changeClothes(fragment, json);
                }
            }
        }
    }
}
