/*
 * Shows the classes a student can pick in a RecyclerView through MultiItemTypeAdapter, registering
 * a single StudentBaseMsgSelectClassItemDelagate, so that one delegate lays out and binds every
 * item of the list passed in.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;

import com.fentebex.employment.adapter.student.itemviewdelegate.StudentBaseMsgSelectClassItemDelagate;
import com.fentebex.employment.model.student.StudentBaseMsgClassListResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class StudentBaseMsgSelectClassAdapter extends MultiItemTypeAdapter<StudentBaseMsgClassListResult.Class> {
    public StudentBaseMsgSelectClassAdapter(Context context, List<StudentBaseMsgClassListResult.Class> datas) {
        super(context, datas);
        addItemViewDelegate(new StudentBaseMsgSelectClassItemDelagate(context));
    }
}
