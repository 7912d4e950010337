/*
 * Shows the student employment guidance screen as a sectioned list. On creation it binds views,
 * reads the cached user data string and prepares a non-cancelable progress dialog, then calls
 * `initData`. When user data exists, `initData` fetches the guidance result on an IO thread and
 * handles it on the main thread. The dialog is closed on every outcome. A response code of 0
 * passes the category list to `initView`, which flattens it into header rows (type 1) and article
 * rows (type 2) for one adapter. A pinned decoration keeps the current header on top, and tapping
 * an article opens its detail page.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.common.BaseHeaderAdapter;
import com.fentebex.employment.model.PinnedHeaderEntity;
import com.fentebex.employment.model.student.StudentStrategyResult;
import com.fentebex.employment.module.common.activity.NewsDetailActivity;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生端就业指导界面的fragment
 */
public class StudentStrategyFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds one flat list in display order: each category header is followed by its own articles.
     * Click positions index into this list.
     */
    private BaseHeaderAdapter<PinnedHeaderEntity<StudentStrategyResult.TypeDatalist>> mAdapter;

    /**
     * Cache key whose string is read into `strUserData`. An empty value suppresses the network
     * request.
     */
    private static final String USERDATA = "user_data";


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_student_strategy, container, false);
        // Must run before `tvTitle` or `mRecyclerView` are used. Until then both fields are null.
        ButterKnife.bind(this, view);


        tvTitle.setText("就业指导");


        mCache = ACache.get(getActivity());
        gson = new Gson();
        // `initData` reads this value. If the cache has nothing under the key, no request is made
        // and the list gets no adapter.
        strUserData = mCache.getAsString(USERDATA);

        //开始圆形进度条
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // Runs last because it needs `build` and `strUserData` set above.
        initData();

        return view;
    }

    /**
     * 初始化所有数据,这里是获取就业指导数据页面
     */
    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)){
            // The dialog is shown before subscribing, and both callbacks cancel it. It is closed
            // on success, on a non-zero code and on a failed request.
            watingDialog = build.show();
            // The subscription is stored in `disposable`. The request runs on the IO scheduler and
            // results come back on the main thread, which the dialog and views require.
            disposable = Network.getNetworkApi()
                    .getStudentStrategy()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentStrategyResult>() {
                        @Override
                        public void accept(@NonNull StudentStrategyResult result) throws Exception {
                            watingDialog.cancel();
                            // Only code 0 counts as success. Any other code shows the server's
                            // `msg` and leaves the list unchanged.
                            if (result.code == 0) {
                                initView(result.data);
                            } else {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception{
                            watingDialog.cancel();
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            Log.i("哈哈哈", "error"+e.getMessage());
                        }
                    });
        }
    }

    /**
     * 给每个PinnedHeaderEntity赋值并创建适配器
     */
    private void initView(List<StudentStrategyResult.Data> list) {
        // `TypeDatalist` is an inner class, so creating it needs an enclosing
        // `StudentStrategyResult`. This instance serves no other purpose.
        StudentStrategyResult result = new StudentStrategyResult();
        List<PinnedHeaderEntity<StudentStrategyResult.TypeDatalist>> typeDatalist = new ArrayList<PinnedHeaderEntity<StudentStrategyResult.TypeDatalist>>();
        // For example, categories A with 3 articles and B with none give 5 entries: header A, A1,
        // A2, A3, header B. Every entry carries its category name.
        for (int i = 0; i < list.size(); i++) {
            StudentStrategyResult.TypeDatalist typedata = result.new TypeDatalist();
            typedata.setImg_url(list.get(i).getType_icon());   //设置图片地址
            // A header entry wraps a fresh `TypeDatalist` with only the icon URL set. `convert`
            // reads just that URL and the pinned name.
            typeDatalist.add(new PinnedHeaderEntity<StudentStrategyResult.TypeDatalist>(typedata, 1, list.get(i).getType_name()));  //设置图片的地址和标题
            for (int j = 0; j < list.get(i).getArticlelist().size(); j++) {
                // Article entries wrap the server's own objects with type 2. The id and title the
                // click and display code use come from these.
                typeDatalist.add(new PinnedHeaderEntity<StudentStrategyResult.TypeDatalist>(list.get(i).getArticlelist().get(j), 2, list.get(i).getType_name()));
            }
        }

        mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity<StudentStrategyResult.TypeDatalist>>(typeDatalist) {

            private SparseIntArray mRandomHeights;

            // The numbers must match the types given to `PinnedHeaderEntity` in the loop above. An
            // unregistered type would have no layout.
            @Override
            protected void addItemTypes() {
                addItemType(1, R.layout.item_student_strategy_header);
                addItemType(2, R.layout.item_student_strategy);
            }

            @Override
            protected void convert(BaseViewHolder helper, PinnedHeaderEntity<StudentStrategyResult.TypeDatalist> item) {
                switch (helper.getItemViewType()) {
                    case 1:
                        helper.setText(R.id.tv_typename, item.getPinnedHeaderName());
                        // The icon path is relative, so the server base URL from `Network.strURL`
                        // is prepended before Glide loads it.
                        String url = Network.strURL+item.getData().getImg_url();
                        Glide.with(getActivity()).load(url).into((ImageView)helper.getView(R.id.iv_icon));
                        break;
                    case 2:
                        // 设置item高度随机
                        int itemPosition = helper.getLayoutPosition();
                        if (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                            if (mRandomHeights == null) {
                                mRandomHeights = new SparseIntArray(getItemCount());
                            }
                            if (mRandomHeights.get(itemPosition) == 0) {
                                mRandomHeights.put(itemPosition, dip2px(getActivity(), (int) (100 + Math.random() * 100)));
                            }
                            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
                            lp.height = mRandomHeights.get(itemPosition);
                            helper.itemView.setLayoutParams(lp);
                        }
                        // Concatenating with an empty string makes a null title display as the
                        // text "null" instead of failing.
                        helper.setText(R.id.tv_title, item.getData().getTitle()+"");
                        break;
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the same adapter data, so `getData().get(position)` is
                // the tapped entry. Header taps take no action.
                switch (mAdapter.getItemViewType(position)) {
                    case 2:
                        PinnedHeaderEntity<StudentStrategyResult.TypeDatalist> item = mAdapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        // The detail screen gets the article id plus the fixed type
                        // `strategyNews`.
                        intent.putExtra("newsId", item.getData().getId());
                        intent.putExtra("newsType", "strategyNews");
                        getActivity().startActivity(intent);
                        break;
                    case 1:
                        PinnedHeaderEntity<StudentStrategyResult.TypeDatalist> entity = mAdapter.getData().get(position);
                        break;
                    default:
                        break;
                }
            }
        });

        OnHeaderClickListener headerClickListener = new OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position, int id) {
            }

            @Override
            public void onHeaderLongClick(View view, int position, int id) {
            }

            @Override
            public void onHeaderDoubleClick(View view, int position, int id) {
            }
        };

        // The 1 passed to the builder is the header view type, so only category header rows stick
        // to the top while scrolling.
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1).setHeaderClickListener(headerClickListener).create();
        mRecyclerView.addItemDecoration(pinnedHeaderItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. For 150 dp at density 2.0: 150 × 2.0 +
     * 0.5 = 300.5, truncated to 300.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Click binding for the title back button. It closes the host activity, not just this
     * fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }


}
