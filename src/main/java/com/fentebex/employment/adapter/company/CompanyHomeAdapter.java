/*
 * Shows recruitment items for the company portal by registering two delegates,
 * CompanyRecruitmentItemDelagate and CompanyRecruitmentHeadItemDelagate, with one shared context.
 * MultiItemTypeAdapter draws each Recruitment with the delegate whose isForViewType accepts it.
 */
package com.fentebex.employment.adapter.company;

import android.content.Context;

import com.fentebex.employment.adapter.company.itemviewdelegate.CompanyRecruitmentHeadItemDelagate;
import com.fentebex.employment.adapter.company.itemviewdelegate.CompanyRecruitmentItemDelagate;
import com.fentebex.employment.model.company.CompanyRecruitmentListResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 企业门户招聘信息列表配置
 */
public class CompanyHomeAdapter extends MultiItemTypeAdapter<CompanyRecruitmentListResult.Recruitment> {

    public CompanyHomeAdapter(Context context, List<CompanyRecruitmentListResult.Recruitment> datas) {
        super(context, datas);
        addItemViewDelegate(new CompanyRecruitmentItemDelagate(context));
        addItemViewDelegate(new CompanyRecruitmentHeadItemDelagate(context) );
    }
}
