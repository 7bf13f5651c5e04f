/*
 * Handles a tap in one of BeautyFragment's two color lists. colorMode picks which list the tapped
 * position belongs to. That list ends with only the tapped item selected, and every item of the
 * other list is cleared. The tapped item's background becomes the only entry of backgroundList
 * before the background is reloaded.
 */
package app.home.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.ColorBean;

/**
 * 颜色点击监听器
 * 
 * <p>处理颜色列表点击事件的监听器。</p>
 * <p>内部流程：</p>
 * <ol>
 *     <li>根据当前颜色模式选择对应的列表</li>
 *     <li>更新颜色类型</li>
 *     <li>重置另一列表的选择状态</li>
 *     <li>设置新的选择状态</li>
 *     <li>更新背景颜色列表</li>
 *     <li>刷新背景</li>
 * </ol>
 */
public final class ColorSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final BeautyFragment owner;
    
    public ColorSelectListener(BeautyFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BeautyFragment owner = this.owner;
        ColorBean item;
        // Mode "1" reads position from backgroundColors and sets colorType "1"; any other mode,
        // null included, reads it from colorList and sets colorType "2". For example, in mode "1"
        // with position 2, backgroundColors item 2 is selected and every colorList item is
        // deselected.
        if ("1".equals(owner.colorMode)) {
            owner.colorType = "1";
            // 重置另一列表的选择状态
            for (ColorBean colorBean : owner.colorList) {
                colorBean.setSelected(false);
            }
            // 更新当前列表的选择状态
            for (int i = 0; i < owner.backgroundColors.size(); i++) {
                owner.backgroundColors.get(i).setSelected(i == position);  // 只有点击的颜色被选中
            }
            // get throws if position is outside the chosen list, which happens after the selection
            // flags are already changed.
            item = owner.backgroundColors.get(position);
        } else {
            owner.colorType = "2";
            // 重置另一列表的选择状态
            for (ColorBean colorBean : owner.backgroundColors) {
                colorBean.setSelected(false);
            }
            // 更新当前列表的选择状态
            for (int i = 0; i < owner.colorList.size(); i++) {
                owner.colorList.get(i).setSelected(i == position);  // 只有点击的颜色被选中
            }
            item = owner.colorList.get(position);
        }
        // 更新当前选中的背景颜色
        owner.selectedBackground = item.getBgColor();
        owner.backgroundList.clear();    // 清空原有背景颜色列表
        // After the clear, backgroundList holds exactly one entry, the chosen background.
        owner.backgroundList.add(owner.selectedBackground);  // 添加新选中的颜色
        owner.backgroundColorName = owner.selectedBackground.getColor_name();  // 更新颜色名称
        owner.loadBackground(owner.currentImageUrl);  // 刷新背景
        owner.colorAdapter.notifyDataSetChanged();
    }
}
