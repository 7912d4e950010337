/*
 * Binds StudentSchoolFragment's pager, tabs, app bar, toolbar, title and school image from the
 * inflated layout. It also attaches a debouncing click listener on `iv_title_back` that calls the
 * fragment's `finishActivity`. Each lookup throws if the id is absent or the view has the wrong
 * class. `unbind` may run once after construction. It clears the same eight fields, removes the
 * listener and forgets the fragment. A second call throws `IllegalStateException`.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.ckr.behavior.SmoothAppBarLayout;

public class StudentSchoolFragment_ViewBinding implements Unbinder {
    private StudentSchoolFragment target;

    /**
     * This holds the back button only so its listener can be detached in `unbind`. No fragment
     * field points at it.
     */
    private View view7f08014b;

    @UiThread
    public StudentSchoolFragment_ViewBinding(final StudentSchoolFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.statusBarPaddingView = Utils.findRequiredView(source, R.id.statusBarPaddingView, "field 'statusBarPaddingView'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The app bar is bound as `SmoothAppBarLayout`, so the layout must declare that class or a
        // subclass, or the cast check fails.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", SmoothAppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
        target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
        // Only a click method is bound to this id, so the view is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
        view7f08014b = view;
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
        StudentSchoolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing `target` first makes any later `unbind` call hit the null check above.
        this.target = null;

        target.viewPager = null;
        target.statusBarPaddingView = null;
        target.tabLayout = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.layoutTitle = null;
        target.tvTitle = null;
        target.ivSchool = null;

        // Detaching the listener releases its captured reference to the fragment.
        view7f08014b.setOnClickListener(null);
        view7f08014b = null;
    }
}
