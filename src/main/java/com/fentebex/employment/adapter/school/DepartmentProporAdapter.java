/*
 * Lists colleges with their employment rates. Each row shows a college_name and its ch value, and
 * tapping a row passes the row's current layout position to the ItemClick listener. setData swaps
 * the list without notifying, so the caller must refresh the adapter afterwards.
 */
package com.fentebex.employment.adapter.school;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchHomeDepartmentEmpPro;

import java.util.ArrayList;
import java.util.List;

public class DepartmentProporAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty initializer is replaced at once by the constructor argument.
     */
    List<SchHomeDepartmentEmpPro.DataBean> list = new ArrayList<>();

    public DepartmentProporAdapter(List list) {
        this.list = list;
    }
    public void setData(List<SchHomeDepartmentEmpPro.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depart_propor, null);
        ViewHolderr viewHolderr = new ViewHolderr(view);
        return viewHolderr;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolderr viewHolderr = (ViewHolderr) holder;
        // Rows are read through getLayoutPosition rather than the position argument.
        viewHolderr.schName.setText(list.get(holder.getLayoutPosition()).college_name);
        viewHolderr.propor.setText( list.get(holder.getLayoutPosition()).ch+"");

        // 设置点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    // The position is read at click time, not at bind time, so it stays current
                    // after rows move.
                    click.onItemClickListener(holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolderr extends RecyclerView.ViewHolder{
        TextView schName;
        TextView propor;
        ImageView trend;

        public ViewHolderr(View itemView) {
            super(itemView);
            schName = (TextView) itemView.findViewById(R.id.tv_item_depart_name);
            propor = (TextView) itemView.findViewById(R.id.tv_item_depart_propor);
            trend = (ImageView) itemView.findViewById(R.id.iv_item_depart_propor_trend);
        }
    }

    /**
     * Optional; while null, row taps are ignored.
     */
    private ItemClick click;
    public void setOnItemClickListenner(ItemClick click) {
        this.click = click;
    }
    public interface ItemClick{
        void onItemClickListener(int pos);
    }
}
