// Stand-in for the not-served library BaseRecyclerViewAdapterHelper (com.chad.library): a list item that names its own row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The row type; BaseMultiItemQuickAdapter shows the layout registered for it with addItemType. */
    int getItemType();
}
