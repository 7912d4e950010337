/*
 * Shows a list of strings as one centred title row per item, using a single delegate that accepts
 * every item.
 */
package com.fentebex.employment.adapter.common;

import android.content.Context;

import com.fentebex.employment.adapter.common.itemviewdelegate.StringListItemDelagate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class StringListAdapter extends MultiItemTypeAdapter<String> {

    public StringListAdapter(Context context, List<String> datas) {
        super(context, datas);
        addItemViewDelegate(new StringListItemDelagate(context));
    }
}
