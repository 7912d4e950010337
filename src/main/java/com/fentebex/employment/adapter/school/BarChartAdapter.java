/*
 * Draws one bar per department: each row shows the college name and animates an image view from 0
 * to a length scaled by that department's percentage. The list comes from setData and is shown as
 * given, and setData does not notify the RecyclerView, so the caller must do that.
 */
package com.fentebex.employment.adapter.school;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchHomeDepartmentEmpPro;
import com.fentebex.employment.utils.PhoneUtil;
import com.fentebex.employment.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class BarChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SchHomeDepartmentEmpPro.DataBean> dataList = new ArrayList<>();
    Activity mAontext;

    /**
     * 柱状数据
     */
    public BarChartAdapter(Activity mAontext) {
        this.mAontext = mAontext;
    }

    /**
     * 设置数据
     */
    public void setData(List dataList) {
        // Keeps the caller's list reference and does not copy it; the raw List must hold
        // SchHomeDepartmentEmpPro.DataBean items, or reading them while binding fails with a cast
        // error.
        this.dataList = dataList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_barchart and is paired with a BarChartHolder, which
        // onBindViewHolder casts back to.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barchart, null);
        BarChartHolder holder = new BarChartHolder(mView);
        return holder;
    }

    //赋值
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BarChartHolder barholder = (BarChartHolder) holder;
        for (int i = 0; i < dataList.size(); i++) {
            // ch holds a percentage string such as "42.5%"; stripping "%" and dividing by 100
            // gives 0.425. A value that does not parse as a float makes parseFloat throw.
            float mProportion = (Float.parseFloat(dataList.get(position).ch.replaceAll("%", ""))) / 100;
            barholder.tv_department_name.setText(dataList.get(position).college_name);
            // The bar's target length is 150 dp times the proportion, converted to pixels for this
            // screen; 0.425 gives 63.75 dp and 100% gives the full 150 dp.
            PhoneUtil.animator(barholder.iv_proportion_value, 0, ScreenUtil.dip2px(mAontext, 150 * mProportion), true);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class BarChartHolder extends RecyclerView.ViewHolder {

        TextView tv_department_name;
        ImageView iv_proportion_value;

        public BarChartHolder(View itemView) {
            super(itemView);
            tv_department_name = (TextView) itemView.findViewById(R.id.tv_department_name);
            iv_proportion_value = (ImageView) itemView.findViewById(R.id.iv_proportion_value);

        }
    }


}
