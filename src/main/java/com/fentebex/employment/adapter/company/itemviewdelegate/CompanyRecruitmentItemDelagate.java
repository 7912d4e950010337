/*
 * Binds every recruitment entry after the header into a row. It loads the image from the network
 * base URL plus the entry's path, fills in the date range, address and applicant count, and makes
 * the count open the navigation activity with type 12 and the entry's id.
 */
package com.fentebex.employment.adapter.company.itemviewdelegate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.model.company.CompanyRecruitmentListResult;
import com.fentebex.employment.module.company.activity.CompanyIndexNavigationActivity;
import com.fentebex.employment.network.Network;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CompanyRecruitmentItemDelagate implements ItemViewDelegate<CompanyRecruitmentListResult.Recruitment> {

    Context mContext;

    public CompanyRecruitmentItemDelagate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_company_school_recruitment;
    }

    @Override
    public boolean isForViewType(CompanyRecruitmentListResult.Recruitment item, int position) {
        // Takes every position above 0, so together with the header delegate each position is
        // claimed by exactly one delegate.
        return position > 0 ? true : false;
    }

    @Override
    public void convert(ViewHolder holder, CompanyRecruitmentListResult.Recruitment entity, int position) {
        // The entry's image path is appended to the shared base string as it is; for a base "B"
        // and a path "/a.jpg" Glide loads "B/a.jpg".
        String imgUrl = Network.strURL + entity.getImg_url();

        Glide.with(mContext).load(imgUrl).into((ImageView) holder.itemView.findViewById(R.id.iv_img));
        // Builds the text "从 <apply date> 到 <end date>", which reads as "from apply date to end
        // date".
        holder.setText(R.id.tv_time, "从 " + entity.getApply_date() + " 到 " + entity.getEnd_date());
        holder.setText(R.id.tv_address, entity.getAddress());
        holder.setText(R.id.tv_num, "应聘人数：" + entity.getSum());


        ((TextView) holder.itemView.findViewById(R.id.tv_num)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyIndexNavigationActivity.class);
                intent.putExtra("type", 12);
                intent.putExtra("id", entity.getId());
                mContext.startActivity(intent);
            }
        });

    }
}
