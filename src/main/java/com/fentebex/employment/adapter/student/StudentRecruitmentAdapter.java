/*
 * Lists recruitments as cards showing a company icon, title, company, place with operation, salary
 * range and release time. setViewHolder builds a CardHolder from the parent's context. bindData
 * loads the icon through Glide and writes the text fields straight from the recruitment's public
 * fields.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.config.Constants;
import com.fentebex.employment.model.student.StudentRecruitmentListResult;
import com.bumptech.glide.Glide;

/**
 * 首页招聘信息列表, the same rows as StudentRecruitmentItemDelagate without a header.
 */
public class StudentRecruitmentAdapter extends BaseRecyclerAdapter<StudentRecruitmentListResult.Recruitment> {

    @Override
    public CommonHolder<StudentRecruitmentListResult.Recruitment> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentRecruitmentListResult.Recruitment> {
        Context mContext;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_school_recruitment);
            mContext = context;
        }

        @Override
        public void bindData(StudentRecruitmentListResult.Recruitment recruitment) {
            // icon_url starts with "/" and is appended to strURL, as in the delegate.
            String url = Constants.strURL + recruitment.icon_url;
            // Glide ties the request to mContext's lifecycle, and into(ivImg) replaces any earlier
            // load still pending on this recycled view, so a fast scroll doesn't leave another
            // row's icon.
            Glide.with(mContext).load(url).into(ivImg);
            tvTitle.setText(recruitment.title);
            tvCompany.setText(recruitment.enterprise_name);
            // Place and operation are joined with " | ": position_work A and operation B give "A |
            // B", and a null field prints as the text null.
            tvAddress.setText(recruitment.position_work + " | " + recruitment.operation);
            tvMoney.setText(recruitment.salary_range);
            tvTime.setText(recruitment.release_time);
        }
    }
}
