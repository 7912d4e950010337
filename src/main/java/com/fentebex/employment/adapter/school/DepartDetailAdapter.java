/*
 * Drives a college detail screen as a single list. Position 0 is a header with the college's
 * employment pie chart, three percentage labels, a nested bar-chart list and a grade dropdown, and
 * each later position shows one major's pie chart. The caller supplies rows with setData and
 * dropdown options with setGradeData; neither setter notifies the adapter. Choosing a grade stores
 * its year under "select_grade" with SpUtil, and closing the dropdown restarts the presenter of a
 * hosting DepartmentProporActivity after 300 ms. Tapping a major's forward icon hands that major's
 * id and name to the OnClick listener.
 */
package com.fentebex.employment.adapter.school;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchMajorSuccessEmployData;
import com.fentebex.employment.model.school.SchSelectGradeData;
import com.fentebex.employment.module.school.schActivity.DepartmentProporActivity;
import com.fentebex.employment.utils.PieChartInitUtil;
import com.fentebex.employment.utils.SpUtil;
import com.fentebex.employment.widgets.GradeDialog;
import com.fentebex.employment.widgets.RvItemDecoration;
import com.github.mikephil.charting.charts.PieChart;

import java.math.BigDecimal;
import java.util.List;

public class DepartDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mActivity;
    /**
     * Prefixed to the header's bar chart title.
     */
    String mCollegeName;
    /**
     * Null until setData; while null, getItemCount is 0 so nothing is bound. The header reads
     * college_data and the rows read listdata.
     */
    SchMajorSuccessEmployData.DataBean data;
    /**
     * Year options for the grade dropdown, read when the grade row is tapped; null there shows a
     * load-failure toast instead of opening it.
     */
    SchSelectGradeData mGradeData;

    public DepartDetailAdapter(Activity activity, String name) {
        this.mActivity = activity;
        this.mCollegeName = name;
    }

    /**
     * Only stores the reference, so the caller must notify the adapter for rows to redraw.
     */
    public void setData(SchMajorSuccessEmployData.DataBean data) {
        this.data = data;
    }
    /**
     * No notify is needed because mGradeData is only read at click time.
     */
    public void setGradeData(SchSelectGradeData data) {
        this.mGradeData = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depart_head, null);
            HeadHolder headHolder = new HeadHolder(view);

            return headHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depart_proper_pie_chart, null);
            MyHolder myHolder = new MyHolder(view);
            return myHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int layoutPosition = position;
        int em;
        int noem;
        int qt;
        if (layoutPosition == 0) {
            HeadHolder headHolder = (HeadHolder) holder;
            if (data != null) {
                // A null or empty college_data stops binding the header.
                if (data.college_data == null || data.college_data.isEmpty()) {
                    Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first college_data entry is shown: its total and the counts behind the
                // employed, unemployed and other labels.
                int sum = data.college_data.get(0).college_sum;
                em =data.college_data.get(0).college_em;
                noem = data.college_data.get(0).college_noem;
                qt = data.college_data.get(0).college_qt;

                em = em == 0 ? 1 : em;//为0时处理
                // A zero total becomes 1 so the float divisions below stay finite; 0/0 gives NaN,
                // and new BigDecimal(NaN) throws NumberFormatException.
                sum = sum == 0 ? 1 : sum;//为0时处理
                // Percent of the total as a float, e.g. noem 30 of sum 200 gives 30 * 100 / 200 =
                // 15.0.
                float unemProportion = noem * 100.0F / sum;
                float quitProportion = qt * 100.0F / sum;

                //就业占比
                BigDecimal emBd = new BigDecimal(100 * em / (float) sum);
                //未就业占比
                BigDecimal unemBd = new BigDecimal(unemProportion);
                //其他占比
                BigDecimal quitBd = new BigDecimal(quitProportion);


                // HALF_UP at two places works on the float's exact binary value: 1 of 3 gives
                // about 33.333332, rounded to 33.33 and shown as "33.33%"; doubleValue drops
                // trailing zeros, so 15 shows as "15.0%".
                double emPercent = emBd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double unemPercent = unemBd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double quitPercent = quitBd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                headHolder.mEmployPropor.setText(emPercent + "%");
                headHolder.mUnemployPropor.setText(unemPercent + "%");
                headHolder.mOtherProPor.setText(quitPercent + "%");
                //设置饼状图占比
                new PieChartInitUtil(headHolder.mPieChart, em, noem, qt);

                //设置标题（哪个学校的学生）
                headHolder.mBarChartTitle.setText(mCollegeName + "就业成功率");

                //展示各个学校班级就业成功率
                HorizontalBarChartAdapter mAdapter = headHolder.mAdapter;
                // mAdapter is created once per holder in initView, so each header bind refills it
                // with the current data and refreshes it here.
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();

            }


        } else {
            //第二张饼状图，显示每一个专业的就业情况
            MyHolder myHolder = (MyHolder) holder;
            if (data == null) {
                return;
            }
            // Offset by one because the header takes position 0, so row 1 shows listdata index 0.
            SchMajorSuccessEmployData.DataBean.ListdataBean listdataBean = data.listdata.get(layoutPosition - 1);
            int sum = listdataBean.sum;
            em = listdataBean.em;
            noem = listdataBean.noem;
            qt = listdataBean.qt;

            // Only the total is guarded here; em goes to the chart unchanged, unlike in the
            // header.
            sum = sum == 0 ? 1 : sum;//为0时处理
            float unemProportion = noem * 100.0F / sum;
            float quitProportion = qt * 100.0F / sum;

            //未就业占比
            BigDecimal unemBd = new BigDecimal(unemProportion);
            //其他占比
            BigDecimal quitBd = new BigDecimal(quitProportion);

            double unemPercent = unemBd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double quitPercent = quitBd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // The employed label shows the row's ch field as is; only the unemployed and other
            // shares are computed.
            myHolder.tv_employ_proportion.setText(listdataBean.ch);
            myHolder.tv_unemploy_proportion.setText(unemPercent + "%");
            myHolder.tv_other_proportion.setText(quitPercent + "%");
            myHolder.departmentName.setText(listdataBean.major_name);
            //第二个图为饼状图

            new PieChartInitUtil(myHolder.mChart, em, noem, qt);
            // A new listener is attached on every bind and captures this row's listdataBean, so a
            // recycled view always reports the major it was last bound to.
            myHolder.forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClick != null) {
                        mOnClick.forward(listdataBean.major_id,listdataBean.major_name);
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
        // One extra slot for the header, so data with an empty listdata still shows the header
        // alone.
        return data.listdata.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 selects the header layout in onCreateViewHolder, 1 a major row.
        return position == 0 ?  0 : 1;
    }

    /**
     * Inner class, so it reads the adapter's mActivity and mGradeData directly and handles the
     * grade dropdown itself.
     */
    class HeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PieChart mPieChart;
        TextView mEmployPropor;
        TextView mUnemployPropor;
        TextView mOtherProPor;
        int rotaFlag = 0;
        /**
         * Time of the last isFastClick call, shared by the open, item-click and dismiss paths.
         */
        private long lastClickTime;
        /**
         * Debounce window in milliseconds.
         */
        private int MIN_CLICK_DELAY_TIME = 200;
        /**
         * 学校的学生就业成功率的recyclerview
         */
        RecyclerView mRecyclerView;
        TextView mBarChartTitle;
        LinearLayout mLlGradeSelectViewGroup;
        RelativeLayout mRlGrade18;
        RelativeLayout mRlGrade17;
        RelativeLayout mRlGrade16;
        RelativeLayout mRlGrade15;
        LinearLayout mLlClick;
        ImageView mIvClick;

        HorizontalBarChartAdapter mAdapter;

        public HeadHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            /**
             * 学校的就业情况饼状图
             */
            mPieChart = (PieChart) view.findViewById(R.id.chart1);
            /**
             * 就业学生占比
             */
            mEmployPropor = (TextView) view.findViewById(R.id.tv_employ_proportion);
            /**
             * 未就业学生占比
             */
            mUnemployPropor = (TextView) view.findViewById(R.id.tv_unemploy_proportion);
            /**
             * 其他学生占比
             */
            mOtherProPor = (TextView) view.findViewById(R.id.tv_other_proportion);
            /**
             * 图表标题
             */
            mBarChartTitle = (TextView) view.findViewById(R.id.tv_title_depart);
            /**
             * 年级viewgroup
             */
            mLlGradeSelectViewGroup = (LinearLayout) view.findViewById(R.id.ll_grade_select_view_group);
            /**
             * 第一个年级
             */
            mRlGrade18 = (RelativeLayout) view.findViewById(R.id.rl_grade_select_first);
            /**
             * 第二个年级
             */
            mRlGrade17 = (RelativeLayout) view.findViewById(R.id.rl_grade_select_second);
            /**
             * 第三个年级
             */
            mRlGrade16 = (RelativeLayout) view.findViewById(R.id.rl_grade_select_third);
            /**
             * 第四个年级
             */
            mRlGrade15 = (RelativeLayout) view.findViewById(R.id.rl_grade_select_fourth);
            /**
             * 该学校的所有学生成就业成功率
             */
            mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_item_head);
            // The nested list is built once per holder, using the activity as its context.
            LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            mAdapter = new HorizontalBarChartAdapter(mActivity);
            mRecyclerView.setAdapter(mAdapter);
            RvItemDecoration rvItemDecoration = new RvItemDecoration(0, 30, 0, 0);
            mRecyclerView.addItemDecoration(rvItemDecoration);
            mLlClick = (LinearLayout) view.findViewById(R.id.ll_grade);
            mIvClick = (ImageView) view.findViewById(R.id.iv_button);
            // Five views share this holder as listener, but onClick only acts on the ll_grade id.
            mLlClick.setOnClickListener(this);
            mRlGrade18.setOnClickListener(this);
            mRlGrade17.setOnClickListener(this);
            mRlGrade16.setOnClickListener(this);
            mRlGrade15.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_grade) {
                if (mGradeData == null) {
                    Toast.makeText(mActivity, "加载失败，请刷新", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Read at click time, so the latest setGradeData value is used.
                final List<SchSelectGradeData.DataBean> finalList = mGradeData.data;
                int size = finalList.size();
                if (size == 0) {
                    Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                //设置背景灰色
                WindowManager.LayoutParams lp=mActivity.getWindow().getAttributes();
                // Dims the window behind the popup; onDismiss restores alpha 1 and clears the
                // flag.
                lp.alpha=0.45f;
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mActivity.getWindow().setAttributes(lp);
                // A tap within 200 ms of the previous isFastClick call returns here without
                // opening another dropdown.
                if (!isFastClick()) {
                    return;
                }
                // The arrow turns 180° on open; the item-click and dismiss paths each turn it
                // again when the debounce allows.
                ViewCompat.animate(mIvClick).setDuration(150).rotationBy(180).start();

                final GradeDialog gradeDialog = new GradeDialog(mActivity, finalList);
                gradeDialog.setOnActionBarPopItemClick(new GradeDialog.OnActionBarPopItemClick() {
                    @Override
                    public void onActionBarPopItemClick(int pos) {
                        Toast.makeText(mActivity, finalList.get(pos).year + "", Toast.LENGTH_SHORT).show();
                        // pos indexes finalList; the year is saved as a string under
                        // "select_grade".
                        SpUtil.putString(mActivity, "select_grade",finalList.get(pos).year + "");
                        if (!isFastClick()) {
                            return;
                        }
                        ViewCompat.animate(mIvClick).setDuration(150).rotationBy(180).start();
                    }
                });
                gradeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp=mActivity.getWindow().getAttributes();
                        lp.alpha=1f;
                        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        mActivity.getWindow().setAttributes(lp);
                        // Shares the debounce with the item click: a click at 1000 ms then a
                        // dismiss at 1100 ms gives 100 < 200, so the arrow is not turned here.
                        if (isFastClick()) {
                            ViewCompat.animate(mIvClick).setDuration(150).rotationBy(180).start();
                        }

                        //重新请求网络
                        if (mActivity instanceof DepartmentProporActivity) {
                            final DepartmentProporActivity activity = (DepartmentProporActivity) mActivity;
                            Handler handler = new Handler();
                            // The Handler is bound to the looper of the thread running onDismiss;
                            // after 300 ms it restarts the activity's presenter.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((DepartmentProporActivity)mActivity).mPresent.start();
                                }
                            }, 300);

                        }

                    }
                });
                // Opens the dropdown anchored below the grade row.
                gradeDialog.showAsDropDown(mLlClick);
            }
        }

        /**
         * Returns false when under 200 ms have passed since the previous call and true otherwise,
         * and records the time either way. Calls at 0, 150 and 300 ms give true, false, false,
         * because the rejected call at 150 moves the window forward.
         */
        private boolean isFastClick() {
            long time = System.currentTimeMillis();
            boolean flag = true;
            if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
                flag = false;
            }
            lastClickTime = time;
            return flag;
        }
        /**
         * Turns view 180°, shows viewOne and hides vindows (INVISIBLE keeps its layout space),
         * subject to the same debounce.
         */
        private void roteView(View view, View viewOne, View vindows) {
            if (!isFastClick()) {
                return;
            }
            ViewCompat.animate(view).setDuration(150).rotationBy(180).start();
            viewOne.setVisibility(View.VISIBLE);
            vindows.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the views of one major row from item_depart_proper_pie_chart.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView forward;
        PieChart mChart;

        TextView departmentName;
        TextView tv_employ_proportion;
        TextView tv_unemploy_proportion;
        TextView tv_other_proportion;


        public MyHolder(View itemView) {
            super(itemView);
            departmentName = (TextView) itemView.findViewById(R.id.tv_department_name_item);
            tv_employ_proportion = (TextView) itemView.findViewById(R.id.tv_employ_proportion);
            tv_unemploy_proportion = (TextView) itemView.findViewById(R.id.tv_unemploy_proportion);
            tv_other_proportion = (TextView) itemView.findViewById(R.id.tv_other_proportion);
            forward = (ImageView) itemView.findViewById(R.id.iv_forward);
            mChart = (PieChart) itemView.findViewById(R.id.chart_item);
        }
    }

    /**
     * Optional; while null, forward taps do nothing.
     */
    OnClick mOnClick;

    public void setOnclickListener(OnClick onclickListener) {
        this.mOnClick = onclickListener;
    }

    /**
     * Receives the tapped row's major_id and major_name.
     */
    public interface OnClick {
        void forward(int major_id,String name);
    }
}
