/*
 * Renders campus recruitment entries as cards with an image, an address and a date range, through
 * the BaseRecyclerAdapter and CommonHolder pattern. setViewHolder makes one CardHolder per view,
 * and bindData fills it from a single Recruit. A tap on a card opens the two-stage navigation
 * screen with that recruitment's id and enterprise name.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.model.student.StudentRecruitListResult;
import com.fentebex.employment.module.student.activity.StutentIndexTwoStageNavigationActivity;
import com.fentebex.employment.network.Network;
import com.bumptech.glide.Glide;

public class CampusRecruitAdapter extends BaseRecyclerAdapter<StudentRecruitListResult.Recruit> {

    @Override
    public CommonHolder<StudentRecruitListResult.Recruit> setViewHolder(ViewGroup parent) {
        // Each holder keeps its parent's context for Glide loading and for starting the activity.
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentRecruitListResult.Recruit> {
        Context mContext;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_campus_recruit);
            mContext = context;
        }

        @Override
        public void bindData(final StudentRecruitListResult.Recruit recruit) {
            // The record's image path is joined to Network.strURL by plain concatenation, with no
            // slash added or removed.
            String imgUrl = Network.strURL + recruit.getImg_url();
            Glide.with(mContext).load(imgUrl).into(ivImg);
            tvAddress.setText(recruit.getAddress());
            // Shows the apply date and end date as a "from … to …" range.
            tvTime.setText("从 " + recruit.getApply_date() + " 到 " + recruit.getEnd_date());
            // The listener is replaced on every bind, so a recycled card always opens the recruit
            // it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, StutentIndexTwoStageNavigationActivity.class);
                    intent.putExtra("type", 19);
                    intent.putExtra("id", recruit.getId());
                    intent.putExtra("company", recruit.getEnterprise_name());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
