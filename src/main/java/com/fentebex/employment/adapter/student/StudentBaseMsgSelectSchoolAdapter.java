/*
 * Shows the schools a student can pick in a RecyclerView through MultiItemTypeAdapter, registering
 * a single StudentBaseMsgSelectSchoolItemDelagate, so that one delegate lays out and binds every
 * item of the list passed in.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;

import com.fentebex.employment.adapter.student.itemviewdelegate.StudentBaseMsgSelectSchoolItemDelagate;
import com.fentebex.employment.model.student.StudentBaseMsgSchoolListResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class StudentBaseMsgSelectSchoolAdapter extends MultiItemTypeAdapter<StudentBaseMsgSchoolListResult.School> {
    public StudentBaseMsgSelectSchoolAdapter(Context context, List<StudentBaseMsgSchoolListResult.School> datas) {
        super(context, datas);
        addItemViewDelegate(new StudentBaseMsgSelectSchoolItemDelagate(context));
    }
}
