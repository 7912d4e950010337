/*
 * Shows the student's resumes as swipeable pages. onCreateView binds views, reads the cached
 * "user_data" JSON, builds a progress dialog and calls initData. initData requests the resume list
 * for the parsed user id off the main thread while the dialog blocks input. On code 0 the title
 * bar is hidden and initView builds one StudentMyResumeFragment per resume, or a single page when
 * there are none, and sets them on the ViewPager through a new FragmentSupportAdapter. Data loads
 * only when the view is created, not on resume.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentResumeCentreResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.adapter.FragmentSupportAdapter;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历中心
 */

public class StudentResumeCentreFragment extends BaseVfourFragment {
    /**
     * Same key as the "user_data" literal read from the cache in onCreateView.
     */
    private static final String USERDATA = "user_data";
    @BindView(R.id.viewPager)ViewPager viewPager;
    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;
    @BindView(R.id.title_tv_title)TextView titleTvTitle;
    @BindView(R.id.layout_title)View layout_title;
    private StutentIndexNavigationActivity stutentIndexNavigationActivity;
    /**
     * When true, initView opens the pager on the last page after building it.
     */
    boolean isadd = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_resume_centre,container,false);
        ButterKnife.bind(this,view);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        titleTvTitle.setText("简历中心");
        fragmentList = new ArrayList<>();
        initData();
        return view;
    }

    private void initData(){
        // Drops pages from an earlier load before a new request.
        fragmentList.clear();
        if(!ExampleUtil.isEmpty(strUserData)){
            StudentUserData userData = gson.fromJson(strUserData,StudentUserData.class);
            int id = userData.id;
            Log.i("哈哈哈请求","啥啥啥");
            // Shown for every request; both callbacks cancel it.
            watingDialog = build.show();
            disposable = Network.getNetworkApi().getStudentResumeCentre(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentResumeCentreResult>() {
                        @Override
                        public void accept(@NonNull StudentResumeCentreResult model) throws Exception {
                            int code = model.code;
                            watingDialog.cancel();
                            if(code==0){
                                Log.i("哈哈哈code","嗯嗯");
                                // The title bar is hidden only after a successful load; on a
                                // server or connection error it stays visible with its back arrow.
                                layout_title.setVisibility(View.GONE);
                                initView(model.data);
                            }else {
                                Toast.makeText(getActivity(),model.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception {
                            watingDialog.cancel();
                            Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                            Log.i("哈哈哈","error"+e.getMessage());
                        }
                    });
        }
    }

    private void initView(StudentResumeCentreResult.Data resultData){
        // Null data returns before any adapter is set on the pager.
        if(resultData == null) return;
        if(resultData.getList().size()==0){

            // With no resumes, a single page is built with index 0, total 1 and id -1.
            fragmentList.add(StudentMyResumeFragment.newInstance(0,1,-1));

            adapter = new FragmentSupportAdapter(getFragmentManager(),fragmentList,null);
            viewPager.setAdapter(adapter);
        }else {
            int total = resultData.getList().size();
            Log.i("哈哈哈size",total+"abc");
            // A fresh list replaces the one cleared in initData, and one page is created per
            // resume in the order the server sent them.
            fragmentList = new ArrayList<>();
            for(int i=0;i<total;i++){
                Log.i("哈哈哈total",i+"顶"+total+"你"+resultData.getList().get(i).getId());
                // Each page gets its index, the total count and that resume's id; with 3 resumes
                // the pages are (0,3,id0), (1,3,id1) and (2,3,id2).
                fragmentList.add(StudentMyResumeFragment.newInstance(i,total,resultData.getList().get(i).getId()));

            }
            adapter = new FragmentSupportAdapter(getFragmentManager(),fragmentList,null);
            viewPager.setAdapter(adapter);
            // Setting the limit to the page count keeps every resume page alive while swiping;
            // with 3 pages, up to 3 neighbours on each side are retained.
            viewPager.setOffscreenPageLimit(total);
            if(isadd){
                // With 3 pages this selects index 2.
                viewPager.setCurrentItem(fragmentList.size()-1);
            }
        }
    }



    /**
     * The back arrow closes the whole host activity.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }
}
