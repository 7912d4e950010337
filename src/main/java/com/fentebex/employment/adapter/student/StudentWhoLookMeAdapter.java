/*
 * Shows one row per viewing company. setViewHolder makes a CardHolder on the parent's context, and
 * bindData copies the company name and create time into its two text views.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.model.student.StudentWhoLookMeListResult;

/**
 * 谁看过我: the companies that viewed the resume, and when.
 */
public class StudentWhoLookMeAdapter extends BaseRecyclerAdapter<StudentWhoLookMeListResult.LookMeCompany> {

    @Override
    public CommonHolder<StudentWhoLookMeListResult.LookMeCompany> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentWhoLookMeListResult.LookMeCompany> {
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            // No context field is kept; these rows set no click listener and load no images.
            super(context, parent, R.layout.item_student_who_look_me);
        }

        @Override
        public void bindData(StudentWhoLookMeListResult.LookMeCompany company) {
            // create_time is shown exactly as the model gives it, with no formatting here.
            tvCompany.setText(company.getEnterprise_name());
            tvTime.setText(company.getCreate_time());
        }
    }
}
