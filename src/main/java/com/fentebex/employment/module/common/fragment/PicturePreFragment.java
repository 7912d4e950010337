/*
 * Shows one picture page in the preview library's viewer with a title. onCreateView inflates the
 * layout and binds tvTitle; onViewCreated then reads the item given by BasePhotoFragment and
 * copies its title, and a null item leaves the layout's text.
 */
package com.fentebex.employment.module.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.model.UserViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

public class PicturePreFragment extends BasePhotoFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private UserViewInfo userViewInfo;




    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the preview items to be UserViewInfo; any other bean type throws
        // ClassCastException here.
        userViewInfo= (UserViewInfo) getBeanViewInfo();
        if(userViewInfo!=null){
            tvTitle.setText(userViewInfo.getTitle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_picture_pre,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

}
