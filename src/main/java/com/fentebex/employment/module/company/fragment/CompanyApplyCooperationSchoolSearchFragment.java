/*
 * Shows a company's saved search terms as clickable tags and returns the chosen or typed term to
 * the hosting activity. The history is a JSON string array kept in ACache under
 * "company_cooperation_search_record"; onCreateView reads it and initView parses it into mVals,
 * which backs the tag adapter. Clicking a tag or the search button writes the reordered list back
 * to the cache, sets result code 12 with a "searchtext" extra, and finishes the activity. The
 * delete button empties the in-memory list and the cached record and shows the empty-state text
 * instead of the tags.
 */
package com.fentebex.employment.module.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CompanyApplyCooperationSchoolSearchFragment extends BaseVfourFragment {

    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_no_record)
    TextView tvNoRecord;

    /**
     * Renders each entry of mVals as a tag; it holds the same list instance, so deleRecord must
     * call notifyDataChanged after clearing it.
     */
    private TagAdapter adapter;
    /**
     * Raw JSON read from the cache; null when nothing has been stored yet.
     */
    private String searchRecord;
    /**
     * Search history, newest first; the cache is rewritten from this list after every change.
     */
    private List<String> mVals;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_apply_cooperation_school_search, container, false);
        ButterKnife.bind(this, view);

        mCache = ACache.get(getActivity());
        gson = new Gson();
        // Must be read before initView, which parses it.
        searchRecord = mCache.getAsString("company_cooperation_search_record");

        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        initView();
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // A null record means no history yet, so an empty list is used instead of parsing.
        if (searchRecord!=null){
            mVals = gson.fromJson(searchRecord, new TypeToken<ArrayList<String>>() {}.getType());
        }else {
            mVals=new ArrayList<>();
        }

        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // Each tag is inflated from item_search_flowlayout with the flow layout as parent but not
        // attached, because the layout adds it itself.
        adapter = new TagAdapter<String>(mVals)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_flowlayout,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        mFlowLayout.setAdapter(adapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The text is read before the list is reordered, so it is the tapped term and not
                // the one that shifts into this position.
                String text = mVals.get(position);
                try {
                    // Moves the tapped term to the front: tapping position 2 of ["a","b","c"]
                    // saves ["c","a","b"].
                    String str = mVals.remove(position);
                    mVals.add(0, str);//将此词汇提到最前
                    String toJson = gson.toJson(mVals);
                    mCache.put("company_cooperation_search_record", toJson);
                } catch (Exception e) {
                }
                Intent intent = new Intent();
                intent.putExtra("searchtext", text);
                // The caller gets result code 12 and reads the term from the "searchtext" extra;
                // the search button returns the same way.
                getActivity().setResult(12, intent);
                getActivity().finish();
                return true;
            }
        });

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        // The null check covers a record that Gson parses to null, not only an empty list.
        if (mVals==null || mVals.size()==0){
            tvNoRecord.setVisibility(View.VISIBLE);
            mFlowLayout.setVisibility(View.GONE);
        }else {
            tvNoRecord.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_search)
    void toSearch(){//搜索
        // Trimmed text; an empty result still finishes with result 12 and an empty "searchtext",
        // but is not added to the history.
        String strSearch = ""+etSearch.getText().toString().trim();
        if (!ExampleUtil.isEmpty(strSearch)){
            if (mVals == null) {
                mVals = new ArrayList<>();
            }
            // The new term is put first without removing an earlier equal entry.
            mVals.add(0, strSearch);//将此词汇提到最前
            String toJson = gson.toJson(mVals);
            mCache.put("company_cooperation_search_record", toJson);
        }
        Intent intent = new Intent();
        intent.putExtra("searchtext",strSearch);
        getActivity().setResult(12,intent);
        getActivity().finish();
    }

    @OnClick(R.id.iv_dele)
    void deleRecord(){//清除历史搜索
        // With no history there is nothing to clear, so the adapter, the cache and the visibility
        // are left as they are.
        if (mVals != null && mVals.size() != 0) {
            mVals.clear();
        } else {
            return;
        }
        adapter.notifyDataChanged();
        // Overwrites the stored record so the cleared history persists across visits.
        mCache.put("company_cooperation_search_record", "");
        tvNoRecord.setVisibility(View.VISIBLE);
        mFlowLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }

}
