/*
 * Adapter that shows resume experience entries as company, position and time text, with no click
 * handling. Each entity's three getters feed the three views directly.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.model.student.StudentMyResumeExperiencesEntity;

/**
 * 简历里的实习经历: company, position and time of each experience.
 */
public class StudentMyResumeExperiencesAdapter extends BaseRecyclerAdapter<StudentMyResumeExperiencesEntity> {

    @Override
    public CommonHolder<StudentMyResumeExperiencesEntity> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentMyResumeExperiencesEntity> {
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            // Inflates item_student_resume_experiences; the base constructor then binds the three
            // views.
            super(context, parent, R.layout.item_student_resume_experiences);
        }

        @Override
        public void bindData(StudentMyResumeExperiencesEntity entity) {
            tvCompany.setText(entity.getCompany());
            tvPosition.setText(entity.getPosition());
            // The time is shown exactly as the entity gives it, with no formatting or joining of
            // dates.
            tvTime.setText(entity.getTime());
        }
    }
}
