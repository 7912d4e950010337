/*
 * Shows campus scenery entries in a RecyclerView through MultiItemTypeAdapter, registering a
 * single StudentCampusSceneryItemDelagate, so that one delegate lays out and binds every item of
 * the list passed in.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;

import com.fentebex.employment.adapter.student.itemviewdelegate.StudentCampusSceneryItemDelagate;
import com.fentebex.employment.model.student.StudentCampusSceneryResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class CampusSceneryAdapter extends MultiItemTypeAdapter<StudentCampusSceneryResult.SceneryList> {
    public CampusSceneryAdapter(Context context, List<StudentCampusSceneryResult.SceneryList> datas) {
        super(context, datas);
        addItemViewDelegate(new StudentCampusSceneryItemDelagate(context));
    }
}
