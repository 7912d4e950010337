/*
 * Base for multi-type lists where rows of type TYPE_HEADER act as section headers and rows of type
 * TYPE_DATA carry data. The constructor calls addItemTypes so each subclass registers its layouts.
 * Both attach hooks pass TYPE_HEADER to FullSpanUtil so that header rows span the whole width in
 * grid layouts.
 */
package com.fentebex.employment.adapter.common;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;


    /**
     * Runs inside the base constructor, right after super(data). A subclass's own instance fields
     * are not yet assigned at that point, so implementations cannot read them here.
     */
    protected abstract void addItemTypes();

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        addItemTypes();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Called once the adapter is set on a RecyclerView, so that header rows take a full row in
        // a grid layout manager.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Repeated for each row view as it appears, so that header rows also span fully under a
        // staggered grid, where span is set per view.
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }
}
