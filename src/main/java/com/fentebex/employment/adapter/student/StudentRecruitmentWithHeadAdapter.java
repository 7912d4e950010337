/*
 * Registers two delegates on a multi-type adapter over the caller's list. For each position, the
 * adapter picks the delegate that claims it.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;

import com.fentebex.employment.adapter.student.itemviewdelegate.StudentRecruitmentHeadItemDelagate;
import com.fentebex.employment.adapter.student.itemviewdelegate.StudentRecruitmentItemDelagate;
import com.fentebex.employment.model.student.StudentRecruitmentListResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 校园招聘列表: the head delegate takes position 0 (a null placeholder in the caller's list) and
 * the item delegate every later position.
 */
public class StudentRecruitmentWithHeadAdapter extends MultiItemTypeAdapter<StudentRecruitmentListResult.Recruitment> {

    public StudentRecruitmentWithHeadAdapter(Context context, List<StudentRecruitmentListResult.Recruitment> datas) {
        super(context, datas);
        // The item delegate is registered first, so it must not claim position 0, or the head
        // delegate would never be chosen there.
        addItemViewDelegate(new StudentRecruitmentItemDelagate(context));
        addItemViewDelegate(new StudentRecruitmentHeadItemDelagate());
    }
}
