/*
 * Wires a feedback-detail fragment to its layout: every view it needs is looked up in the source
 * view, stored into the fragment's fields, and eleven of those views plus three buttons get click
 * listeners that call fragment methods. The constructor does all binding at once, and unbind
 * reverses it by nulling the fragment's 18 view fields and detaching all 14 listeners. The target
 * reference doubles as the bound/unbound flag, so unbind works once per binding and throws after
 * that. The clickable views are kept here only so unbind can reach them.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyFeedBackDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that null to reject
     * a second call.
     */
    private CompanyFeedBackDetailFragment target;

    /**
     * One field per view that got a listener, including the three click-only buttons that have no
     * field on the fragment; unbind needs these references to remove the listeners.
     */
    private View view2131231551;
    private View view2131231506;
    private View view2131231594;
    private View view2131231522;
    private View view2131231512;
    private View view2131231563;
    private View view2131231582;
    private View view2131231493;
    private View view2131231479;
    private View view2131231537;
    private View view2131231545;
    private View view2131230802;
    private View view2131230803;
    private View view2131231051;

    /**
     * Must run on the main thread with the inflated layout as source; any required id that is
     * absent or of the wrong type makes the ButterKnife lookup throw, so a layout change can break
     * the constructor before later bindings run.
     */
    @UiThread
    public CompanyFeedBackDetailFragment_ViewBinding(final CompanyFeedBackDetailFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so one lookup serves both
        // steps.
        View view;
        // Plain display views are bound with a single typed lookup; the quoted description appears
        // in the exception message if the view is missing.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
        target.tvCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_label, "field 'tvCompanyLabel'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Lookup and cast are split here because the same view is stored into tvPosition and also
        // given a click handler, so the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'fillPosition'");
        target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        this.view2131231551 = view;
        // The anonymous listener captures the final target parameter, so each debounced click
        // calls fillPosition on the fragment even though this binding keeps its own reference
        // separately.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fillPosition();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_job_status, "field 'tvJobStatus' and method 'fillJobStatus'");
        target.tvJobStatus = Utils.castView(view, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
        this.view2131231506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fillJobStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'fillTime'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        this.view2131231594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fillTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'fillMoney'");
        target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        this.view2131231522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fillMoney();
            }
        });
        // The two page containers and the second page's labels are bound as fields only, with no
        // click handling.
        target.llFirstPage = Utils.findRequiredViewAsType(source, R.id.ll_first_page, "field 'llFirstPage'", LinearLayout.class);
        target.llSecondPage = Utils.findRequiredViewAsType(source, R.id.ll_second_page, "field 'llSecondPage'", LinearLayout.class);
        target.tvCompanyLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_company_label_2, "field 'tvCompanyLabel2'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
        // From here to tvPerformance, each evaluation field is both stored and made clickable;
        // knowledge through operation call set* methods, while performance calls fillPerformance,
        // like the first-page fields.
        view = Utils.findRequiredView(source, R.id.tv_knowledge, "field 'tvKnowledge' and method 'setKnowledge'");
        target.tvKnowledge = Utils.castView(view, R.id.tv_knowledge, "field 'tvKnowledge'", TextView.class);
        this.view2131231512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setKnowledge();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_responsibility, "field 'tvResponsibility' and method 'setResponsibility'");
        target.tvResponsibility = Utils.castView(view, R.id.tv_responsibility, "field 'tvResponsibility'", TextView.class);
        this.view2131231563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setResponsibility();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_society, "field 'tvSociety' and method 'setSociety'");
        target.tvSociety = Utils.castView(view, R.id.tv_society, "field 'tvSociety'", TextView.class);
        this.view2131231582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setSociety();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_innovate, "field 'tvInnovate' and method 'setInnovate'");
        target.tvInnovate = Utils.castView(view, R.id.tv_innovate, "field 'tvInnovate'", TextView.class);
        this.view2131231493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setInnovate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fit, "field 'tvFit' and method 'setFit'");
        target.tvFit = Utils.castView(view, R.id.tv_fit, "field 'tvFit'", TextView.class);
        this.view2131231479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setFit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'setOperation'");
        target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        this.view2131231537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOperation();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_performance, "field 'tvPerformance' and method 'fillPerformance'");
        target.tvPerformance = Utils.castView(view, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
        this.view2131231545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fillPerformance();
            }
        });
        // The save buttons and back arrow get listeners but no fragment field, so the view fields
        // held here are their only references from this binding.
        view = Utils.findRequiredView(source, R.id.btn_save_first_page, "method 'popFirstPageSaveDialog'");
        this.view2131230802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.popFirstPageSaveDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_second_page, "method 'popSecondPageSaveDialog'");
        this.view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.popSecondPageSaveDialog();
            }
        });
        // A tap on the title back arrow calls finishActivity on the fragment.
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
        CompanyFeedBackDetailFragment target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work so the binding no longer points at the fragment even if a
        // later step throws.
        this.target = null;

        // Nulling all 18 fields stops the fragment from holding views of a destroyed layout.
        target.tvTitle = null;
        target.tvCompanyLabel = null;
        target.tvName = null;
        target.tvPosition = null;
        target.tvJobStatus = null;
        target.tvTime = null;
        target.tvMoney = null;
        target.llFirstPage = null;
        target.llSecondPage = null;
        target.tvCompanyLabel2 = null;
        target.tvName2 = null;
        target.tvKnowledge = null;
        target.tvResponsibility = null;
        target.tvSociety = null;
        target.tvInnovate = null;
        target.tvFit = null;
        target.tvOperation = null;
        target.tvPerformance = null;

        // Each listener captured the fragment, so removing it breaks the view-to-fragment
        // reference; the view field is then dropped as well.
        view2131231551.setOnClickListener(null);
        view2131231551 = null;
        view2131231506.setOnClickListener(null);
        view2131231506 = null;
        view2131231594.setOnClickListener(null);
        view2131231594 = null;
        view2131231522.setOnClickListener(null);
        view2131231522 = null;
        view2131231512.setOnClickListener(null);
        view2131231512 = null;
        view2131231563.setOnClickListener(null);
        view2131231563 = null;
        view2131231582.setOnClickListener(null);
        view2131231582 = null;
        view2131231493.setOnClickListener(null);
        view2131231493 = null;
        view2131231479.setOnClickListener(null);
        view2131231479 = null;
        view2131231537.setOnClickListener(null);
        view2131231537 = null;
        view2131231545.setOnClickListener(null);
        view2131231545 = null;
        view2131230802.setOnClickListener(null);
        view2131230802 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        // The back arrow is released last; after this the binding holds no views and no fragment.
        view2131231051.setOnClickListener(null);
        view2131231051 = null;
    }
}
