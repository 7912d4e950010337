/*
 * Lists the work experiences of one resume. From here the user can open an experience for editing,
 * add a new one, or, in edit mode, delete the checked ones. The resume id comes from the
 * newInstance arguments, and initData fetches the whole list in one call; refreshCard copies it
 * into dataList, the same list the adapter renders. editList maps each experience id to a checked
 * flag. refreshCard and toComlete reset every flag to false, checkbox listeners set in
 * setOnItemClickListener update them, and toDele sends one delete request per true flag. When the
 * editor returns data for request code 6, the host activity's result is set to 5 and the list
 * reloads.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.refactor.library.SmoothCheckBox;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.StudentWorkExperienceAdapter;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentWorkExperienceListResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.student.activity.StudentResumeOtherFunctionActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentWorkExperienceFragment extends BaseVfourFragment implements StudentWorkExperienceAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_dele)
    Button btnDele;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    /**
     * When true, a row click only wires its checkbox instead of also opening the editor.
     */
    private boolean isEditStatus  = false;
    /**
     * The adapter is given this list by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<StudentWorkExperienceListResult.Experience> dataList;
    /**
     * Maps experience id to checked flag. Entries are only added or overwritten by the code here.
     */
    Map<Integer, Boolean> editList;
    private StudentWorkExperienceAdapter adapter;
    /**
     * -1 means no resume is known, and initData then does nothing.
     */
    private int resumeId = -1;

    /**
     * Stores the id under resumeId, the key onCreateView reads back.
     */
    public static StudentWorkExperienceFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("resumeId", id);
        StudentWorkExperienceFragment fragment = new StudentWorkExperienceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_work_experience, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("工作经验");

        resumeId = getArguments().getInt("resumeId");
        // These must exist before setupRecyclerView hands dataList to the adapter.
        dataList = new ArrayList<>();
        editList = new HashMap<>();

        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // Order matters: setupRecyclerView needs dataList, and initData's callbacks need adapter
        // and refreshLayout.
        setupRecyclerView();
        initData();
        return view;
    }

    private void initData(){
        if(resumeId == -1){
            return;
        }

        if(!ExampleUtil.isEmpty(strUserData)){
            // The dialog is created once and shown again on later calls, so reloads and deletes
            // all share a single dialog.
            if(watingDialog == null){
                watingDialog = build.show();
            }else if(!watingDialog.isShowing()){
                watingDialog.show();
            }

            disposable = Network.getNetworkApi()
                    .getStudentWorkExperienceList(resumeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentWorkExperienceListResult>() {
                        @Override
                        public void accept(@NonNull StudentWorkExperienceListResult studentWorkExperienceListResult) throws Exception {
                            if(watingDialog != null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }

                            Log.i("经验接口",gson.toJson(studentWorkExperienceListResult));
                            // Both refresh animations are ended, whichever gesture started the
                            // call.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // On success the whole list is replaced; this screen does no paging.
                            if(studentWorkExperienceListResult.code == 0){
                               refreshCard(studentWorkExperienceListResult.data);
                            }else{
                                Toast.makeText(getActivity(), studentWorkExperienceListResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if(watingDialog != null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Unlike the paged list screen, every failed load shows this toast.
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            Log.i("哈哈哈","error" + throwable.getMessage());
                        }
                    });


        }
    }


    private void setupRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // The adapter keeps dataList itself, which is why refreshCard changes that list and calls
        // notifyDataSetChanged.
        adapter = new StudentWorkExperienceAdapter(getActivity(), dataList);
        recyclerview.setAdapter(adapter);
        // Row clicks come back to setOnItemClickListener below.
        adapter.setOnItemClickListener(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 刷新资料
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more ends at once because initData already fetches every experience.
                refreshLayout.finishLoadmore();
            }
        });

    }

    void refreshCard(List<StudentWorkExperienceListResult.Experience> items ){
        // A null list clears the data and notifies the adapter, so no old rows stay on screen.
        if(items == null){
            dataList.clear();
            adapter.notifyDataSetChanged();
            return;
        }

        // Refilling the same list keeps the adapter's reference valid.
        dataList.clear();
        dataList.addAll(items);
        adapter.notifyDataSetChanged();

        // Every loaded id starts unchecked, so a reload clears any selection; for example, ids 4
        // and 9 become {4=false, 9=false}.
        for(int i = 0; i < dataList.size(); i++){
            editList.put(dataList.get(i).getId(), false);
        }
    }

    @OnClick(R.id.rl_edit)
    void toEdit(){
        // isEditStatus also changes what a row click does in setOnItemClickListener.
        isEditStatus = true;
        rlEdit.setVisibility(View.GONE);
        rlComplete.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.GONE);
        btnDele.setVisibility(View.VISIBLE);
        if (adapter != null){
            adapter.setIsEditStatus(true);
        }

    }

    @OnClick(R.id.rl_complete)
    void toComlete(){
        isEditStatus  = false;
        rlComplete.setVisibility(View.GONE);
        rlEdit.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.VISIBLE);
        btnDele.setVisibility(View.GONE);

        if (adapter != null){
            adapter.setIsEditStatus(false);
        }

        // Leaving edit mode unchecks every row in editList, so a later delete starts with nothing
        // selected.
        for(int i = 0; i < dataList.size(); i++){
            editList.put(dataList.get(i).getId(), false);
        }
    }

    @OnClick(R.id.btn_add)
    void toAdd(){
        Intent intent = new Intent(getActivity(), StudentResumeOtherFunctionActivity.class);
        // Type 7 and request code 6 match the row-click path. Unlike that path, this intent
        // carries only type and resumeid.
        intent.putExtra("type", 7);

        Bundle bundle = new Bundle();
        bundle.putSerializable("experienceInfo", null);
        intent.putExtra("resumeid", resumeId);

        // Request code 6 makes onActivityResult reload the list when the editor returns data.
        startActivityForResult(intent, 6);
    }

    @OnClick(R.id.btn_dele)
    void toDele(){

        // Checked entries are counted first, so nothing is sent when the selection is empty.
        int nowListSize = 0;
        for(Map.Entry<Integer, Boolean> entry : editList.entrySet()){
            if(entry.getValue()){
                nowListSize++;
            }
        }

        if(nowListSize == 0){
            Toast.makeText(getActivity(), "请先选中要删除的项", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!ExampleUtil.isEmpty(strUserData)) {
            // One delete request is sent per checked id. Example: editList {3=true, 7=false,
            // 9=true} gives two requests, for ids 3 and 9, and each removes its own row on
            // success.
            for(final Map.Entry<Integer, Boolean> entry : editList.entrySet()){
                if(entry.getValue()){
                    // All requests share one dialog, and the first response to arrive closes it.
                    if(watingDialog == null){
                        watingDialog = build.show();
                    }else if(!watingDialog.isShowing()){
                        watingDialog.show();
                    }

                    disposable = Network.getNetworkApi()
                            .getStudentDeleWorkExperience(entry.getKey())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<NoDataResult>() {
                                @Override
                                public void accept(@NonNull NoDataResult noDataResult) throws Exception {

                                    if(watingDialog != null && watingDialog.isShowing()){
                                        watingDialog.cancel();
                                    }

                                    gson.toJson(noDataResult);
                                    // The server message is shown whether or not the delete
                                    // succeeded.
                                    Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                                    if(noDataResult.code == 0){
                                        try{
                                            // Rows are matched by id rather than by position,
                                            // because earlier deletes may already have shifted
                                            // them.
                                            for(int i = 0; i < dataList.size(); i++){
                                                if(dataList.get(i).getId() == entry.getKey().intValue()){
                                                    dataList.remove(i);
                                                    // Result 5 is set as soon as the list changes, so the
                                                    // resume page reloads however this screen closes.
                                                    getActivity().setResult(5, new Intent());
                                                    if(adapter != null){
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                    // At most one row is removed per response.
                                                    break;
                                                }
                                            }


                                        }catch (Exception e){

                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    if(watingDialog != null && watingDialog.isShowing()){
                                        watingDialog.cancel();
                                    }
                                    // On failure the row stays in the list and its flag in
                                    // editList stays true.
                                    Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                                    Log.i("哈哈哈","error" + throwable.getMessage());
                                }
                            });
                }
            }
        }
    }

    /**
     * The adapter calls this on a row click, passing the clicked row view and its position.
     */
    @Override
    public void setOnItemClickListener(View view, final int position) {

        SmoothCheckBox cb = (SmoothCheckBox) view.findViewById(R.id.cb_checkbox);

        // The listener is attached at click time. From then on, each check change on this row is
        // stored under the id of the experience at that position.
        cb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                editList.put(((StudentWorkExperienceListResult.Experience) adapter.getDataList().get(position)).getId(), isChecked);
            }
        });

        // Outside edit mode the click opens the editor, with the clicked experience serialized
        // into the extras.
        if(!isEditStatus){
            Intent intent = new Intent(getActivity(), StudentResumeOtherFunctionActivity.class);
            intent.putExtra("type", 7);
            Bundle bundle = new Bundle();
            bundle.putSerializable("experienceInfo", (StudentWorkExperienceListResult.Experience) adapter.getDataList().get(position));
            intent.putExtra("resumeid", resumeId);
            intent.putExtras(bundle);
            // Same request code as toAdd, so both paths reload when the editor returns.
            startActivityForResult(intent, 6);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored; only results that carry data trigger the reload.
        if (data == null) {
            return;
        }

        if (requestCode == 6) {
            // Result 5 tells whoever started the host activity that the experience list changed.
            getActivity().setResult(5, new Intent());
            // The list is cleared before initData so old rows disappear while the reload runs.
            dataList.clear();
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
            initData();
        }
    }

    /**
     * The back arrow finishes the whole host activity, which then delivers any result 5 set
     * earlier.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){ getActivity().finish();}
}
