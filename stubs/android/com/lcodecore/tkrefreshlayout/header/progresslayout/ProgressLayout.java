// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): a refresh header
// that shows a spinning progress circle.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class ProgressLayout extends FrameLayout implements IHeaderView {

    public ProgressLayout(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        // Always spins; the library's header follows the pull and spins only while refreshing.
        progressBar.setIndeterminate(true);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
