/*
 * Connects the preview fragment to its layout: the constructor stores fourteen text views into the
 * fragment's fields and gives the back arrow a click listener that calls finishActivity. None of
 * the evaluation fields are clickable, so the back arrow is the only view kept for later cleanup.
 * unbind nulls those fields and removes the listener, and it can run only once per binding.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyFeedBackDetailPreviewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used to detect a repeated call.
     */
    private CompanyFeedBackDetailPreviewFragment target;

    /**
     * Kept only so unbind can detach the back arrow's listener.
     */
    private View view2131231051;

    /**
     * Each lookup throws if its id is missing from the source layout or the view is not a
     * TextView, so every listed id must exist in the preview layout.
     */
    @UiThread
    public CompanyFeedBackDetailPreviewFragment_ViewBinding(final CompanyFeedBackDetailPreviewFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
        target.tvCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_label, "field 'tvCompanyLabel'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvKnowledge'", TextView.class);
        target.tvResponsibility = Utils.findRequiredViewAsType(source, R.id.tv_responsibility, "field 'tvResponsibility'", TextView.class);
        target.tvSociety = Utils.findRequiredViewAsType(source, R.id.tv_society, "field 'tvSociety'", TextView.class);
        target.tvInnovate = Utils.findRequiredViewAsType(source, R.id.tv_innovate, "field 'tvInnovate'", TextView.class);
        target.tvFit = Utils.findRequiredViewAsType(source, R.id.tv_fit, "field 'tvFit'", TextView.class);
        target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
        View view;
        // The listener captures the fragment and calls finishActivity; repeated rapid taps are
        // debounced.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
        this.view2131231051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling this a second time throws, because target was already cleared on the first call.
        CompanyFeedBackDetailPreviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvCompanyLabel = null;
        target.tvName = null;
        target.tvPosition = null;
        target.tvJobStatus = null;
        target.tvTime = null;
        target.tvMoney = null;
        target.tvKnowledge = null;
        target.tvResponsibility = null;
        target.tvSociety = null;
        target.tvInnovate = null;
        target.tvFit = null;
        target.tvOperation = null;
        target.tvPerformance = null;

        // Removing the listener drops its hold on the fragment before the view reference is
        // released.
        view2131231051.setOnClickListener(null);
        view2131231051 = null;
    }
}
