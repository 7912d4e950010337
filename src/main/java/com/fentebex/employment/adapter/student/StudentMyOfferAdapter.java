/*
 * Adapter for interview notices. Each row shows a label chosen by notice type, the enterprise and
 * the delivery date. A tap starts StudentPersonalTwoStageNavigationActivity with type 6 and the
 * notice id under "interviewId".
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
import com.fentebex.employment.model.student.StudentInterviewNoticeListResult;
import com.fentebex.employment.module.student.activity.StudentPersonalTwoStageNavigationActivity;

/**
 * 面试通知列表. A tap opens the notice detail, which reads "interviewId".
 */
public class StudentMyOfferAdapter extends BaseRecyclerAdapter<StudentInterviewNoticeListResult.Notice> {

    @Override
    public CommonHolder<StudentInterviewNoticeListResult.Notice> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentInterviewNoticeListResult.Notice> {
        Context mContext;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_my_offer);
            mContext = context;
        }

        @Override
        public void bindData(final StudentInterviewNoticeListResult.Notice notice) {
            //通知状态，1是邀请面试，3是上班通知
            if (notice.getNotice_type() == 1) {
                tvState.setText("面试通知");
            } else if (notice.getNotice_type() == 3) {
                tvState.setText("上班通知");
            } else {
                // Clearing is needed because holders are reused: without it, a row with another
                // type, such as 2, would keep the label of the notice it showed before.
                tvState.setText("");
            }
            tvCompany.setText(notice.getEnterprise_name());
            tvTime.setText(notice.getDelivery_date());
            // Set on each bind so that a recycled row opens the notice it now shows; notice is
            // final so the listener can capture it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, StudentPersonalTwoStageNavigationActivity.class);
                    // type 6 is the same for every row; only the notice id tells rows apart.
                    intent.putExtra("type", 6);
                    intent.putExtra("interviewId", notice.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
