/*
 * Lists students for company feedback, each row showing '学生' followed by the name, then the
 * profession. Tapping a row branches on whether getFeedback_sum() is null. With no sum it opens
 * CompanyIndexTwoStageNavigationActivity with type 3 and the whole FeedBackStudent in a Bundle.
 * Otherwise it opens the same activity with type 4 and only the student id.
 */
package com.fentebex.employment.adapter.company;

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
import com.fentebex.employment.model.company.CompanyFeedBackListResult;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;

public class CompanyFeedBackAdapter extends BaseRecyclerAdapter <CompanyFeedBackListResult.FeedBackStudent> {
    @Override
    public CommonHolder<CompanyFeedBackListResult.FeedBackStudent> setViewHolder(ViewGroup parent) {
        return new CompanyFeedBackAdapter.CardHolder(parent.getContext(),parent);
    }

    class CardHolder extends CommonHolder<CompanyFeedBackListResult.FeedBackStudent>{

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_position)
        TextView tvPosition;

        Context mContext;

        public CardHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.item_company_feedback);
            mContext = context;
        }

        @Override
        public void bindData(CompanyFeedBackListResult.FeedBackStudent entity) {
            // For example, name 'Wang' gives '学生Wang', with no separator.
            tvName.setText("学生" + entity.getName());
            tvPosition.setText(entity.getProfession());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only null selects the first branch; a present sum of zero still goes to type
                    // 4.
                    if(entity.getFeedback_sum()==null)
                    {
                        Intent intent = new Intent(mContext, CompanyIndexTwoStageNavigationActivity.class);
                        intent.putExtra("type",3);
                        Bundle bundle = new Bundle();
                        // Putting the entity in the Bundle as a Serializable needs FeedBackStudent
                        // to implement Serializable. The started activity receives a copy, not
                        // this object.
                        bundle.putSerializable("feedBackStudent",entity);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent(mContext, CompanyIndexTwoStageNavigationActivity.class);
                        intent.putExtra("type",4);
                        // The type 4 branch sends only student_id, so the receiving screen gets no
                        // other field of the entity.
                        intent.putExtra("student_id",entity.getStudent_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
