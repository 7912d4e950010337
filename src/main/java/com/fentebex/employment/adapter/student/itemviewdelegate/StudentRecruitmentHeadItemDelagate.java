/*
 * Supplies a header row for the recruitment list that claims only position 0, inflates a top image
 * layout and binds no data, so the fields of the item at index 0 are never shown. The recruitment
 * item delegate takes every later position.
 */
package com.fentebex.employment.adapter.student.itemviewdelegate;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentRecruitmentListResult;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StudentRecruitmentHeadItemDelagate implements ItemViewDelegate<StudentRecruitmentListResult.Recruitment> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_top_imageview;
    }

    @Override
    public boolean isForViewType(StudentRecruitmentListResult.Recruitment item, int position) {
        return position == 0;
    }

    @Override
    public void convert(ViewHolder holder, StudentRecruitmentListResult.Recruitment recruitment, int position) {

    }
}
