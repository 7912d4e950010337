/*
 * Lists one text label per department in the form "<college name> <percentage>", built from the
 * same department data as the bar chart adapter. setData swaps in the caller's list without
 * copying it, and the row count follows that list's size.
 */
package com.fentebex.employment.adapter.school;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchHomeDepartmentEmpPro;

import java.util.ArrayList;
import java.util.List;

public class BarChartLaybleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SchHomeDepartmentEmpPro.DataBean> dataList = new ArrayList<>();
    Activity mAontext;

    /**
     * 柱状图的黄条标签数据
     */
    public BarChartLaybleAdapter(Activity mAontext) {
        this.mAontext = mAontext;
    }

    /**
     * 设置数据
     */
    public void setData(List dataList) {
        // Only replaces the list reference; the caller must notify the adapter afterwards for the
        // rows to refresh.
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barchart_layble, null);
        BarchartLaybleHolder holder = new BarchartLaybleHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (int i = 0; i < dataList.size(); i++) {
            final BarchartLaybleHolder barChartLayblaHolder = (BarchartLaybleHolder) holder;
            // Joins the college name and the raw ch string with a space, for example "Arts 42.5%";
            // ch keeps its percent sign here, while the bar adapter strips it.
            barChartLayblaHolder.mTvLayble.setText(dataList.get(position).college_name + " " + dataList.get(position).ch);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class BarchartLaybleHolder extends RecyclerView.ViewHolder {
        TextView mTvLayble;

        public BarchartLaybleHolder(View itemView) {
            super(itemView);
            // The label is the view with id tv in the item_barchart_layble layout.
            mTvLayble = (TextView) itemView.findViewById(R.id.tv);
        }
    }


}
