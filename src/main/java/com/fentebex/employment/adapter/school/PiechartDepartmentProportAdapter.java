/*
 * Lists one row per college with a pie chart and three percentage labels for employed, unemployed
 * and other counts. The list given to the constructor becomes the backing data as is. Each bind
 * works out the three shares of sum for the labels and hands the raw counts, with the row's
 * PieChart, to PieChartInitUtil.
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
import com.fentebex.employment.utils.PieChartInitUtil;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class PiechartDepartmentProportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SchHomeDepartmentEmpPro.DataBean> list = new ArrayList<>();
    /**
     * The raw List is assigned without a type check, so its elements must be
     * SchHomeDepartmentEmpPro.DataBean or reading a row in onBindViewHolder throws
     * ClassCastException.
     */
    public PiechartDepartmentProportAdapter(List list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depart_proper_pie_chart,null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        SchHomeDepartmentEmpPro.DataBean dataBean = list.get(myHolder.getLayoutPosition());
        String departmentName = dataBean.college_name;
        myHolder.departmentName.setText(departmentName);

        // Each share is count over sum times 100, so em 3 of sum 4 gives 75.0. Float division by
        // zero does not throw but yields NaN or Infinity, which is why the zero-sum case is
        // corrected after the division.
        float percentEmploy = ((float)dataBean.em/dataBean.sum)*100;
        float percentUnemploy = ((float)dataBean.noem/dataBean.sum)*100;
        float percentOther = ((float)dataBean.qt/dataBean.sum)*100;
        // With sum 0 all three labels end up as "0.0%".
        if(dataBean.sum==0){
            percentEmploy=0;
            percentUnemploy=0;
            percentOther=0;
            // The employed label is set here when sum is 0 and again below for every row.
            myHolder.tv_employ_proportion.setText("0.0%");
        }
        // The float is printed unrounded, so 1 of 8 shows "12.5%".
        myHolder.tv_employ_proportion.setText(percentEmploy+"%");
        myHolder.tv_unemploy_proportion.setText(percentUnemploy+"%");
        myHolder.tv_other_proportion.setText(percentOther + "%");

        // The chart is built from the raw counts, not from the percentages.
        PieChartInitUtil pieChartInitUtil = new PieChartInitUtil(myHolder.mChart,dataBean.em,dataBean.noem,dataBean.qt);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_employ_proportion,tv_unemploy_proportion,tv_other_proportion;
        TextView departmentName;
        ImageView forward;
        PieChart mChart;

        public MyHolder(View view) {
            super(view);
            developPier(view);
        }

        private void developPier(View view) {
            departmentName = (TextView) view.findViewById(R.id.tv_department_name_item);
            tv_employ_proportion = (TextView) view.findViewById(R.id.tv_employ_proportion);
            tv_unemploy_proportion = (TextView) view.findViewById(R.id.tv_unemploy_proportion);
            tv_other_proportion = (TextView) view.findViewById(R.id.tv_other_proportion);
            forward = (ImageView) view.findViewById(R.id.iv_forward);
            mChart = (PieChart) view.findViewById(R.id.chart_item);
        }
    }
}
