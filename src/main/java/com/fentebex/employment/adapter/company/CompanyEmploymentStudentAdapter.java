/*
 * Lists students for a company. Each row shows the name with the major, a sex icon and label with
 * the age, and a job-intention line that adds working experience when one is present. Rows are
 * built from item_company_employment_student by setViewHolder and filled by bindData from one
 * EmploymentStudent. Tapping a row opens CompanyIndexTwoStageNavigationActivity with type 13 and
 * the student's id, resume id and name.
 */
package com.fentebex.employment.adapter.company;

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
import com.fentebex.employment.model.company.CompanyEmploymentStudentListResult;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;

public class CompanyEmploymentStudentAdapter extends BaseRecyclerAdapter<CompanyEmploymentStudentListResult.EmploymentStudent> {
    @Override
    public CommonHolder<CompanyEmploymentStudentListResult.EmploymentStudent> setViewHolder(ViewGroup parent) {
        return new CompanyEmploymentStudentAdapter.CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<CompanyEmploymentStudentListResult.EmploymentStudent> {

        Context mContext;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_intention)
        TextView tvIntention;

        public CardHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.item_company_employment_student);
            mContext = context;
        }

        @Override
        public void bindData(CompanyEmploymentStudentListResult.EmploymentStudent entity) {
            // For name 'Li' and major 'Math' the text reads 'Li  (Math)', with two spaces before
            // the parenthesis.
            tvName.setText(entity.getName() + "  (" + entity.getMajor_name() + ")");
            // Only the exact string '1' selects '男' and the boy drawable; any other value,
            // including an empty string, falls to '女'. A null sex throws NullPointerException from
            // equals.
            if (entity.getSex().equals("1")){
                // For example, age 22 gives '男  22 岁'.
                tvSex.setText("男" + "  " + entity.getAge() + " 岁");
                ivSex.setBackgroundResource(R.drawable.boy);
            }
            else {
                tvSex.setText("女" + "  " + entity.getAge() + " 岁");
                ivSex.setBackgroundResource(R.drawable.girls);
            }
            // With position 'Engineer' and working_life '3', the line is '求职意向：Engineer  3工作经验'.
            // When working_life is null the experience part is left out instead of printing
            // 'null'.
            if (entity.getWorking_life() != null) {
                tvIntention.setText("求职意向：" + entity.getPosition() + "  " + entity.getWorking_life() + "工作经验");
            } else {
                tvIntention.setText("求职意向：" + entity.getPosition());
            }
            // The listener is replaced on each bind and captures this entity, so recycled rows
            // always open the student they display.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CompanyIndexTwoStageNavigationActivity.class);
                    // Type 13 travels with student_id, resume_id and student_name; these keys are
                    // what the started activity receives.
                    intent.putExtra("type",13);
                    intent.putExtra("student_id",entity.getStudent_id());
                    intent.putExtra("resume_id",entity.getResume_id());
                    intent.putExtra("student_name",entity.getName());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
