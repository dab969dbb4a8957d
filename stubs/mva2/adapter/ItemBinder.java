package mva2.adapter;

import android.view.ViewGroup;
// Replacement for MultiViewAdapter's ItemBinder: createViewHolder(parent) creates a row's holder,
// canBindData(item) tells whether it binds that item, bindViewHolder(holder, item) binds it.

public abstract class ItemBinder {
    public abstract ItemViewHolder createViewHolder(ViewGroup parent);

    public abstract boolean canBindData(Object item);

    public abstract void bindViewHolder(ItemViewHolder holder, Object item);
}
