/*
 * Binds StudentSchoolFragment1's views from an inflated layout and wires two back buttons to its
 * finish methods. The constructor assigns each of the fragment's view fields in turn. It attaches
 * a debouncing click listener to `iv_title_back`, which calls `finishActivity`, and another to
 * `iv_small_title_back`, which calls `finishActivity1`. `unbind` must come after the constructor
 * and may run only once. It nulls the same fields, detaches both listeners and drops the fragment
 * reference, so the fragment no longer points at a destroyed view tree.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StudentSchoolFragment1_ViewBinding implements Unbinder {
    private StudentSchoolFragment1 target;

    /**
     * The clickable views are kept only so `unbind` can remove their listeners. Fields that are
     * only bound need no such handle.
     */
    private View view7f08013b;
    private View view7f08014b;

    @UiThread
    public StudentSchoolFragment1_ViewBinding(final StudentSchoolFragment1 target, View source) {
        this.target = target;

        View view;
        // If an id is missing from `source`, or the view is not of the requested class,
        // ButterKnife throws an exception naming the quoted field. Binding therefore fails at once
        // instead of leaving a null field.
        target.recyclerviewNews = Utils.findRequiredViewAsType(source, R.id.recyclerviewNews, "field 'recyclerviewNews'", RecyclerView.class);
        target.recyclerviewIntroduce = Utils.findRequiredViewAsType(source, R.id.recyclerviewIntroduce, "field 'recyclerviewIntroduce'", RecyclerView.class);
        target.recyclerviewScenery = Utils.findRequiredViewAsType(source, R.id.recyclerviewScenery, "field 'recyclerviewScenery'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
        target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
        target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
        target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
        target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.smallTabLayout = Utils.findRequiredViewAsType(source, R.id.smalltabLayout, "field 'smallTabLayout'", TabLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
        target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
        target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
        // One lookup serves both the `ivBack` field and the click handler, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivBack' and method 'finishActivity'");
        // `castView` checks that the view found above is an `ImageView` before storing it. The
        // untyped `view` is what keeps the listener handle.
        target.ivBack = Utils.castView(view, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
        view7f08014b = view;
        // The debouncing listener ignores a second tap that lands before the first is handled, so
        // a double tap calls `finishActivity` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        // This view has a click binding but no field, so it is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_small_title_back, "method 'finishActivity1'");
        view7f08013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity1();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentSchoolFragment1 target = this.target;
        // A second `unbind` call finds `target` already null and throws, which exposes double
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the fragment can be collected even though
        // this object lives on.
        this.target = null;

        target.recyclerviewNews = null;
        target.recyclerviewIntroduce = null;
        target.recyclerviewScenery = null;
        target.refreshLayout = null;
        target.abl_bar = null;
        target.v_title_big_mask = null;
        target.v_toolbar_small_mask = null;
        target.include_toolbar_small = null;
        target.vView = null;
        target.tabLayout = null;
        target.smallTabLayout = null;
        target.tvTitle = null;
        target.ivSchool = null;
        target.tvSmallTitle = null;
        target.ivBack = null;

        // Removing the listeners drops the anonymous classes that capture `target`. This is needed
        // because those views may outlive the binding.
        view7f08014b.setOnClickListener(null);
        view7f08014b = null;
        view7f08013b.setOnClickListener(null);
        view7f08013b = null;
    }
}
