/*
 * Shows the students of a class, each row with a name, an icon and a status label chosen from the
 * student's job_status. Only students with status 1 get a click handler, which reports the
 * student's id through the OnStuClick callback. Other statuses clear any handler left on a
 * recycled row. The list comes from setData by reference, and the count is 0 while it is null.
 */
package com.fentebex.employment.adapter.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchStuData;

import java.util.ArrayList;

public class ClassStuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SchStuData.StudetnListBean.ListBean> mListData;
    Context mContext;

    public ClassStuAdapter(Context context) {
        mContext = context;
    }

    /**
     * Optional callback. The click listener reads it at click time, so it can be set before or
     * after binding; clicks are dropped while it is null.
     */
    OnStuClick onStuClick;

    public void setOnStuClick(OnStuClick onStuClick) {
        this.onStuClick = onStuClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stu_info, parent, false);

        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // getItemCount is 0 for a null or empty list, so in that state RecyclerView does not
        // normally ask for a bind, and these toast branches run only if the list changes without a
        // notify.
        if (mListData != null) {
            if (mListData.size() != 0) {
                int mJob_status = mListData.get(position).job_status;
                myHolder.mStuName.setText(mListData.get(position).name);
                // Status 0 shows icon w, makes the label visible with 未就业 ("not employed") and
                // leaves the row without a click handler.
                if (mJob_status == 0) {//0 没有签就业
                    myHolder.mIvHead.setImageResource(R.drawable.w);
                    myHolder.mStatu.setVisibility(View.VISIBLE);
                    myHolder.mStatu.setText("未就业");
                    // Clearing the listener matters because holders are recycled: a row that once
                    // showed a status-1 student would otherwise keep that student's click handler.
                    holder.itemView.setOnClickListener(null);
                } else if (mJob_status == 1) {
                    //1 是签了就业
                    myHolder.mIvHead.setImageResource(R.drawable.stu_b);
                    myHolder.mStatu.setVisibility(View.GONE);
                    // The listener captures the position at bind time; if items move without a
                    // rebind, the id it sends belongs to whatever student is now at that index.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onStuClick != null) {
                                onStuClick.onStuClick(mListData.get(position).id);
                            }
                        }
                    });
                } else {
                    // Any status other than 0 or 1 is labelled 其他 ("other") and is not clickable,
                    // the same as status 0 apart from the text.
                    myHolder.mIvHead.setImageResource(R.drawable.w);
                    myHolder.mStatu.setVisibility(View.VISIBLE);
                    myHolder.mStatu.setText("其他");
                    holder.itemView.setOnClickListener(null);
                }
            } else {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }


    public void setData(ArrayList<SchStuData.StudetnListBean.ListBean> list) {
        // Stores the reference only; the caller must notify the adapter after setting new data.
        this.mListData = list;
    }

    @Override
    public int getItemCount() {

        return mListData == null ? 0 : mListData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mStatu;
        TextView mStuName;
        ImageView mIvHead;

        public MyHolder(View itemView) {
            super(itemView);
            mStatu = (TextView) itemView.findViewById(R.id.statu);
            mStuName = (TextView) itemView.findViewById(R.id.stu_name);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv_stu);
        }
    }


    public interface OnStuClick {
        void onStuClick(int id);
    }
}
