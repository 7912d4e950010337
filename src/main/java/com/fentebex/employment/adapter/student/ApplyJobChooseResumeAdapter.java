/*
 * Shows a single-choice list of resume titles, marking the chosen row with a visible circle and
 * hiding the circle on the rest. The choice is held in choosedPosition, which setChooseOption
 * changes and getChooseOption reads. Clicks are only reported to the listener; the mark moves only
 * when setChooseOption is called.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentJudgeQuickResult;

import java.util.List;

public class ApplyJobChooseResumeAdapter extends RecyclerView.Adapter<ApplyJobChooseResumeAdapter.MyViewHolder> {
    private Context context;
    private List<StudentJudgeQuickResult.Data> data;

    OnItemClickListener onItemClickListener;

    /**
     * Starts at 0, so the first row is marked before any choice is made.
     */
    private int choosedPosition = 0;

    public ApplyJobChooseResumeAdapter(Context context, List<StudentJudgeQuickResult.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_job_choose_resume, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvName.setText(data.get(position).getTitle());
        // INVISIBLE rather than GONE keeps the circle's space, so titles line up whether marked or
        // not.
        if(choosedPosition==position){
            holder.vViewCircle.setVisibility(View.VISIBLE);
        }else {
            holder.vViewCircle.setVisibility(View.INVISIBLE);
        }

        // The listener is read at bind time: rows bound before setOnItemClickListener get no click
        // handler until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position reported is the one captured when the row was bound.
                    onItemClickListener.setOnItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read directly.
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private View vViewCircle;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            vViewCircle = itemView.findViewById(R.id.v_view_circle);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }

    public void setChooseOption(int position){
        choosedPosition = position;
        // Rebinds every row so the old mark is hidden and the new one shown.
        notifyDataSetChanged();
    }

    public int getChooseOption(){

        return choosedPosition;
    }
}
