/*
 * Builds the about screen: title, app name from resources, and a version label followed by the
 * installed versionName from the package manager. The back image closes the host activity.
 */
package com.fentebex.employment.module.common.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentebex.employment.R;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsFragment extends Fragment {
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this, rootView);
        tvTitle.setText("关于我们");
        tvAppName.setText(R.string.app_name);
        try {
            tvVersion.setText("版本 " + getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On this path only the stack trace is printed, and tvVersion keeps its layout text.
            e.printStackTrace();
        }
        return rootView;
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        // Closes the host activity rather than popping this fragment.
        getActivity().finish();
    }
}
