/*
 * Draws each major as one centered title row in a selection list. Its type check accepts any item
 * at any position, so it handles every row of its adapter, and convert fills the title view of the
 * shared centered layout with the major name and nothing else.
 */
package com.fentebex.employment.adapter.student.itemviewdelegate;

import android.content.Context;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentBaseMsgMajorListResult;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StudentBaseMsgSelectMajorItemDelagate implements ItemViewDelegate<StudentBaseMsgMajorListResult.Major> {

    Context mContext;

    public StudentBaseMsgSelectMajorItemDelagate(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title_in_center;
    }

    @Override
    public boolean isForViewType(StudentBaseMsgMajorListResult.Major item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, StudentBaseMsgMajorListResult.Major academe, int position) {
        holder.setText(R.id.tv_title, academe.getMajor_name());
    }
}
