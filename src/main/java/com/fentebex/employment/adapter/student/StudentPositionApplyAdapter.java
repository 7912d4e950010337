/*
 * Adapter for a student's application records. Each row shows the title, enterprise, salary range
 * and delivery date. A tap starts StudentRecruitmentInfoActivity with the record's recruitment id.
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
import com.fentebex.employment.model.student.StudentPositionApllyListResult;
import com.fentebex.employment.module.student.activity.StudentRecruitmentInfoActivity;

/**
 * 申请记录列表. A tap opens the applied recruitment.
 */
public class StudentPositionApplyAdapter extends BaseRecyclerAdapter<StudentPositionApllyListResult.PositionApply> {

    @Override
    public CommonHolder<StudentPositionApllyListResult.PositionApply> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentPositionApllyListResult.PositionApply> {
        Context mContext;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_position_apply);
            mContext = context;
        }

        @Override
        public void bindData(final StudentPositionApllyListResult.PositionApply apply) {
            tvTitle.setText(apply.getTitle());
            tvCompany.setText(apply.getEnterprise_name());
            // The salary range comes as a single value from the record and is shown unchanged.
            tvMoney.setText(apply.getSalary_range());
            tvTime.setText(apply.getDelivery_date());
            // Set on each bind so that a recycled row opens the recruitment it now shows; apply is
            // final so the listener can capture it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, StudentRecruitmentInfoActivity.class);
                    // The receiving screen must read the same "recruitmentId" key, or it gets no
                    // id.
                    intent.putExtra("recruitmentId", apply.getRecruitment_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
