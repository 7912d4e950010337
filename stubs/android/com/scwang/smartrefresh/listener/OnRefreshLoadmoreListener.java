// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): called after a pull down at
// the top (refresh) or a pull up at the end (load more).
package com.scwang.smartrefresh.listener;

import com.scwang.smartrefresh.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {

    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
