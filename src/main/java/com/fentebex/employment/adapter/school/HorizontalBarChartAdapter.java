/*
 * Draws one pair of horizontal bars per row, comparing an employed count against a total, for
 * either major-level or class-level employment data. One of two setData overloads stores the list
 * and raises max to the largest total in it. onBindViewHolder and getItemCount then read whichever
 * source is non-null, checking data before class_data. Bar lengths are counts divided by max,
 * scaled to a fixed width and animated from zero by PhoneUtil.animator.
 */
package com.fentebex.employment.adapter.school;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchClassJobInfoData;
import com.fentebex.employment.model.school.SchMajorSuccessEmployData;
import com.fentebex.employment.utils.PhoneUtil;
import com.fentebex.employment.utils.ScreenUtil;

import java.util.List;

public class HorizontalBarChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Largest total seen across calls to setData. It is the denominator for every bar, so a row
     * whose total equals it gets the full width; it starts at 0 and only grows.
     */
    int max = 0;
    SchMajorSuccessEmployData.DataBean data;
    List<SchClassJobInfoData.DataBean.ListdataBean> class_data;
    Activity mActivity;

    public HorizontalBarChartAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_barchart, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * Scans every major's sum to update max; with sums 40, 120 and 90, max ends at 120.
     */
    public void setData(com.fentebex.employment.model.school.SchMajorSuccessEmployData.DataBean data) {
        this.data = data;
        for(int i = 0; i<data.listdata.size(); i++){
            int sum = data.listdata.get(i).sum;
            if(sum>max){
                max = sum;
            }
        }
    }

    /**
     * Only the first entry of each row's class_data is read, so each row needs at least one entry
     * or get(0) throws.
     */
    public void setData(List<SchClassJobInfoData.DataBean.ListdataBean>class_data){
        this.class_data = class_data;
        for(int i = 0; i<class_data.size(); i++){
            int sum = class_data.get(i).class_data.get(0).sum;
            if(sum>max){
                max = sum;
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holders = (MyHolder) holder;
        float percentTotal;
        float percentUnemployed;
        // data wins when both sources are set, matching the order in getItemCount.
        if(data!=null){
            com.fentebex.employment.model.school.SchMajorSuccessEmployData.DataBean.ListdataBean listdataBean = data.listdata.get(position);
            holders.mTvDepartName.setText(listdataBean.major_name);
            holders.mTvPeople.setText(listdataBean.em+"/"+listdataBean.sum+"人");
            // The employed count and the total are both scaled to 230dp. For em 60
            // and max 120 this gives half of 230dp, which is 115dp worth of pixels.
            percentUnemployed = (float) listdataBean.em/max*ScreenUtil.dip2px(mActivity, 230);
            PhoneUtil.animator(holders.mIvValue,0,(int)percentUnemployed,false);
            // The total bar uses the same scale, so for sum 90 and max 120 it is three quarters of
            // 230dp.
            percentTotal = (float)listdataBean.sum/max*ScreenUtil.dip2px(mActivity, 230);
            PhoneUtil.animator(holders.mIvTotalValue,0,(int)percentTotal,false);
        }else if(class_data!=null){
            SchClassJobInfoData.DataBean.ListdataBean listdataBean = class_data.get(position);
            int emp = listdataBean.class_data.get(0).emp;
            int sum = listdataBean.class_data.get(0).sum;
            holders.mTvDepartName.setText(listdataBean.class_name);
            holders.mTvPeople.setText(emp+"/"+sum+"人");
            // Same scaling as the major branch; with emp 30, sum 60 and max 120 the two bars come
            // out at a quarter and a half of 230dp.
            percentUnemployed = (float) emp/max*ScreenUtil.dip2px(mActivity, 230);
            PhoneUtil.animator(holders.mIvValue,0,(int)percentUnemployed,false);
            percentTotal = (float)sum/max*ScreenUtil.dip2px(mActivity, 230);
            PhoneUtil.animator(holders.mIvTotalValue,0,(int)percentTotal,false);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView mIvTotalValue;
        ImageView mIvValue;
        TextView mTvPeople;
        TextView mTvDepartName;

        public MyHolder(View view) {
            super(view);
            mIvTotalValue = (ImageView) view.findViewById(R.id.iv_proportion_total_value);
            mIvValue = (ImageView) view.findViewById(R.id.iv_proportion_value);
            mTvPeople = (TextView) view.findViewById(R.id.tv_people);
            mTvDepartName = (TextView) view.findViewById(R.id.depart_name);
        }
    }

    /**
     * Parses a hex colour string, with or without '#', into an opaque colour from its lowest 24
     * bits, so "#FF8800" gives red 255, green 136, blue 0, and any alpha digits in front are
     * dropped. Long.parseLong throws NumberFormatException on non-hex text.
     */
    public int rgb(String color) {

        int result = 0;
        color = color.replace("#", "");
        long colorLong = Long.parseLong(color, 16);
        result = Color.rgb(
                (int) (colorLong >> 16 & 0xFF),
                (int) (colorLong >> 8 & 0xFF),
                (int) (colorLong >> 0 & 0xFF)
        );
        return result;
    }


    @Override
    public int getItemCount() {
        // With neither source set the list shows no rows.
        if(data!=null){
            return data.listdata.size();
        }else if(class_data!=null){
            return class_data.size();
        }else{
            return 0;
        }
    }
}
