/*
 * Fills a school home-page list whose row 0 is a header and whose remaining rows are one per
 * department entry in mDataList. The header shows school info, a pie chart of employment counts
 * with rounded percentages, menu tiles and three nested lists. Each department row shows its own
 * pie chart and percentages. Callers supply data through setHeadData and setmDataList and then
 * refresh the adapter, and they receive taps through OnclickListenerHomeAdapter. HeadViewHolder is
 * an inner class so that it can read the adapter's context, list, listener and outer RecyclerView.
 */
package com.fentebex.employment.adapter.school;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchHomeData;
import com.fentebex.employment.model.school.SchHomeDepartmentEmpPro;
import com.fentebex.employment.module.school.schActivity.FeekbackActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.PieChartInitUtil;
import com.fentebex.employment.utils.ScreenUtil;
import com.fentebex.employment.widgets.CustomScrollView;
import com.fentebex.employment.widgets.RvItemDecoration;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used for Glide loads, resources, layout managers and starting activities, so it must stay a
     * live Activity while rows are bound.
     */
    Activity mAontext;
    SchHomeData mHeadData;
    List<SchHomeDepartmentEmpPro.DataBean> mDataList = new ArrayList();
    /**
     * The outer list this adapter feeds; the department-list click handler scrolls it.
     */
    RecyclerView mRecyclerView;

    public HomeAdapter(Activity context,RecyclerView rv) {
        this.mAontext = context;
        mRecyclerView = rv;
    }

    /**
     * Only stores the data. The header shows it on its next bind, and until then a bind leaves the
     * header as initData set it.
     */
    public void setHeadData(SchHomeData data){
        this.mHeadData = data;
    }

    public void setOnclickListener(OnclickListenerHomeAdapter listener){
        this.onclickListener = listener;
    }
    OnclickListenerHomeAdapter onclickListener;
    public interface OnclickListenerHomeAdapter{
        public void forwardClickListener(int coleegId, String college);
        public void feedBackClickListener();
        public void companyInfoClickListener();
        public void schoolRecruitmentListener();
        public void schComCooperation();
    }

    /**
     * Replaces the list reference rather than copying into it. Rows and the header's nested
     * adapters pick the new list up on their next bind.
     */
    public  void setmDataList(List<SchHomeDepartmentEmpPro.DataBean> list){
        this.mDataList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so 0 always means the header layout and any other
        // value means a department row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragm_sch_home, null);
            return new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depart_proper_pie_chart, null);
            return new MyHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This branches on position while onCreateViewHolder branches on viewType. Both agree only
        // because getItemViewType maps position 0, and only position 0, to type 0.
        if (position == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            if (mHeadData == null) {
                return;
            }

            // These are raw counts. The pie chart gets the counts, and the text views get
            // percentages of sum.
            int employment = mHeadData.data.school_people.employment;
            int unemployed = mHeadData.data.school_people.unemployed;
            int other = mHeadData.data.school_people.other;
            int sum = mHeadData.data.school_people.sum;

             new PieChartInitUtil(headViewHolder.mChart, employment,unemployed,other);
            headViewHolder.mTvPastStuNum.setText(mHeadData.data.school_people.past+"");
            headViewHolder.mTvStuNum.setText(mHeadData.data.school_people.current+"");
            // Network.strURL is prefixed to school_url, so school_url is expected to be a path
            // relative to that base.
            String url = Network.strURL + mHeadData.data.school_info.school_url;
            Glide.with(mAontext).load(url).into(headViewHolder.mBanner);
            headViewHolder.mTvSchName.setText(mHeadData.data.school_info.school_name);
            headViewHolder.mTvSchIntroduce.setText(mHeadData.data.school_info.school_introduction);

            // A sum of 0 becomes 1 to avoid dividing by zero, so an empty school shows 0.0% for
            // all three shares.
            if (sum == 0) sum = 1;
             float unemployProprotion = unemployed / (float) sum * 100;
             float otherProportion = other / (float) sum * 100;

            // Each share is computed as a float, turned into a BigDecimal, rounded HALF_UP to two
            // places and shown as a double. For example, employment 1 of sum 3 gives 33.333332 and
            // then "33.33%". A share of 3 of 4 shows "75.0%", because the double's text drops the
            // trailing zero.
            BigDecimal b1 = new BigDecimal(employment / (float) sum * 100);
            BigDecimal b2 = new BigDecimal(unemployProprotion);
            BigDecimal b3 = new BigDecimal(otherProportion);
            double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double f2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double f3 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            headViewHolder.mTvEmployProportion.setText(f1 + "%");
            headViewHolder.mTvUnemployProportion.setText(f2 + "%");
            headViewHolder.mTvOtherProportion.setText(f3 + "%");


            // The department adapter was constructed with whatever list mDataList referenced at
            // that time. Since setmDataList swaps the reference, the current list is handed to all
            // three nested adapters here, but only when it is non-empty.
            if (headViewHolder.mBarChartAdapter != null && mDataList.size() != 0){
                headViewHolder.mBarChartAdapter.setData(mDataList);
                headViewHolder.mBarChartAdapter.notifyDataSetChanged();
            }

            if (headViewHolder.mAdapterDepartment != null && mDataList.size() != 0){
                headViewHolder.mAdapterDepartment.setData(mDataList);
                headViewHolder.mAdapterDepartment.notifyDataSetChanged();

            }

            if (headViewHolder.mLaybleAdapter != null && mDataList.size() != 0){
                headViewHolder.mLaybleAdapter.setData(mDataList);
                headViewHolder.mLaybleAdapter.notifyDataSetChanged();

            }

        } else {
            MyHolder myHolder = (MyHolder) holder;
            // Row positions are offset by one for the header, so position 3 shows mDataList entry
            // 2.
            SchHomeDepartmentEmpPro.DataBean bean = mDataList.get(position - 1);
            // sum is taken as a float so that the divisions below are floating point. It is forced
            // to 1 when zero, which makes both shares 0.0.
            float sum = bean.sum;
            if (sum == 0){
                sum = 1;
            }
            float unemproy = (float)bean.noem / sum * 100;
            float third = (float)bean.qt / sum * 100;
            BigDecimal b2 = new BigDecimal(unemproy);
            BigDecimal b3 = new BigDecimal(third);
            double f2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double f3 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            if (bean.sum == 0){
                myHolder.tv_employ_proportion.setText("0.0%");
            }
            myHolder.tv_unemploy_proportion.setText(f2 + "%");
            myHolder.tv_other_proportion.setText(f3 + "%");

            // The employment share shown is the ready-made text in bean.ch, not a value computed
            // here. Only the unemployed and other shares are computed from counts.
            myHolder.tv_employ_proportion.setText(bean.ch);
            myHolder.departmentName.setText(bean.college_name);
            // The pie chart is given the row's raw counts, not the rounded percentages.
            new PieChartInitUtil(myHolder.mChart, bean.em,bean.noem,bean.qt);
            myHolder.forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickListener != null){
                        // The entry is read from mDataList at click time using the captured
                        // position. If the list was replaced since binding, the click reports
                        // whatever entry now sits at that index.
                        onclickListener.forwardClickListener(mDataList.get(position - 1).college_id, mDataList.get(position - 1).college_name);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty department list still shows the header.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView departmentName;
        TextView tv_employ_proportion;
        TextView tv_unemploy_proportion;
        TextView tv_other_proportion;
        ImageView forward;
        PieChart mChart;

        /**
         * These views are looked up by id directly. A layout missing any of these ids leaves that
         * field null.
         */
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
     * Built once per header inflation. The constructor binds the annotated fields first, then
     * initView finds the remaining views and sets listeners, then initData fills tiles and creates
     * the nested adapters. initData and showBarChart use fields that the earlier steps set.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.scrollview)
        CustomScrollView mScrollingView;
        DepartmentProporAdapter mAdapterDepartment;
        BarChartAdapter mBarChartAdapter;
        BarChartLaybleAdapter mLaybleAdapter;
        /**
         * Filled only by initData with placeholder entries; the nested adapters are given
         * mDataList, not this list.
         */
        final List<SchHomeDepartmentEmpPro.DataBean> dataList = new ArrayList();
        @BindView(R.id.first_iv)
        ImageView mFirstIv;
        @BindView(R.id.sec_iv)
        ImageView mSecIv;
        @BindView(R.id.third_iv)
        ImageView mThirdIv;
        @BindView(R.id.fourth_iv)
        ImageView mFourthIv;
        @BindView(R.id.first_tv)
        TextView mFirstTv;
        @BindView(R.id.sec_tv)
        TextView mSecTv;
        @BindView(R.id.third_tv)
        TextView mThirdTv;
        @BindView(R.id.tv_past_stu_num)
        TextView mTvPastStuNum;

        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_shool_name)
        TextView mTvSchName;
        @BindView(R.id.tv_shool_introduce)
        TextView mTvSchIntroduce;
        @BindView(R.id.fourth_tv)
        TextView mFourthTv;
        private RelativeLayout mRlSearch;
        RelativeLayout mFirst;
        RelativeLayout mSec;
        RelativeLayout mThird;
        RelativeLayout mFourth;
        ImageView mIvButton;
        TextView mTvButton;
        RelativeLayout rl_title;
        @BindView(R.id.bannar)
        ImageView mBanner;
        private long lastClickTime;
        /**
         * 1 while the pie-chart group is shown and 0 while the department list is shown. Each
         * accepted title tap flips it.
         */
        private int mClickFlag = 1;

        @BindView(R.id.recycler_view)
        RecyclerView mRv;
        @BindView(R.id.pie_chart_view_group)
        RelativeLayout mPieChartViewGroup;
        PieChart mChart;
        /**
         * Minimum gap in milliseconds between accepted title taps. The 150 ms rotation fits inside
         * this gap.
         */
        private int MIN_CLICK_DELAY_TIME = 200;
        @BindView(R.id.rv_barchart)
        RecyclerView rv_barchart;
        @BindView(R.id.rv_barchart_layble)
        RecyclerView rv_barchart_layble;


        @BindView(R.id.tv_employ_proportion)
        TextView mTvEmployProportion;
        @BindView(R.id.tv_unemploy_proportion)
        TextView mTvUnemployProportion;
        @BindView(R.id.tv_other_proportion)
        TextView mTvOtherProportion;

        HeadViewHolder(View itemView) {
            super(itemView);
            // Must come first, because initView and initData read fields that this call assigns.
            ButterKnife.bind(this, itemView);
            initView();
            initData();
        }

        private void initData() {

            // The same DataBean object is added seven times, so every entry in dataList shares the
            // last college_name written.
            SchHomeDepartmentEmpPro.DataBean dataBean = new SchHomeDepartmentEmpPro.DataBean();
            dataBean.ch = "50%";
            for (int i = 0; i < 7; i++) {
                dataBean.college_name = "计算机"+i;
                dataList.add(dataBean);
            }

            mFirstIv.setImageResource(R.drawable.dx);
            mSecIv.setImageResource(R.drawable.company2);
            mThirdIv.setImageResource(R.drawable.approval);
            mFourthIv.setImageResource(R.drawable.hz);
            mFirstTv.setText(R.string.feedback);
            mSecTv.setText("企业信息");
            mThirdTv.setText(mAontext.getResources().getString(R.string.approval));
            mFourthTv.setText(mAontext.getResources().getString(R.string.classmate_activity));


            // Vertical department list plus two horizontal lists for the bars and their labels.
            LinearLayoutManager manager = new LinearLayoutManager(mAontext, LinearLayoutManager.VERTICAL, false);
            mRv.setLayoutManager(manager);

            LinearLayoutManager manager2 = new LinearLayoutManager(mAontext, LinearLayoutManager.HORIZONTAL, false);
            rv_barchart.setLayoutManager(manager2);

            LinearLayoutManager manager1 = new LinearLayoutManager(mAontext, LinearLayoutManager.HORIZONTAL, false);
            rv_barchart_layble.setLayoutManager(manager1);

            mAdapterDepartment = new DepartmentProporAdapter(mDataList);
            mBarChartAdapter = new BarChartAdapter(mAontext);
            mLaybleAdapter = new BarChartLaybleAdapter(mAontext);
            rv_barchart.setAdapter(mBarChartAdapter);
            // Spacing is given in dp and converted to pixels for this screen: 8 dp between bars
            // and 15 dp between labels.
            rv_barchart.addItemDecoration(new RvItemDecoration(ScreenUtil.dip2px(mAontext, 8)));

            rv_barchart_layble.setAdapter(mLaybleAdapter);
            rv_barchart_layble.addItemDecoration(new RvItemDecoration(ScreenUtil.dip2px(mAontext, 15)));

            mRv.setAdapter(mAdapterDepartment);
            // Must follow the creation of mAdapterDepartment above, since showBarChart sets a
            // listener on it. The empty argument is not read.
            showBarChart(new SchHomeDepartmentEmpPro());
        }

        private void initView() {
            mFirst = (RelativeLayout) itemView.findViewById(R.id.rl_campusrecruitment);
            mSec = (RelativeLayout) itemView.findViewById(R.id.rl_resume);
            mThird = (RelativeLayout) itemView.findViewById(R.id.rl_strategy);
            mFourth = (RelativeLayout) itemView.findViewById(R.id.rl_college);
            mIvButton = (ImageView) itemView.findViewById(R.id.iv_button);
            mTvButton = (TextView) itemView.findViewById(R.id.tv);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mRlSearch = (RelativeLayout) itemView.findViewById(R.id.rl_search);
            mFirst.setOnClickListener(this);
            mSec.setOnClickListener(this);
            mThird.setOnClickListener(this);
            mFourth.setOnClickListener(this);
            mIvButton.setOnClickListener(this);
            mTvButton.setOnClickListener(this);
            rl_title.setOnClickListener(this);
            mRlSearch.setOnClickListener(this);
            // The header's pie chart is not one of the bound fields, so it is found here by id.
            mChart = (PieChart) itemView.findViewById(R.id.chart1);
        }


        @Override
        public void onClick(View v) {
            // Each of the four menu tiles maps to one listener callback. With no listener set,
            // those taps do nothing.
            switch (v.getId()) {
                case R.id.rl_campusrecruitment:
                    if (onclickListener != null){
                        onclickListener.feedBackClickListener();
                    }
                    break;

                case R.id.rl_resume:// 企业信息
                    if (onclickListener != null){
                        onclickListener.companyInfoClickListener();
                    }
                    break;
                case R.id.rl_strategy:// 招聘信息
                    if (onclickListener != null){
                        onclickListener.schoolRecruitmentListener();
                    }
                    break;
                case R.id.rl_college:// 校企合作
                    if (onclickListener != null){
                        onclickListener.schComCooperation();
                    }
                    break;
                case R.id.iv_button:
                case R.id.tv:
                case R.id.rl_title:
                    // A tap that comes too soon after the previous one is dropped before the arrow
                    // rotates or the views swap.
                    if (!isFastClick()) {
                        return;
                    }

                    // Each accepted tap rotates the arrow a further 180 degrees, so it points back
                    // to its start after every second toggle.
                    ViewCompat.animate(mIvButton)
                            .rotationBy(180)
                            .setDuration(150)
                            .start();
                    if (mClickFlag == 1) {
                        mPieChartViewGroup.setVisibility(View.GONE);

                        mRv.setVisibility(View.VISIBLE);
                        mClickFlag = 0;

                    } else {
                        mRv.setVisibility(View.GONE);
                        mPieChartViewGroup.setVisibility(View.VISIBLE);
                        mClickFlag = 1;
                    }
                    break;

                case R.id.rl_search:
                    // The search bar opens the feedback screen directly instead of going through
                    // the listener.
                    Intent intent = new Intent(mAontext, FeekbackActivity.class);
                    intent.putExtra("to_feekback",0);
                    intent.putExtra("changetitle",true);
                    intent.putExtra("is_from_home",true);
                    mAontext.startActivity(intent);
                    break;
            }
        }

        /**
         * Sets the department list's item-click handler. The handler scrolls the outer list to
         * position + 1, which is the row for that department, because row 0 is the header.
         */
        public void showBarChart(SchHomeDepartmentEmpPro item){

            for (int i = 0; i < dataList.size(); i++) {
                mAdapterDepartment.setOnItemClickListenner(new DepartmentProporAdapter.ItemClick() {
                    @Override
                    public void onItemClickListener(int position) {
                                mRecyclerView.scrollToPosition(position + 1);
                    }
                });
            }
        }

        /**
         * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call.
         * The first call always passes, because lastClickTime starts at 0.
         */
        public boolean isFastClick() {
            boolean flag = false;
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                flag = true;
            }
            // The time is updated on every call, including rejected ones, so steady rapid tapping
            // stays blocked. Taps at 0, 150 and 300 ms are accepted only at 0, because each later
            // gap is 150 ms.
            lastClickTime = currentClickTime;
            return flag;
        }
    }
}
