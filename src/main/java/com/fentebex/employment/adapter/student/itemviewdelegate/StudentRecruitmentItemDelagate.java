/*
 * Binds one recruitment posting to a row for every position after the first, which belongs to the
 * header delegate. convert loads the icon with Glide from the server base plus the icon path, then
 * copies title, company, a combined position_work and operation line, salary range and release
 * time into their views.
 */
package com.fentebex.employment.adapter.student.itemviewdelegate;

import android.content.Context;
import android.widget.ImageView;

import com.fentebex.employment.R;
import com.fentebex.employment.config.Constants;
import com.fentebex.employment.model.student.StudentRecruitmentListResult;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StudentRecruitmentItemDelagate implements ItemViewDelegate<StudentRecruitmentListResult.Recruitment> {

    Context mContext;

    public StudentRecruitmentItemDelagate(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_student_school_recruitment;
    }

    @Override
    public boolean isForViewType(StudentRecruitmentListResult.Recruitment item, int position) {
        // Positions are never negative, so together with the header's position == 0 check exactly
        // one delegate matches each row: with four items, index 0 becomes the header and indexes 1
        // to 3 use this layout.
        return position > 0;
    }

    @Override
    public void convert(ViewHolder holder, StudentRecruitmentListResult.Recruitment recruitment, int position) {
        String url = Constants.strURL + recruitment.icon_url;
        Glide.with(mContext).load(url).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, recruitment.title);
        holder.setText(R.id.tv_company, recruitment.enterprise_name);
        // The two fields are joined by a bar with a space on each side, so values A and B appear
        // as A | B.
        holder.setText(R.id.tv_address,recruitment.position_work + " | " + recruitment.operation);
        holder.setText(R.id.tv_money, recruitment.salary_range);
        holder.setText(R.id.tv_time, recruitment.release_time);
    }
}
