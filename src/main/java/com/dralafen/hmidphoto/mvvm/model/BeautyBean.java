/*
 * Holds one selectable item: a name, two int icon values and a selected flag. A caller reads
 * isSelected() and then picks getSelectedIcon() or getUnselectedIcon(); nothing here ties those
 * values together.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class BeautyBean {
    private String beautyName;
    private int unselectedIcon;
    private int selectedIcon;
    private boolean isSelected;

    public BeautyBean(String beautyName, int unselectedIcon, int selectedIcon, boolean isSelected) {
        this.beautyName = beautyName;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
        this.isSelected = isSelected;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    /**
     * Changes only this item's flag; if just one item may be selected at a time, the caller must
     * clear the others itself.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnselectedIcon(int unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
}
