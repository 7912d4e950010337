// Stand-in for the ckr SmoothAppBarLayout library (com.ckr.behavior): tells a SmartRefreshLayout how
// far the app bar above it can scroll and how far it has scrolled.
package com.ckr.behavior.listener;

public interface OnOffsetListener {

    int getTotalRange();

    int getCurrentOffset();
}
