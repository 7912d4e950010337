/*
 * Supplies the header row of a recruitment list built from item view delegates. It claims adapter
 * position 0, inflates the header layout and wires its four tiles to one shared click handler.
 * Each tile opens the same navigation activity and differs only by the integer "type" extra it
 * sends.
 */
package com.fentebex.employment.adapter.company.itemviewdelegate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentebex.employment.R;
import com.fentebex.employment.model.company.CompanyRecruitmentListResult;
import com.fentebex.employment.module.company.activity.CompanyIndexNavigationActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Acts as both the delegate and the click listener, so one instance handles the tile clicks for
 * every header it binds.
 */
public class CompanyRecruitmentHeadItemDelagate implements ItemViewDelegate<CompanyRecruitmentListResult.Recruitment>, View.OnClickListener {

    /**
     * Used to build the intents and to start the activity, so it must be a context that can launch
     * an activity.
     */
    Context mContext;

    public CompanyRecruitmentHeadItemDelagate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_company_school_recruitment_header;
    }

    @Override
    public boolean isForViewType(CompanyRecruitmentListResult.Recruitment item, int position) {
        // Only position 0 matches, the mirror of the body delegate, which takes every position
        // above 0; the list item at index 0 is therefore shown as the header, never as a regular
        // row.
        return position == 0 ? true : false;
    }

    @Override
    public void convert(ViewHolder holder, CompanyRecruitmentListResult.Recruitment recruitment, int position) {
        RelativeLayout rl_msg = (RelativeLayout) holder.itemView.findViewById(R.id.rl_msg);
        RelativeLayout rl_feedback = (RelativeLayout) holder.itemView.findViewById(R.id.rl_feedback);
        RelativeLayout rl_apply = (RelativeLayout) holder.itemView.findViewById(R.id.rl_apply);
        RelativeLayout rl_cooperation = (RelativeLayout) holder.itemView.findViewById(R.id.rl_cooperation);

        // Listeners are set again on every bind; setOnClickListener replaces any earlier one, so
        // rebinding a recycled header does not stack handlers.
        rl_msg.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        rl_apply.setOnClickListener(this);
        rl_cooperation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Maps each tile id to its type extra: rl_msg sends 1, rl_feedback 2, rl_apply 5 and
        // rl_cooperation 11; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_msg:
                intent = new Intent(mContext, CompanyIndexNavigationActivity.class);
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
                break;
            case R.id.rl_feedback:
                intent = new Intent(mContext, CompanyIndexNavigationActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
                break;
            case R.id.rl_apply:
                intent = new Intent(mContext, CompanyIndexNavigationActivity.class);
                intent.putExtra("type", 5);
                mContext.startActivity(intent);
                break;
            case R.id.rl_cooperation:
                intent = new Intent(mContext, CompanyIndexNavigationActivity.class);
                intent.putExtra("type", 11);
                mContext.startActivity(intent);
                break;
        }
    }
}
