/*
 * Base row holder: it inflates a layout for the row, binds its annotated views, and leaves each
 * subclass to fill them from one data item in bindData.
 */
package com.fentebex.employment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 通用ViewHolder：加载布局并绑定控件，子类在bindData中填数据
 */
public abstract class CommonHolder<T> extends RecyclerView.ViewHolder {

    public CommonHolder(Context context, ViewGroup root, int layoutRes) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies the layout params.
        super(LayoutInflater.from(context).inflate(layoutRes, root, false));
        // Binds the @BindView fields of the concrete subclass to views inside itemView, so they
        // are set before bindData is ever called.
        ButterKnife.bind(this, itemView);
    }

    /**
     * 用一条数据填充这一行
     */
    public abstract void bindData(T t);
}
