/*
 * Drives a RecyclerView whose first row summarizes one major's employment figures and whose later
 * rows each show one class's figures. One DataBean arrives through setData, and getItemCount and
 * getItemViewType map position 0 to the header layout and position n to listdata entry n-1. Each
 * row turns three counts into percentages of a total, rounds them half-up to two decimals and
 * passes the raw counts to PieChartInitUtil. The header also hands the whole class list to a
 * nested bar-chart adapter. Tapping a class row's forward icon reports that class's id and name
 * through the OnClick callback.
 */
package com.fentebex.employment.adapter.school;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchClassJobInfoData;
import com.fentebex.employment.utils.PieChartInitUtil;
import com.fentebex.employment.widgets.RvItemDecoration;
import com.github.mikephil.charting.charts.PieChart;

import java.math.BigDecimal;
import java.util.List;

public class GradeProporAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used for toasts, the nested list's layout manager and its adapter.
     */
    Activity mActivity;
    /**
     * Shown in the header title, followed by a fixed suffix.
     */
    String mMayjorName;

    public GradeProporAdapter(Activity activity,String mayjorName) {
        mActivity = activity;
        mMayjorName = mayjorName;

    }

    /**
     * Null until setData is called; while null the list is empty and every bind returns early.
     */
    SchClassJobInfoData.DataBean data;

    /**
     * Only stores the reference; rows change only once the caller notifies the adapter.
     */
    public void setData(SchClassJobInfoData.DataBean data) {
        this.data = data;
    }

    /**
     * Optional; class-row taps are ignored while it is unset.
     */
    OnClick mOnClick;

    public void setOnclickListener(OnClick onclick) {
        mOnClick = onclick;
    }

    public interface OnClick {
        /**
         * Receives the id and class_name of the tapped listdata entry.
         */
        void forward(int id, String departName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0, so exactly one header holder is created per bind of
        // that position.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depart_head, null);
            return new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depart_proper_pie_chart, null);
            return new MyHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            HeadHolder mHeadHolder = (HeadHolder) holder;
            if (data != null) {
                List<SchClassJobInfoData.DataBean.ListdataBean> listdata = data.listdata;
                // An empty list still gives one row (the header), so binding it shows a short
                // toast and leaves the header views unfilled.
                if (data.listdata.size() == 0) {
                    Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<SchClassJobInfoData.DataBean.ListdataBean.ClassDataBean> class_data = data.listdata.get(position).class_data;
                // Header figures always come from the first majordata entry; major_sum is the
                // divisor for all three shares.
                SchClassJobInfoData.DataBean.MajordataBean majordata = data.majordata.get(0);
                int em = majordata.major_sum;
                int noem = majordata.major_em;
                int qt = majordata.major_noem;
                int dd = majordata.major_qt;
                // Divisor 0 is replaced by 1, so an empty major shows its raw counts as
                // percentages instead of dividing by zero.
                if (em == 0) {
                    em = 1;
                }
                // Example: major_sum 3, major_em 1 gives 100/3 = 33.333…, which the rounding below
                // turns into 33.33.
                double e = noem * 100.0 / em;
                double u = (float) qt * 100.0 / (float) em;
                double d = (float) dd * 100.0 / (float) em;
                BigDecimal bde = new BigDecimal(e);
                BigDecimal bdu = new BigDecimal(u);
                BigDecimal bdd = new BigDecimal(d);
                // HALF_UP at scale 2 keeps two decimals, so 12.345 becomes 12.35 before being
                // shown with a percent sign.
                double e_f = bde.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double u_f = bdu.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double d_f = bdd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mHeadHolder.mEmployPropor.setText(e_f + "%");
                mHeadHolder.mUnemployPropor.setText(u_f + "%");
                mHeadHolder.mOtherProPor.setText(d_f + "%");
                // The pie chart gets the raw counts, not the rounded percentages, in the same
                // order as the three text fields.
                new PieChartInitUtil(mHeadHolder.mPieChart, noem, qt, dd);
                mHeadHolder.mBarChartTitle.setText(mMayjorName + "就业成功率");
                // The nested list is refreshed on every header bind with the full class list.
                mHeadHolder.mAdapter.setData(listdata);
                mHeadHolder.mAdapter.notifyDataSetChanged();
            }
        } else {
            MyHolder mMyHolder = (MyHolder) holder;
            if (data == null){return;}
            if (data.listdata.size() == 0) {
                Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            // Row n shows listdata entry n-1 because position 0 is taken by the header.
            SchClassJobInfoData.DataBean.ListdataBean listdataBean = data.listdata.get(position - 1);
            List<SchClassJobInfoData.DataBean.ListdataBean.ClassDataBean> class_data = listdataBean.class_data;
            // Only the first class_data entry of each class is read.
            SchClassJobInfoData.DataBean.ListdataBean.ClassDataBean classDataBean = class_data.get(0);
            float em;
            // Same zero guard as the header: a sum of 0 divides by 1.
            if (classDataBean.sum==0){
                em=1;}else {
                em=  classDataBean.sum;
            }
            float noem = classDataBean.emp;
            // dd feeds the second text field and qt the third, matching the pie chart's argument
            // order below.
            float s = 100*classDataBean.dd/em;
            float emlp = 100*classDataBean.qt/em;
            // Example: sum 40, emp 30, dd 6, qt 4 gives 75.0%, 15.0% and 10.0% in the three
            // fields.
            BigDecimal bigDecimal = new BigDecimal(noem*100 / em);
            BigDecimal bigDecimal1 = new BigDecimal(s);
            BigDecimal bigDecimal2 = new BigDecimal(emlp);
            double e = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double f = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double g = bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // The cast truncates toward zero, so a fractional emp would lose its fraction in the
            // chart.
            int  noem1 = (int) noem;

            mMyHolder.tv_employ_proportion.setText(e+"%");
            mMyHolder.tv_unemploy_proportion.setText(f+"%");
            mMyHolder.tv_other_proportion.setText(g+"%");
            mMyHolder.departmentName.setText(listdataBean.class_name);
            new PieChartInitUtil(mMyHolder.mChart, noem1, classDataBean.dd, classDataBean.qt);
            // The listener captures this bind's position, so it stays tied to the entry this row
            // was bound with.
            mMyHolder.forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClick != null) {
                        if (data.listdata.size() == 0) {
                         return;
                        }
                        // Looks the entry up again through data, so it reads whatever list data
                        // holds at tap time.
                        mOnClick.forward(data.listdata.get(position - 1).id, data.listdata.get(position - 1).class_name);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        // One extra row for the header on top of one row per class.
        return data.listdata.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position uses the header layout; every other position is a class row.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Holds the summary views, the grade-selection rows and a nested vertical list of per-class
     * bars.
     */
    class HeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView mBarChartTitle;
        PieChart mPieChart;
        TextView mEmployPropor;
        TextView mUnemployPropor;
        TextView mOtherProPor;
        LinearLayout mLlGradeSelectViewGroup;
        RelativeLayout mRlGrade18;
        RelativeLayout mRlGrade17;
        RelativeLayout mRlGrade16;
        RelativeLayout mRlGrade15;
        RecyclerView mRecyclerView;
        HorizontalBarChartAdapter mAdapter;
        LinearLayout mLlClick;
        ImageView mIvClick;

        public HeadHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            mPieChart = itemView.findViewById(R.id.chart1);
            mEmployPropor = itemView.findViewById(R.id.tv_employ_proportion);
            mUnemployPropor = itemView.findViewById(R.id.tv_unemploy_proportion);
            mOtherProPor = itemView.findViewById(R.id.tv_other_proportion);
            mBarChartTitle = itemView.findViewById(R.id.tv_title_depart);
            mLlGradeSelectViewGroup = itemView.findViewById(R.id.ll_grade_select_view_group);
            mRlGrade18 = itemView.findViewById(R.id.rl_grade_select_first);
            mRlGrade17 = itemView.findViewById(R.id.rl_grade_select_second);
            mRlGrade16 = itemView.findViewById(R.id.rl_grade_select_third);
            mRlGrade15 = itemView.findViewById(R.id.rl_grade_select_fourth);
            mRecyclerView = itemView.findViewById(R.id.rv_item_head);
            // Vertical, not reversed, so nested bars stack top to bottom in list order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mAdapter = new HorizontalBarChartAdapter(mActivity);
            mRecyclerView.setAdapter(mAdapter);
            RvItemDecoration decoration = new RvItemDecoration(0, 30, 0, 0);
            mRecyclerView.addItemDecoration(decoration);
            mLlClick = itemView.findViewById(R.id.ll_grade);
            // The grade toggle area is hidden as soon as the holder is built.
            mLlClick.setVisibility(View.GONE);
            mIvClick = itemView.findViewById(R.id.iv_button);
            // All four grade rows share this holder as their click listener.
            mRlGrade18.setOnClickListener(this);
            mRlGrade17.setOnClickListener(this);
            mRlGrade16.setOnClickListener(this);
            mRlGrade15.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    /**
     * Views for one class row: name, three percentage texts, a pie chart and the forward icon.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        PieChart mChart;
        TextView departmentName;
        TextView tv_employ_proportion;
        TextView tv_unemploy_proportion;
        TextView tv_other_proportion;
        ImageView forward;


        public MyHolder(View itemView) {
            super(itemView);
            departmentName = itemView.findViewById(R.id.tv_department_name_item);
            tv_employ_proportion = itemView.findViewById(R.id.tv_employ_proportion);
            tv_unemploy_proportion = itemView.findViewById(R.id.tv_unemploy_proportion);
            tv_other_proportion = itemView.findViewById(R.id.tv_other_proportion);
            forward = itemView.findViewById(R.id.iv_forward);
            mChart = itemView.findViewById(R.id.chart_item);
        }
    }
}
