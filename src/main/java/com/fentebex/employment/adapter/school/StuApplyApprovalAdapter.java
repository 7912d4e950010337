/*
 * Lists colleges with the number of students applying for employment, one row per entry. setData
 * only swaps the list reference and calls no notify method, so the caller has to trigger the
 * redraw.
 */
package com.fentebex.employment.adapter.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchStuApplyData;

import java.util.List;

public class StuApplyApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<SchStuApplyData.DataBean.ListBean> mDataList;

    /**
     * The context is kept for the toast shown in onBindViewHolder.
     */
    public StuApplyApprovalAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SchStuApplyData.DataBean.ListBean> list) {
        this.mDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stu_apply, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holders = (MyHolder) holder;
        // Binding before setData leaves the row untouched.
        if (mDataList == null) {
            return;
        } else if (mDataList.size() == 0) {
            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        } else {
            holders.mTvColleageName.setText(mDataList.get(position).college_name);
            // The count follows a fixed label and is printed as a plain integer.
            holders.mApprovalNum.setText("申请就业人数 " + mDataList.get(position).sum);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until setData supplies one.
        return mDataList == null ? 0 : mDataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView mTvColleageName, mApprovalNum;

        public MyHolder(View view) {
            super(view);
            mTvColleageName = (TextView) view.findViewById(R.id.college_name);
            mApprovalNum = (TextView) view.findViewById(R.id.college_approval_num);
        }
    }
}
