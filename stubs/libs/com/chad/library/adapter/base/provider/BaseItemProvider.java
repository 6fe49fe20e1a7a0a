// Stand-in for the not-served library BaseRecyclerViewAdapterHelper (com.chad.library): binds the rows of one row type of a MultipleItemRvAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/** The subclass carries @ItemProviderTag with its row type and layout. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    /** The context of the list, set before each convert. */
    public Context mContext;

    /** position is the data position of item. */
    public abstract void convert(V helper, T data, int position);

    /** A tap on the row when the adapter has no OnItemClickListener. */
    public void onClick(V helper, T data, int position) {
    }

    /** A long press on the row when the adapter has no OnItemClickListener. */
    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
