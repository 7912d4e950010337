// Stand-in for the zhy base RecyclerView adapter library (com.zhy.adapter.recyclerview): one kind
// of row of a MultiItemTypeAdapter, with its layout, the items it takes and how it binds them.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
