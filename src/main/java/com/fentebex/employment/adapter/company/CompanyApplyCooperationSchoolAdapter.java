/*
 * Lists schools that an enterprise can apply to. A tap opens the three-stage navigation screen
 * with a type and the tapped school as extras. applyType, fixed at construction, decides the type
 * for every row: 9 and 10 pass through unchanged, and any other value, including 6, becomes 8.
 */
package com.fentebex.employment.adapter.company;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.model.company.CompanyApplyCooperationSchoolListResult;
import com.fentebex.employment.module.company.activity.CompanyIndexThreeStageNavigationActivity;

/**
 * 企业可申请的学校列表；点击按申请类型打开合作(8)、招聘(9)或定制(10)申请页
 */
public class CompanyApplyCooperationSchoolAdapter extends BaseRecyclerAdapter<CompanyApplyCooperationSchoolListResult.CooperationSchool> {

    /**
     * 列表页的类型：6 合作申请，9 招聘申请，10 定制选择学校
     */
    private int applyType;

    /**
     * Read only inside the click listener, so the value that counts is the one held at tap time.
     */
    public CompanyApplyCooperationSchoolAdapter(int applyType) {
        this.applyType = applyType;
    }

    @Override
    public CommonHolder<CompanyApplyCooperationSchoolListResult.CooperationSchool> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<CompanyApplyCooperationSchoolListResult.CooperationSchool> {

        /**
         * Taken from the RecyclerView's context in setViewHolder and used to start the next
         * screen.
         */
        Context mContext;
        @BindView(R.id.tv_school)
        TextView tvSchool;

        public CardHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.item_company_apply_cooperation_school);
            mContext = context;
        }

        @Override
        public void bindData(final CompanyApplyCooperationSchoolListResult.CooperationSchool school) {
            // The row shows only the school name; the rest of the object travels with the intent.
            tvSchool.setText(school.getSchool_name());
            // The listener is set on each bind so that a recycled row opens the school it now
            // shows. school is final so the listener can capture it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CompanyIndexThreeStageNavigationActivity.class);
                    // For example, applyType 6 or 0 falls through to the last branch and sends
                    // type 8.
                    if (applyType == 9) {//招聘申请
                        intent.putExtra("type", 9);
                    } else if (applyType == 10) {//定制申请
                        intent.putExtra("type", 10);
                    } else {//合作申请
                        intent.putExtra("type", 8);
                    }
                    // The CooperationSchool object itself goes into the extras, so the class must
                    // be Serializable or Parcelable for this call to compile.
                    intent.putExtra("cooperationSchool", school);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
