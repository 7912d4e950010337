// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base): an adapter
// over a data list whose rows are bound by convert.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private final List<T> mData;

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    /**
     * Counts data rows only; the library also counts its header, footer and load-more rows.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }
}
