/*
 * Shows the colleges a student can pick in a RecyclerView through MultiItemTypeAdapter,
 * registering a single StudentBaseMsgSelectCollegeItemDelagate, so that one delegate lays out and
 * binds every item of the list passed in.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;

import com.fentebex.employment.adapter.student.itemviewdelegate.StudentBaseMsgSelectCollegeItemDelagate;
import com.fentebex.employment.model.student.StudentBaseMsgCollegeListResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class StudentBaseMsgSelectCollegeAdapter extends MultiItemTypeAdapter<StudentBaseMsgCollegeListResult.College> {
    public StudentBaseMsgSelectCollegeAdapter(Context context, List<StudentBaseMsgCollegeListResult.College> datas) {
        super(context, datas);
        addItemViewDelegate(new StudentBaseMsgSelectCollegeItemDelagate(context));
    }
}
