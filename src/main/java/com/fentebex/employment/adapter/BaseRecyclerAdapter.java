/*
 * Generic RecyclerView adapter that owns its rows in a private list. Subclasses only build
 * holders, and each bind passes the row's item to the holder's bindData. Callers use setDataList
 * to replace everything, addItems to append a page, or clearDatas to empty the list. Each of these
 * calls notifies the RecyclerView, so the view stays in step with the list.
 */
package com.fentebex.employment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类只需提供ViewHolder，数据由本类保存
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonHolder<T>> {

    /**
     * Elements are copied into this list, so later changes to a caller's list do not alter the
     * rows.
     */
    private List<T> dataList = new ArrayList<>();

    /**
     * 创建每一行的ViewHolder
     */
    public abstract CommonHolder<T> setViewHolder(ViewGroup parent);

    @Override
    public CommonHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the single holder type that the subclass returns.
        return setViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(CommonHolder<T> holder, int position) {
        // position is always below dataList.size(), because getItemCount reports that size.
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 替换全部数据（刷新）；传null时清空
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // A full refresh, so the replaced rows get no per-item animations.
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据（加载更多）
     */
    public void addItems(List<T> list) {
        // With 10 rows and 5 new items, start is 10, and rows 10 to 14 are reported as inserted. A
        // null list throws NullPointerException at addAll.
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 清空数据
     */
    public void clearDatas() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
