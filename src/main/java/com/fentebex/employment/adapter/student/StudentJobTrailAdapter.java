/*
 * Adapter for a student's employment trail records. Each row shows the company, the position and a
 * span built from the entry and quit dates. A tap starts StutentIndexTwoStageNavigationActivity
 * with type 14 and the whole Trail in a Bundle.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.model.student.StudentJobTrailResult;
import com.fentebex.employment.module.student.activity.StutentIndexTwoStageNavigationActivity;

/**
 * 就业轨迹列表. A tap opens the trail preview with the whole trail.
 */
public class StudentJobTrailAdapter extends BaseRecyclerAdapter<StudentJobTrailResult.Trail> {

    @Override
    public CommonHolder<StudentJobTrailResult.Trail> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentJobTrailResult.Trail> {
        Context mContext;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_job_trail);
            mContext = context;
        }

        @Override
        public void bindData(final StudentJobTrailResult.Trail trail) {
            tvCompany.setText(trail.getEnterprise_name());
            tvPosition.setText(trail.getPosition());
            // Built by concatenation: entry "A" and quit "B" give "A到B", and a null quit date
            // shows as "A到null".
            tvTime.setText(trail.getEntry_date() + "到" + trail.getQuit_date());
            // Set on every bind so that a recycled row opens the trail it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, StutentIndexTwoStageNavigationActivity.class);
                    // Type 14 shows the trail preview, which reads "trailInfo" from the extras.
                    intent.putExtra("type", 14);
                    // putSerializable means Trail must implement Serializable; the bundle is
                    // merged into the intent alongside "type".
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("trailInfo", trail);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
