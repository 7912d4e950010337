/*
 * Renders each String item with the item_title_in_center layout, putting the string's text into
 * the tv_title view.
 */
package com.fentebex.employment.adapter.common.itemviewdelegate;

import android.content.Context;

import com.fentebex.employment.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StringListItemDelagate implements ItemViewDelegate<String> {

    Context mContext;

    public StringListItemDelagate(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title_in_center;
    }

    @Override
    public boolean isForViewType(String item, int position) {
        // Returns true for any item and position, so this delegate matches every row of the
        // adapter that registers it.
        return true;
    }

    @Override

    public void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_title, item);
    }
}
