// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): the refresh layout as its
// listener sees it.
package com.scwang.smartrefresh.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();
}
