/*
 * Binds StudentStrategyFragment's title text and recycler view from its layout, throwing if either
 * id is missing or has the wrong class. It attaches a debouncing click listener on `iv_title_back`
 * that calls `finishActivity`. `unbind` may run once. It nulls both fields, detaches the listener
 * and clears the fragment reference, and a repeat call throws `IllegalStateException`.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentStrategyFragment_ViewBinding implements Unbinder {
    private StudentStrategyFragment target;

    /**
     * Kept only so `unbind` can remove the back button's listener.
     */
    private View view7f08014b;

    @UiThread
    public StudentStrategyFragment_ViewBinding(final StudentStrategyFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
        view7f08014b = view;
        // The debouncing wrapper turns a quick double tap into a single `finishActivity` call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentStrategyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling `target` first makes any second `unbind` fail the check above.
        this.target = null;

        target.tvTitle = null;
        target.mRecyclerView = null;

        view7f08014b.setOnClickListener(null);
        view7f08014b = null;
    }
}
