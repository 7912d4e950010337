/*
 * Wraps one value for a multi-item list. All three fields are final, so a row's type and group
 * title are fixed at construction.
 */
package com.fentebex.employment.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 带吸顶标题的列表项：itemType 区分标题行和内容行，pinnedHeaderName 是所在分组的标题
 */
public class PinnedHeaderEntity<T> implements MultiItemEntity {

    private final T data;
    private final int itemType;
    private final String pinnedHeaderName;

    public PinnedHeaderEntity(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        // The list adapter reads this to choose a row layout; the codes are whatever the caller
        // passed in.
        return itemType;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }
}
