/*
 * Presents each school as a single centered title row in a selection list. isForViewType accepts
 * every item at any position, so the delegate covers all rows of its adapter, and convert sets the
 * title view of the shared centered layout to the school name.
 */
package com.fentebex.employment.adapter.student.itemviewdelegate;

import android.content.Context;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentBaseMsgSchoolListResult;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StudentBaseMsgSelectSchoolItemDelagate implements ItemViewDelegate<StudentBaseMsgSchoolListResult.School> {

    Context mContext;

    public StudentBaseMsgSelectSchoolItemDelagate(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title_in_center;
    }

    @Override
    public boolean isForViewType(StudentBaseMsgSchoolListResult.School item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, StudentBaseMsgSchoolListResult.School academe, int position) {
        holder.setText(R.id.tv_title, academe.getSchool_name());
    }
}
