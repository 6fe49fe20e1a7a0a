// Stand-in for the not-served library BaseRecyclerViewAdapterHelper (com.chad.library): an adapter that hands each row to the BaseItemProvider registered for the item's row type.
package com.chad.library.adapter.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * The subclass calls finishInitialize() from its constructor; registerItemProvider then registers
 * one provider per row type, and getViewType maps each item to a row type.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(getData().get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mProviderDelegate.getLayout(viewType));
    }

    @SuppressWarnings("unchecked")
    private BaseItemProvider<T, V> provider(V holder) {
        return mProviderDelegate.getProvider(holder.getItemViewType());
    }

    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = provider(helper);
        provider.mContext = helper.itemView.getContext();
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    /** Without an OnItemClickListener, taps and long presses on a row go to its provider. */
    @Override
    void bindViewClickListener(final V holder) {
        if (hasOnItemClickListener()) {
            super.bindViewClickListener(holder);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (holder.getLayoutPosition() != RecyclerView.NO_POSITION) {
                    provider(holder).onClick(holder, getData().get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                return holder.getLayoutPosition() != RecyclerView.NO_POSITION
                        && provider(holder).onLongClick(holder, getData().get(position), position);
            }
        });
    }
}
