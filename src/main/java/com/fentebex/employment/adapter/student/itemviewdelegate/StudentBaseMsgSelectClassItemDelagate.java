/*
 * Shows each class in a selection list as one centered title row, using the centered-title layout
 * that the other select delegates also use. The adapter asks isForViewType, which accepts any item
 * at any position, and then calls convert to put the class name into the row's title view.
 */
package com.fentebex.employment.adapter.student.itemviewdelegate;

import android.content.Context;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentBaseMsgClassListResult;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StudentBaseMsgSelectClassItemDelagate implements ItemViewDelegate<StudentBaseMsgClassListResult.Class> {

    Context mContext;

    public StudentBaseMsgSelectClassItemDelagate(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title_in_center;
    }

    @Override
    public boolean isForViewType(StudentBaseMsgClassListResult.Class item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, StudentBaseMsgClassListResult.Class academe, int position) {
        holder.setText(R.id.tv_title, academe.getClass_name());
    }
}
