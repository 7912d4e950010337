/*
 * Shows a student's work experiences and lets rows be ticked in edit mode. setIsEditStatus
 * switches the mode and redraws every row. bindData shows or hides each box and restores its tick
 * from checkedItems. The row click handler calls the caller's listener, then flips the box and
 * updates checkedItems. The ticked set compares by object identity, so it follows the same
 * Experience instances the caller keeps in dataList.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.model.student.StudentWorkExperienceListResult;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * 工作经验列表. It keeps the caller's list by reference (the caller changes it in place and calls
 * notifyDataSetChanged), so it does not extend BaseRecyclerAdapter, which copies the data.
 * In edit mode each row shows a check box, and a row tap toggles it after the listener has run.
 */
public class StudentWorkExperienceAdapter extends RecyclerView.Adapter<StudentWorkExperienceAdapter.CardHolder> {

    private Context mContext;
    private List<StudentWorkExperienceListResult.Experience> dataList;
    private boolean isEditStatus = false;
    private OnItemClickListener onItemClickListener;
    /**
     * Identity-based, so two experiences with equal contents stay separate entries. Removing an
     * item from dataList leaves it here; only setIsEditStatus(false) empties the set.
     */
    private final Set<StudentWorkExperienceListResult.Experience> checkedItems =
            Collections.newSetFromMap(new IdentityHashMap<StudentWorkExperienceListResult.Experience, Boolean>());

    public StudentWorkExperienceAdapter(Context context, List<StudentWorkExperienceListResult.Experience> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public interface OnItemClickListener {
        /**
         * Runs before the edit-mode toggle, so during this call cbCheckbox still shows the state
         * from before the tap.
         */
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setIsEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        // Leaving edit mode forgets all ticks. Calling this with true again keeps any current
        // ticks, which bindData then restores.
        if (!isEditStatus) {
            checkedItems.clear();
        }
        // Every bound row must run bindData again to show or hide its box, so the whole list is
        // redrawn.
        notifyDataSetChanged();
    }

    public List<StudentWorkExperienceListResult.Experience> getDataList() {
        return dataList;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder uses the adapter's context, not the parent's. viewType is ignored because
        // every row shares one layout.
        return new CardHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class CardHolder extends CommonHolder<StudentWorkExperienceListResult.Experience> {
        @BindView(R.id.cb_checkbox)
        SmoothCheckBox cbCheckbox;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_work_experience);
            // Taps on the box go to the row, so the caller's check listener is in place first.
            cbCheckbox.setClickable(false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at tap time rather than captured at bind, so it stays correct after
                    // rows move; NO_POSITION while an update is pending drops the tap.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Fetched before the listener runs, so the tick below applies to the tapped
                    // item even if the listener changes dataList.
                    StudentWorkExperienceListResult.Experience experience = dataList.get(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener(itemView, position);
                    }
                    if (isEditStatus) {
                        // The box's new state decides membership: an unticked row tapped once is
                        // added, and tapped again is removed.
                        cbCheckbox.toggle();
                        if (cbCheckbox.isChecked()) {
                            checkedItems.add(experience);
                        } else {
                            checkedItems.remove(experience);
                        }
                    }
                }
            });
        }

        @Override
        public void bindData(StudentWorkExperienceListResult.Experience experience) {
            cbCheckbox.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
            // The row shows its own selection (none outside edit mode); the caller's listener is
            // dropped first so it records nothing, and a later row tap sets it again.
            cbCheckbox.setOnCheckedChangeListener(null);
            cbCheckbox.setChecked(isEditStatus && checkedItems.contains(experience));
            tvCompany.setText(experience.getEnterprise_name());
            tvPosition.setText(experience.getPosition());
            // Entry and quit dates are joined with 到, so A and B show as A到B, and a null date
            // prints as null.
            tvTime.setText(experience.getEntry_date() + "到" + experience.getQuit_date());
        }
    }
}
