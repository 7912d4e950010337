// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): the header shown
// above the content while a pull-down refresh runs.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    /**
     * The library's header is also told of pulls, releases and finishes so it can animate itself;
     * here only its view is used.
     */
    View getView();
}
