/*
 * Shows a list of enterprises from one of three data sources, chosen at construction by flag: 0
 * for cooperation approval data, 1 for school recruitment data and 2 for custom data. Each row
 * gets the enterprise name and a description made of nature, people number and operation joined by
 * "|". Binding, counting and row clicks all read the list that matches flag. When mStatus is 0 the
 * row button becomes a red 同意 ("agree") button, and a row click passes the chosen entry's id to
 * the OnclickViewItem callback.
 */
package com.fentebex.employment.adapter.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.CooperationApprovalData;
import com.fentebex.employment.model.school.CustomData;
import com.fentebex.employment.model.school.SchRecruitData;

import java.util.ArrayList;
import java.util.List;

public class CooperationApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //mStatus=0 时按钮显示为同意
    private int mStatus = -1;
    List<CooperationApprovalData.DataBean.ListBean> mDataList;
    ArrayList<CustomData.DataBean.ListBean> mCustomList;

    ArrayList<SchRecruitData.DataBean.ListBean> mSchRecruiptList;
    Context mContext;

    /**
     * Leaves flag at its default of 0, so this adapter reads only the list given through setData.
     */
    public CooperationApprovalAdapter(int status, Context context) {
        mStatus = status;
        this.mContext = context;
    }

    /**
     * flag picks the setter whose list is used: 0 for setData, 1 for setSchRecruiptListData and 2
     * for setCustomList; any other value gives a count of 0.
     */
    public CooperationApprovalAdapter(int status, Context context, int flag) {
        mStatus = status;
        this.mContext = context;
        this.flag = flag;

    }


    /**
     * The setters store references only; a setter that does not match flag has no visible effect.
     */
    public void setData(List<CooperationApprovalData.DataBean.ListBean> datalist) {
        this.mDataList = datalist;
    }

    /**
     * Field initializers run before any constructor body, so the value from the three-argument
     * constructor overrides this default of 0.
     */
    private int flag = 0;//0 校企合作的拿数据。1 企业邀请的拿数据

    public void setSchRecruiptListData(ArrayList<SchRecruitData.DataBean.ListBean> datalist) {
        this.mSchRecruiptList = datalist;
    }

    public void setCustomList(ArrayList<CustomData.DataBean.ListBean> customList) {
        this.mCustomList = customList;
    }

    OnclickViewItem mOnclickViewItem;

    public void setOnclickViewItem(OnclickViewItem onclickViewItem) {
        this.mOnclickViewItem = onclickViewItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myViewHolder = (MyHolder) holder;
        if (flag == 0) {
            // A null list returns without touching the row; an empty list shows a 暂无数据 ("no data")
            // toast, though with a count of 0 a bind is not normally requested.
            if (mDataList == null) {
                return;
            } else if (mDataList.size() == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            CooperationApprovalData.DataBean.ListBean bean = mDataList.get(position);
            myViewHolder.mTvCompanyName.setText(bean.enterprise_name);

            // A "|" is appended only to a part that is not empty, so empty parts add no separator:
            // nature "A", people number "" and operation "B" give "A|B".
            String person = TextUtils.isEmpty(bean.enterprise_nature) ? bean.enterprise_nature :
                    bean.enterprise_nature + "|";

            String person_count = TextUtils.isEmpty(bean.people_number) ? bean.people_number : bean.people_number + "|";

            String address = bean.operation;

            myViewHolder.mTvCompanyDes.setText(person + (person_count) + address);
        } else if (flag == 1) {
            if (mSchRecruiptList == null) {
                return;
            } else if (mSchRecruiptList.size() == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            SchRecruitData.DataBean.ListBean bean = mSchRecruiptList.get(position);
            myViewHolder.mTvCompanyName.setText(bean.enterprise_name);
            String person = TextUtils.isEmpty(bean.enterprise_nature) ? bean.enterprise_nature :
                    bean.enterprise_nature + "|";

            String person_count = TextUtils.isEmpty(bean.people_number) ? bean.people_number : bean.people_number + "|";
            String address = bean.operation;

            myViewHolder.mTvCompanyDes.setText(person + person_count + address);
        } else if (flag == 2) {
            if (mCustomList == null) {
                return;
            } else if (mCustomList.size() == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            CustomData.DataBean.ListBean bean = mCustomList.get(position);
            myViewHolder.mTvCompanyName.setText(bean.enterprise_name);
            String person = TextUtils.isEmpty(bean.enterprise_nature) ? bean.enterprise_nature :
                    bean.enterprise_nature + "|";

            String person_count = TextUtils.isEmpty(bean.people_number) ? bean.people_number : bean.people_number + "|";
            String address = bean.operation;

            myViewHolder.mTvCompanyDes.setText(person + person_count + address);
        }


        // mStatus is fixed for each adapter, so every row of one adapter gets the same button text
        // and red background.
        if (mStatus == 0) {//审核
            myViewHolder.mTvBtn.setText("同意");
            myViewHolder.mTvBtn.setBackgroundResource(R.drawable.shape_red);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list selected by flag and stays 0 while that list is null or flag
        // is outside 0 to 2.
        int count = 0;
        if (flag == 0) {
            count = mDataList != null ? mDataList.size() : count;
        } else if (flag == 1) {
            count = mSchRecruiptList != null ? mSchRecruiptList.size() : count;
        } else if (flag == 2) {
            count = mCustomList != null ? mCustomList.size() : count;
        }
        return count;
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvCompanyName, mTvCompanyDes, mTvBtn;
        RelativeLayout mRlViewGroup;

        public MyHolder(View itemView) {
            super(itemView);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvCompanyDes = (TextView) itemView.findViewById(R.id.tv_company_des);
            mTvBtn = (TextView) itemView.findViewById(R.id.btn_agree);
            mRlViewGroup = (RelativeLayout) itemView.findViewById(R.id.rl_view_group);

            // The holder listens on the row group, so a tap anywhere in that group reaches onClick
            // with rl_view_group's id.
            mRlViewGroup.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_view_group:
                    if (mOnclickViewItem != null) {
                        if (flag == 0) {
                            // getAdapterPosition reads the holder's current position at click
                            // time, unlike a position captured during binding.
                            mOnclickViewItem.clickItemView(mDataList.get(getAdapterPosition()).id);
                        } else if (flag == 1) {
                            mOnclickViewItem.clickItemView(mSchRecruiptList.get(getAdapterPosition()).id);
                        } else if (flag == 2) {
                            mOnclickViewItem.clickItemView(mCustomList.get(getAdapterPosition()).id);
                        }
                    }
                    break;
                case R.id.btn_agree:
                    if (mOnclickViewItem != null) {
                        mOnclickViewItem.clickBtn();
                    }
                    break;
            }
        }
    }


    /**
     * Callback through which the host receives the id of a tapped entry from the active list, plus
     * a separate call for the row button.
     */
    public interface OnclickViewItem {
        /**
         * 点击item
         */
        void clickItemView(int id);

        /**
         * 点击列表中的按钮
         */
        void clickBtn();
    }

}
