/*
 * Lists the schools a company has applied to or cooperates with. setViewHolder gives each row a
 * CardHolder built from item_company_cooperation, whose fields ButterKnife binds. bindData then
 * fills the holder from one CooperationSchool, showing its status, school name and a summary line.
 * Tapping a row opens CompanyIndexTwoStageNavigationActivity with type 14 plus the school's id and
 * name.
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
import com.fentebex.employment.model.company.CompanyCooperationListResult;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;

public class CompanyCooperationAdapter extends BaseRecyclerAdapter<CompanyCooperationListResult.CooperationSchool> {
    @Override
    public CommonHolder<CompanyCooperationListResult.CooperationSchool> setViewHolder(ViewGroup parent) {
        return new CompanyCooperationAdapter.CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<CompanyCooperationListResult.CooperationSchool> {

        Context mContext;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public CardHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.item_company_cooperation);
            // The context is kept so that the click listener can build the Intent and start the
            // activity from it.
            mContext = context;
        }

        @Override
        public void bindData(CompanyCooperationListResult.CooperationSchool entity) {
            // Only status 0 shows '申请中'; every other value, not just 1, shows '已合作'.
            if (entity.getStatus() == 0) {
                tvStatus.setText("申请中");
            } else {
                tvStatus.setText("已合作");
            }
            tvSchool.setText(entity.getSchool_name());
            // For example, nature 'Public', scale 'Large' and class 'A' give 'Public | Large | A'.
            // A null getter result appears as the text 'null' through string concatenation.
            tvContent.setText(entity.getSchool_nature() + " | "+entity.getSchool_scale()+" | "+entity.getSchool_class());
            // A new listener is set on each bind and replaces the one left by the row's previous
            // item, so a recycled row opens the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CompanyIndexTwoStageNavigationActivity.class);
                    // The type value and the keys type, id and school_name are what the started
                    // activity receives. Renaming one here changes what it gets.
                    intent.putExtra("type",14);
                    intent.putExtra("id",entity.getId());
                    intent.putExtra("school_name",entity.getSchool_name());
                    mContext.startActivity(intent);

                }
            });
        }

    }
}
