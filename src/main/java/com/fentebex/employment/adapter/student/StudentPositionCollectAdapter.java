/*
 * Shows a student's collected positions as a recycler list, each row giving title, company, work
 * place and salary range. setViewHolder builds a CardHolder on the parent's context. bindData
 * fills that row and sets its tap to open StudentRecruitmentInfoActivity with the row's
 * recruitment id.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.model.student.StudentPositionCollectListResult;
import com.fentebex.employment.module.student.activity.StudentRecruitmentInfoActivity;

/**
 * 职位收藏列表. A tap opens the collected recruitment.
 */
public class StudentPositionCollectAdapter extends BaseRecyclerAdapter<StudentPositionCollectListResult.PositionCollect> {

    @Override
    public CommonHolder<StudentPositionCollectListResult.PositionCollect> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentPositionCollectListResult.PositionCollect> {
        /**
         * Kept from the parent view's context; the click handler starts the detail activity from
         * it.
         */
        Context mContext;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_position_collect);
            mContext = context;
        }

        @Override
        public void bindData(final StudentPositionCollectListResult.PositionCollect collect) {
            tvTitle.setText(collect.getTitle());
            tvCompany.setText(collect.getEnterprise_name());
            tvAddress.setText(collect.getPosition_work());
            tvMoney.setText(collect.getSalary_range());
            // The listener is set again on every bind and replaces the previous one, so a recycled
            // row always opens the item it shows now. The final collect is what the listener
            // captures.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, StudentRecruitmentInfoActivity.class);
                    // The extra key "recruitmentId" must match the one the receiving activity
                    // reads, or the id is lost.
                    intent.putExtra("recruitmentId", collect.getRecruitment_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
