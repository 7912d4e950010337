/*
 * Shows each college in a selection list as a single centered title row. Since isForViewType
 * returns true for every item and position, this delegate claims each row of its adapter, and
 * convert writes only the college name into the title view of the shared centered layout.
 */
package com.fentebex.employment.adapter.student.itemviewdelegate;

import android.content.Context;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentBaseMsgCollegeListResult;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StudentBaseMsgSelectCollegeItemDelagate implements ItemViewDelegate<StudentBaseMsgCollegeListResult.College> {

    Context mContext;

    public StudentBaseMsgSelectCollegeItemDelagate(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title_in_center;
    }

    @Override
    public boolean isForViewType(StudentBaseMsgCollegeListResult.College item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, StudentBaseMsgCollegeListResult.College academe, int position) {
        holder.setText(R.id.tv_title, academe.getCollege_name());
    }
}
