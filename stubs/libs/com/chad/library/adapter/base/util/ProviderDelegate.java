// Stand-in for the not-served library BaseRecyclerViewAdapterHelper (com.chad.library): the row type to provider and layout table of a MultipleItemRvAdapter.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.annotation.ItemProviderTag;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> mProviders = new SparseArray<>();
    private final SparseIntArray mLayouts = new SparseIntArray();

    /** Registers the provider for the row type and layout of its @ItemProviderTag. */
    public void registerProvider(BaseItemProvider provider) {
        ItemProviderTag tag = provider.getClass().getAnnotation(ItemProviderTag.class);
        mProviders.put(tag.viewType(), provider);
        mLayouts.put(tag.viewType(), tag.layout());
    }

    public BaseItemProvider getProvider(int viewType) {
        return mProviders.get(viewType);
    }

    public int getLayout(int viewType) {
        return mLayouts.get(viewType);
    }
}
