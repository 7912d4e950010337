// Stand-in for the PinnedSectionItemDecoration library (com.oushangfeng.pinnedsectionitemdecoration):
// hears taps on the pinned header, with the header's adapter position and its view id.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public interface OnHeaderClickListener {

    void onHeaderClick(View view, int position, int id);

    void onHeaderLongClick(View view, int position, int id);

    void onHeaderDoubleClick(View view, int position, int id);
}
