/*
 * Connects StudentResumeSetFragment to its inflated layout. The constructor finds each required
 * view and assigns the three fragment fields. It also attaches a click listener to each of the
 * eight tappable views, each forwarding to one handler method. Each of those views is kept in a
 * field so unbind can detach its listener and drop the references, and unbind may run only once.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.suke.widget.SwitchButton;

public class StudentResumeSetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it to detect a second call.
     */
    private StudentResumeSetFragment target;

    /**
     * Each field holds one tappable view so unbind can remove its listener; the numbers in the
     * names are used as they stand.
     */
    private View view2131231524;
    private View view2131231536;
    private View view2131231011;
    private View view2131231016;
    private View view2131230801;
    private View view2131231365;
    private View view2131231452;
    private View view2131231051;

    @UiThread
    public StudentResumeSetFragment_ViewBinding(final StudentResumeSetFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the tvName field and its click handler; the description string
        // names both for the lookup.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'setName2'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view2131231524 = view;
        // ButterKnife's debouncing listener keeps rapid repeated taps from each reaching the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setName2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_state, "field 'tvOpenState' and method 'setOpenState2'");
        target.tvOpenState = Utils.castView(view, R.id.tv_open_state, "field 'tvOpenState'", TextView.class);
        view2131231536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOpenState2();
            }
        });
        // The switch is bound as a field only; the fragment sets its listener itself in
        // onCreateView.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        // The icon views are needed only for clicks, so they are kept here and never assigned to
        // the fragment.
        view = Utils.findRequiredView(source, R.id.iv_right_1, "method 'setName1'");
        view2131231011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setName1();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_2, "method 'setOpenState1'");
        view2131231016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOpenState1();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveData'");
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveData();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_tv_create, "method 'toCreate'");
        view2131231365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCreate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dele, "method 'deleResume'");
        view2131231452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleResume();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
        view2131231051 = view;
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
        StudentResumeSetFragment target = this.target;
        // A second unbind throws instead of failing later on the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it holds no views after unbinding.
        target.tvName = null;
        target.tvOpenState = null;
        target.switchButton = null;

        // Removing each listener first drops the views' references to the fragment held by the
        // anonymous listener classes.
        view2131231524.setOnClickListener(null);
        view2131231524 = null;
        view2131231536.setOnClickListener(null);
        view2131231536 = null;
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
        view2131231016.setOnClickListener(null);
        view2131231016 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
        view2131231365.setOnClickListener(null);
        view2131231365 = null;
        view2131231452.setOnClickListener(null);
        view2131231452 = null;
        view2131231051.setOnClickListener(null);
        view2131231051 = null;
    }
}
