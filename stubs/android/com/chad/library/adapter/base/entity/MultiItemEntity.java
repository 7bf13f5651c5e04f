/*
 * Stand-in for BRVAH 2.9.x (com.chad.library.adapter.base), which no registry here serves:
 * the interface a row of a BaseMultiItemQuickAdapter implements to say which layout it uses.
 * Written for this project from the app's callers.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The row type; BaseMultiItemQuickAdapter maps it to the layout given by addItemType. */
    int getItemType();
}
