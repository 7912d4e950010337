// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): the listener a
// TwinklingRefreshLayout calls after a pull down at the top or a pull up at the end.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
