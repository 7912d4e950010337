/*
 * Adapts one of four lists to a RecyclerView, and the flag given at construction picks which one.
 * Mode 0 shows classes, 1 enterprises, 2 StuFeekbackListData rows and 3 student search results.
 * Callers fill the matching list through its setter, and getItemCount and onBindViewHolder both
 * branch on the same flag, so only that flag's list is read. Every mode inflates one layout and
 * writes a title and a description into it. Taps go through OnClickItem in modes 0 to 2 and
 * through OnClickSearchStuList in mode 3.
 */
package com.fentebex.employment.model.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.utils.SpUtil;

import java.util.List;

public class SchSelectMajorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * Only the list that matches mFlag is read; the other three may stay null.
     */
    List<SchSelectClass.DataBean> mClassData;
    List<SchFeedbackCompanyListData.DataBean.ListBean> mCompanyData;
    List<StuFeekbackListData.DataBean.ListBean> mCompanyFeekbackStuList;
    List<SchFeekBackSearchStuData.DataBean.ListBean> mSearchStulist;
    private OnClickItem onClickItem;
    private OnClickSearchStuList mSearchClick;
    /**
     * Defaults to 0, and the constructors are the only code here that assign it. Any value outside
     * 0 to 3 leaves the adapter empty, because getItemCount then returns 0.
     */
    int mFlag = 0;

    public SchSelectMajorAdapter(Context context) {
        mContext = context;
    }

    public SchSelectMajorAdapter(Context context, int flag) {
        mContext = context;
        mFlag = flag;
    }

    /**
     * Stores the reference without notifying the RecyclerView, so refreshing is left to the
     * caller. The same holds for the other three list setters.
     */
    public void setData(List<SchSelectClass.DataBean> data) {
        mClassData = data;
    }

    public void setCompanyData(List<SchFeedbackCompanyListData.DataBean.ListBean> ListDataBean) {
        mCompanyData = ListDataBean;
    }

    public void setCommpanyFeekbackStuList(List<StuFeekbackListData.DataBean.ListBean> ListDataBean) {
        mCompanyFeekbackStuList = ListDataBean;
    }

    public void setmSearchStulist(List<SchFeekBackSearchStuData.DataBean.ListBean> data) {
        mSearchStulist = data;
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }


    public void setSearchClick(OnClickSearchStuList searchClick) {
        mSearchClick = searchClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The same item layout serves every mode, and the holder looks up all three of its text
        // views.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_class, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;

        if (mFlag == 0) {
            if (mClassData == null) {
                return;
            }
            if (mClassData.size() == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            myHolder.mTvClassName.setText(mClassData.get(position).class_name);

            // The department and major names are read from values stored under these two keys
            // through SpUtil, not from the row, so every class row shows the same pair. For
            // example, year 2019 with the stored names Arts and Music gives 2019级 Arts Music.
            String departName = SpUtil.getString(mContext, "select_depart_name");
            String majorName = SpUtil.getString(mContext, "select_major_name");
            myHolder.mTvDesc.setText(mClassData.get(position).year + "级 "+ departName + " " + majorName);

            // The listener captures the bound position and reads the row only when tapped, then
            // reports its class id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItem != null) {
                        onClickItem.setOnClickListener(mClassData.get(position).id);
                    }
                }
            });
        } else if (mFlag == 1) {
            if (mCompanyData == null) {
                return;
            }
            if (mCompanyData.size() == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            myHolder.mTvClassName.setText(mCompanyData.get(position).enterprise_name);

            SchFeedbackCompanyListData.DataBean.ListBean company = mCompanyData.get(position);
            // Each optional part gets a leading bar only when it is non-empty. For example, nature
            // Private, people_number 50 and an empty operation give Private|50, and if both parts
            // are empty only Private shows.
            String a = TextUtils.isEmpty(company.people_number) ? "" : "|" + company.people_number;
            String b = TextUtils.isEmpty(company.operation) ? "" : "|" + company.operation;
            myHolder.mTvDesc.setText(company.enterprise_nature + a + b);

            // Mode 1 is the only branch that changes this view's visibility.
            myHolder.mEnter.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItem != null) {
                        // Unlike the other modes, this one passes the adapter position along with
                        // the enterprise id.
                        onClickItem.setOnClickCompany(mCompanyData.get(position).id, position);
                    }
                }
            });

        } else if (mFlag == 2) {
            if (mCompanyFeekbackStuList == null) {
                return;
            }
            if (mCompanyFeekbackStuList.size() == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            String name = mCompanyFeekbackStuList.get(position).name;
            String profession = mCompanyFeekbackStuList.get(position).profession;
            myHolder.mTvClassName.setText(mCompanyFeekbackStuList.get(position).name);
            myHolder.mTvDesc.setText(mCompanyFeekbackStuList.get(position).profession);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItem != null) {
                        // Reuses the class callback, so the receiver gets a student_id through the
                        // parameter named classId.
                        onClickItem.setOnClickListener(mCompanyFeekbackStuList.get(position).student_id);
                    }
                }
            });

        } else if (mFlag == 3) {
            if (mSearchStulist == null) {
                return;
            }
            if (mSearchStulist.size() == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            myHolder.mTvClassName.setText(mSearchStulist.get(position).name);
            myHolder.mTvDesc.setText(mSearchStulist.get(position).year + "级 " + mSearchStulist.get(position).college_name + " " + mSearchStulist.get(position).major_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 3 reports through the separate search callback, set with
                    // setSearchClick, and ignores onClickItem.
                    if (mSearchClick != null) {
                        mSearchClick.setOnSearchClickListener(mSearchStulist.get(position).id);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Mirrors the branching in onBindViewHolder, so the count comes from the list that the
        // mode binds; a null list counts as 0 rows.
        if (mFlag == 0) {
            return mClassData != null ? mClassData.size() : 0;
        } else if (mFlag == 1) {
            return mCompanyData != null ? mCompanyData.size() : 0;
        } else if (mFlag == 2) {
            return mCompanyFeekbackStuList != null ? mCompanyFeekbackStuList.size() : 0;
        } else if (mFlag == 3) {
            return mSearchStulist != null ? mSearchStulist.size() : 0;
        }
        return 0;
    }

    /**
     * setOnClickListener receives a class id in mode 0 and a student_id in mode 2.
     * setOnClickCompany is called only in mode 1, with the enterprise id and the position.
     */
    public interface OnClickItem {
        void setOnClickListener(int classId);

        void setOnClickCompany(int enterId, int enter);

    }

    public interface OnClickSearchStuList {
         void setOnSearchClickListener(int stuId);
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView mTvClassName;
        TextView mTvDesc;
        TextView mEnter;

        public MyHolder(View inflate) {
            super(inflate);
            // All three ids must exist in item_select_class; mEnter is touched only in mode 1.
            mTvClassName = inflate.findViewById(R.id.tv_class_name);
            mTvDesc = inflate.findViewById(R.id.tv_class_dec);
            mEnter = inflate.findViewById(R.id.tv);
        }
    }
}
