/*
 * Shows the majors a student can pick in a RecyclerView through MultiItemTypeAdapter, registering
 * a single StudentBaseMsgSelectMajorItemDelagate, so that one delegate lays out and binds every
 * item of the list passed in.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;

import com.fentebex.employment.adapter.student.itemviewdelegate.StudentBaseMsgSelectMajorItemDelagate;
import com.fentebex.employment.model.student.StudentBaseMsgMajorListResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class StudentBaseMsgSelectMajorAdapter extends MultiItemTypeAdapter<StudentBaseMsgMajorListResult.Major> {
    public StudentBaseMsgSelectMajorAdapter(Context context, List<StudentBaseMsgMajorListResult.Major> datas) {
        super(context, datas);
        addItemViewDelegate(new StudentBaseMsgSelectMajorItemDelagate(context));
    }
}
