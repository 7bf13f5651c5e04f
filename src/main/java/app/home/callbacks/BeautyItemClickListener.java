/*
 * Handles a tap on the beauty options list. For a valid position it sets the fragment's clothes
 * tab to "2" and shows the adjust panel. It records the tapped item as currentBeauty and loads
 * that option's stored level into the seek bar and value text. It then marks only the tapped item
 * as selected and refreshes the adapter so the list redraws the selection. An empty list or an
 * out-of-range position leaves everything unchanged.
 */
package app.home.callbacks;

import android.view.View;

import app.databinding.FragmentBeautyBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BeautyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BeautyFragment fragment;

    public BeautyItemClickListener(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BeautyFragment fragment = this.fragment;
        if (fragment.beautyList.size() != 0 && position >= 0 && position < fragment.beautyList.size()) {
            // The field is set first, then updateClothesTab is called with the same value.
            fragment.clothesTab = "2";
            fragment.updateClothesTab("2");
            FragmentBeautyBinding binding = (FragmentBeautyBinding) fragment.binding;
            binding.adjustLayout.setVisibility(View.VISIBLE);
            fragment.currentBeauty = fragment.beautyList.get(position);
            // Show the stored level of the chosen beauty option
            if ("瘦脸".equals(fragment.currentBeauty.getBeautyName())) {
                binding.seekBar.setProgress(fragment.faceLevel);
                binding.valueText.setText(String.valueOf(fragment.faceLevel));
            } else if ("美白".equals(fragment.currentBeauty.getBeautyName())) {
                binding.seekBar.setProgress(fragment.skinWhiteLevel);
                binding.valueText.setText(String.valueOf(fragment.skinWhiteLevel));
            } else if ("磨皮".equals(fragment.currentBeauty.getBeautyName())) {
                binding.seekBar.setProgress(fragment.skinSoftLevel);
                binding.valueText.setText(String.valueOf(fragment.skinSoftLevel));
            } else if ("左眼".equals(fragment.currentBeauty.getBeautyName())) {
                binding.seekBar.setProgress(fragment.leftEyeLevel);
                binding.valueText.setText(String.valueOf(fragment.leftEyeLevel));
            } else if ("右眼".equals(fragment.currentBeauty.getBeautyName())) {
                binding.seekBar.setProgress(fragment.rightEyeLevel);
                binding.valueText.setText(String.valueOf(fragment.rightEyeLevel));
            } else if ("美瞳".equals(fragment.currentBeauty.getBeautyName())) {
                binding.seekBar.setProgress(fragment.eyeBrowLevel);
                binding.valueText.setText(String.valueOf(fragment.eyeBrowLevel));
            } else if ("嘴巴".equals(fragment.currentBeauty.getBeautyName())) {
                binding.seekBar.setProgress(fragment.mouthLevel);
                binding.valueText.setText(String.valueOf(fragment.mouthLevel));
            }
            // Every other item's flag is cleared, so at most one item stays selected after the
            // click.
            for (int i = 0; i < fragment.beautyList.size(); i++) {
                fragment.beautyList.get(i).setSelected(i == position);
            }
            fragment.beautyAdapter.notifyDataSetChanged();
        }
    }
}
