/*
 * Inflates the shared approval list layout and looks up its RecyclerView; onCreateView runs
 * initView before initData so the list is found first, but no adapter, layout manager or data is
 * attached to it.
 */
package com.fentebex.employment.module.school.schFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentebex.employment.R;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class ApprovalFragment extends BaseVfourFragment {


    protected RecyclerView rv;
    private View mView;

    public ApprovalFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_approval, container, false);
        initView();
        initData();
        return mView;
    }

    private void initData() {

    }

    private void initView() {
        // Looks up rv inside mView, so it needs the layout that onCreateView inflated just before.
        rv = mView.findViewById(R.id.rv);
    }
}
