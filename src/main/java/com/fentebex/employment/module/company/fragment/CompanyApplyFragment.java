/*
 * Shows the school-enterprise cooperation menu with three entries. Each entry opens
 * CompanyIndexTwoStageNavigationActivity and differs only in the integer it puts in the "type"
 * extra; the back icon finishes the hosting activity.
 */
package com.fentebex.employment.module.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentebex.employment.R;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;

public class CompanyApplyFragment extends BaseVfourFragment{

    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_apply, container, false);
        ButterKnife.bind(this, view);
        // The title is set right after binding, because tvTitle is null until ButterKnife.bind
        // runs.
        tvTitle.setText("校企合作");
        return view;
    }

    /**
     * Passes 6 under "type"; the recruitment and customization entries pass 9 and 10 to the same
     * activity.
     */
    @OnClick(R.id.rl_cooperation)
    void toCooperation(){//校企合作
        Intent intent=new Intent(getActivity(), CompanyIndexTwoStageNavigationActivity.class);
        intent.putExtra("type", 6);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.rl_recruit)
    void toRecruit(){//毕业生招聘
        Intent intent=new Intent(getActivity(),CompanyIndexTwoStageNavigationActivity.class);
        intent.putExtra("type", 9);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.rl_customization)
    void toCustomization(){//专业定制
        Intent intent=new Intent(getActivity(),CompanyIndexTwoStageNavigationActivity.class);
        intent.putExtra("type", 10);
        getActivity().startActivity(intent);
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }
}
