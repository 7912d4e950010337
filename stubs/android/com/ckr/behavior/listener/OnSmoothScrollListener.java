// Stand-in for the ckr SmoothAppBarLayout library (com.ckr.behavior): the app bar as seen by the
// lists in its pages, which register for its offset changes and read its scroll range.
package com.ckr.behavior.listener;

import android.support.design.widget.AppBarLayout;

public interface OnSmoothScrollListener {

    int getTotalRange();

    void addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener);

    void removeOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener);
}
